/*
 * Identity map step for cancelOrder; each OrderInfo passes to OrderCancelSubscriber unchanged.
 */
package com.sw.huomadianjing.module.competition.request;

import com.sw.huomadianjing.bean.OrderInfo;

import rx.functions.Func1;

class OrderCancelPassThrough implements Func1 {

        final  OrderRepository repository;

        OrderCancelPassThrough(  OrderRepository repository ) {
            this.repository = repository;
        }

        @Override
        public Object call( Object o) {
            // A non-OrderInfo item fails this cast, and the map sends the exception to onError,
            // skipping the logger above it.
            return passThrough( (OrderInfo)o );
        }

        public OrderInfo passThrough( OrderInfo orderInfo) {
            return orderInfo;
        }
    }
