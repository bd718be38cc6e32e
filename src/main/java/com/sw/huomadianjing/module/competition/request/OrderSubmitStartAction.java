/*
 * Start hook for placeOrder's doOnSubscribe; its body is empty, so that chain never calls
 * showLoading.
 */
package com.sw.huomadianjing.module.competition.request;

import rx.functions.Action0;

class OrderSubmitStartAction implements Action0 {

        final  OrderRepository repository;

        OrderSubmitStartAction(  OrderRepository repository ) {
            this.repository = repository;
        }

        @Override
        public void call() {

        }
    }
