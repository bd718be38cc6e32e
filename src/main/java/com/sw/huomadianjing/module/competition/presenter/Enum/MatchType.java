/*
 * Lists competition kinds, each tied to a fixed int code from 0 to 4, which of() returns.
 */
package com.sw.huomadianjing.module.competition.presenter.Enum;

public enum MatchType {

    CLAN_MATCH(0), MELEE_MATCH(1), CHALLENGE_MATCH(2),
    SOLO_MATCH(3), RMB_MATCH(4);

    private int matchType;

    MatchType(int matchType) {
        this.matchType = matchType;
    }

    public int of() {
        return this.matchType;
    }

}
