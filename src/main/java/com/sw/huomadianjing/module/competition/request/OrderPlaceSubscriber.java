/*
 * Handles placeOrder's result: it shows the OrderInfo on the DataView and then logs its toString,
 * or shows the error's localized message on failure.
 */
package com.sw.huomadianjing.module.competition.request;

import com.facebook.stetho.common.LogUtil;
import com.sw.huomadianjing.callback.DataView;
import com.sw.huomadianjing.bean.OrderInfo;

import rx.Subscriber;

class OrderPlaceSubscriber extends Subscriber {


        final  OrderRepository repository;
        final  DataView callback;

        OrderPlaceSubscriber(  OrderRepository repository, final DataView callback ) {
            this.repository = repository;
            this.callback = callback;
        }

        @Override
        public void onNext(  Object o) {
            // The input arrives untyped from OrderSubmitPassThrough; a failed cast is reported
            // through onError by the wrapper that subscribe adds.
            deliver( (OrderInfo)o );
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(  Throwable e) {
            callback.showError(e.getLocalizedMessage());
        }

        public void deliver( OrderInfo orderInfo) {
           callback.showData(orderInfo);
            LogUtil.e(orderInfo.toString());


        }
    }
