/*
 * Start hook for cancelOrder's doOnSubscribe; its body is empty, so that chain never calls
 * showLoading.
 */
package com.sw.huomadianjing.module.competition.request;

import rx.functions.Action0;

class OrderCancelStartAction implements Action0 {

        final  OrderRepository repository;

        OrderCancelStartAction(  OrderRepository repository ) {
            this.repository = repository;
        }

        @Override
        public void call() {

        }
    }
