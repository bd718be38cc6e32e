/*
 * Declares four order requests, each taking a DataView typed T for the result and returning the
 * Subscription the caller can unsubscribe.
 */
package com.sw.huomadianjing.module.competition.request;

import com.sw.huomadianjing.callback.DataView;

import rx.Subscription;

public interface OrderLoader<T> {
    /**
     * OrderRepository forwards these eight values in this order; because several Strings sit next
     * to each other, a swapped argument still compiles.
     */
    Subscription placeOrder(final DataView<T> callback,
                        final int userId,
                        final int gameId,
                        final String serverId,
                        final int price,
                        final String receiverName,
                        final String receiverPhone,
                        final String receiverAddress,
                        final String receiverRemark);

    /**
     * orderNo is last here but second in cancelOrder, so the two argument orders differ.
     */
    Subscription submitOrder(final DataView<T> callback,
                         final int userId,
                         final String receiverName,
                         final String receiverPhone,
                         final String receiverAddress,
                         final String receiverRemark,
                         final String orderNo);
    /**
     * gameId precedes userId here, the reverse of placeOrder; both are int, so a swap compiles.
     */
    Subscription  placeOrderDetailed (final DataView<T> callback,
                            final int gameId,
                            final int userId,
                            final String me_qq,
                            final String me_game,
                            final String mobile,
                            final String addr,
                            final String memo,
                            final String rcd_username,
                            final String rcd_game,
                            final int rcd_category);
    /**
     * OrderRepository passes orderNo and the receiver fields on in exactly this order.
     */
    Subscription cancelOrder(final DataView<T> callback,
                         final int userId,
                         final String orderNo,
                         final String receiverName,
                         final String receiverPhone,
                         final String receiverAddress,
                         final String receiverRemark);
}
