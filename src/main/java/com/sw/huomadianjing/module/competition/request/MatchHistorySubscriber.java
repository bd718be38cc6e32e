/*
 * Passes the WZRYMatchHistory emitted on the main thread to the DataView, or the error's localized
 * message to showError; completion needs no action.
 */
package com.sw.huomadianjing.module.competition.request;

import com.sw.huomadianjing.callback.DataView;
import com.sw.huomadianjing.bean.WZRYMatchHistory;

import rx.Subscriber;

class MatchHistorySubscriber extends Subscriber {



        final  MatchHistoryLoaderImpl loader;
        final DataView callback;

        MatchHistorySubscriber( MatchHistoryLoaderImpl loader, DataView callback ) {
            this.loader = loader;
            this.callback = callback;
        }

        @Override
        public void onNext(  Object o) {
            deliver( (WZRYMatchHistory)o );
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(  Throwable e) {
            // getLocalizedMessage can return null for a throwable built without a message, and
            // showError then receives null.
            callback.showError(e.getLocalizedMessage());
        }

        public void deliver(WZRYMatchHistory wzryMatchHistory) {
         callback.showData( wzryMatchHistory );


        }
    }
