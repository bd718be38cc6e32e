/*
 * Identity map step for submitOrder: each OrderInfo goes unchanged to OrderSubmitSubscriber.
 */
package com.sw.huomadianjing.module.competition.request;

import com.sw.huomadianjing.bean.OrderInfo;

import rx.functions.Func1;

class OrderSubmitPassThroughAlt implements Func1 {

        final  OrderRepository repository;

        OrderSubmitPassThroughAlt(  OrderRepository repository ) {
            this.repository = repository;
        }

        @Override
        public Object call( Object o) {
            // The map sends a cast failure here to OrderSubmitSubscriber.onError, skipping
            // OrderSubmitErrorLoggerAlt above it.
            return passThrough( (OrderInfo)o );
        }

        public OrderInfo passThrough( OrderInfo orderInfo) {
            return orderInfo;
        }
    }
