/*
 * Start hook for placeOrderDetailed's doOnSubscribe; its body is empty, so that chain sends no
 * showLoading.
 */
package com.sw.huomadianjing.module.competition.request;

import rx.functions.Action0;

class OrderPlaceStartAction implements Action0 {

        final  OrderRepository repository;

        OrderPlaceStartAction(  OrderRepository repository ) {
            this.repository = repository;
        }

        @Override
        public void call() {

        }
    }
