/*
 * Start hook for submitOrder's doOnSubscribe; the body is empty, so the callback receives no
 * showLoading from that chain.
 */
package com.sw.huomadianjing.module.competition.request;

import rx.functions.Action0;

class OrderSubmitStartActionAlt implements Action0 {

        final  OrderRepository repository;

        OrderSubmitStartActionAlt(  OrderRepository repository ) {
            this.repository = repository;
        }

        @Override
        public void call() {

        }
    }
