/*
 * Identity map step for placeOrder: each OrderInfo is returned unchanged to OrderPlaceSubscriber.
 */
package com.sw.huomadianjing.module.competition.request;

import com.sw.huomadianjing.bean.OrderInfo;

import rx.functions.Func1;

class OrderSubmitPassThrough implements Func1 {

        final  OrderRepository repository;

        OrderSubmitPassThrough(  OrderRepository repository ) {
            this.repository = repository;
        }

        @Override
        public Object call( Object o) {
            // The cast fails for a non-OrderInfo item; the map forwards that exception to onError,
            // below the logger.
            return passThrough( (OrderInfo)o );
        }

        public OrderInfo passThrough( OrderInfo orderInfo) {
            return orderInfo;
        }
    }
