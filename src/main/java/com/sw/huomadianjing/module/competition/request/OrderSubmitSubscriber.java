/*
 * Handles submitOrder's result: it shows the OrderInfo on the DataView on the main thread, or the
 * error's localized message; unlike OrderPlaceSubscriber, it does not log the item.
 */
package com.sw.huomadianjing.module.competition.request;

import com.sw.huomadianjing.callback.DataView;
import com.sw.huomadianjing.bean.OrderInfo;

import rx.Subscriber;

class OrderSubmitSubscriber extends Subscriber {

        final  OrderRepository repository;
        final DataView callback;

        OrderSubmitSubscriber( final OrderRepository repository, final DataView callback ) {
            this.repository = repository;
            this.callback = callback;
        }

        @Override
        public void onNext(  Object o) {
            deliver( (OrderInfo)o );
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(  Throwable e) {
            // showError gets null when the throwable has no message.
            callback.showError(e.getLocalizedMessage());
        }

        public void deliver( OrderInfo orderInfo) {
          callback.showData( orderInfo );

        }
    }
