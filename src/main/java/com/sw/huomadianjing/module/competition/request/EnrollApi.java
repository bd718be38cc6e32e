/*
 * Enrolls in a competition from the competition ID plus the applicant's and game-account fields,
 * reporting to a DataView.
 */
package com.sw.huomadianjing.module.competition.request;

import com.sw.huomadianjing.callback.DataView;

import rx.Subscription;

public interface EnrollApi<T> {
    Subscription enroll(DataView<T> view, int competitionID, String apply_name, String  apply_mobile, String apply_id,
                     int apply_coach, int apply_servers, String apply_game_name, String apply_game_nickname,
                     String apply_position);
}
