package com.sw.huomadianjing.module.competition.request;

import com.sw.huomadianjing.view.DataView;
import com.sw.huomadianjing.bean.OrderInfo;
import com.sw.huomadianjing.network.api.ApiClient;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Each method chains the main-thread scheduler first and the start action after it, unlike the
 * other loaders in this package.
 */
public class OrderRepository implements OrderLoader<OrderInfo> {


    /**
     * placeOrder forwards all eight values to createOrder in declaration order, using the
     * OrderSubmit start, logger and pass-through.
     */
    @Override
    public Subscription placeOrder(DataView<OrderInfo> callback, int userId, int gameId, String serverId, int price, String receiverName, String receiverPhone, String receiverAddress, String receiverRemark) {
        return ApiClient.getDefaultClient()
                .createOrder(userId,gameId,serverId,price,receiverName,receiverPhone,receiverAddress,receiverRemark)
                .d(AndroidSchedulers.mainThread())
                .b(new OrderSubmitStartAction(this))
                .b(new OrderSubmitErrorLogger(this))
                .p(new OrderSubmitPassThrough(this))
                .b(new OrderPlaceSubscriber(this,callback));

    }

    /**
     * submitOrder sends its fields through createPayOrder, with the receiver fields before
     * orderNo, and uses the Alt helper classes.
     */
    @Override
    public Subscription submitOrder(DataView<OrderInfo> callback, int userId, String receiverName, String receiverPhone, String receiverAddress, String receiverRemark, String orderNo) {
        return ApiClient.getDefaultClient()
                .createPayOrder(userId,receiverName,receiverPhone, receiverAddress,receiverRemark,orderNo)
                .d(AndroidSchedulers.mainThread())
                .b(new OrderSubmitStartActionAlt(this))
                .b(new OrderSubmitErrorLoggerAlt(this))
                .p(new OrderSubmitPassThroughAlt(this))
                .b(new OrderSubmitSubscriber(this,callback));
    }

    /**
     * The arguments go to createRechargeOrder in the same order they arrive, gameId first.
     */
    @Override
    public Subscription placeOrderDetailed(DataView<OrderInfo> callback,int gameId, int userId, String me_qq, String me_game, String mobile, String addr, String memo, String rcd_username, String rcd_game, int rcd_category) {
        return ApiClient.getDefaultClient()
                .createRechargeOrder(gameId,userId, me_qq,me_game,mobile,addr,memo,rcd_username,rcd_game,rcd_category)
                .d(AndroidSchedulers.mainThread())
                .b(new OrderPlaceStartAction(this))
                .b(new OrderPlaceErrorLogger(this))
                .p(new OrderPassThrough(this))
                .b(new OrderPlaceDetailedSubscriber(this,callback));
    }

    /**
     * cancelOrder calls createPayOrderSigned, with orderNo ahead of the receiver fields.
     */
    @Override
    public Subscription cancelOrder(DataView<OrderInfo> callback, int userId, String orderNo, String receiverName, String receiverPhone, String receiverAddress, String receiverRemark) {
        return ApiClient.getDefaultClient()
                .createPayOrderSigned(userId,orderNo,receiverName,receiverPhone,receiverAddress,receiverRemark)
                .d(AndroidSchedulers.mainThread())
                .b(new OrderCancelStartAction(this))
                .b(new OrderCancelErrorLogger(this))
                .p(new OrderCancelPassThrough(this))
                .b(new OrderCancelSubscriber(this,callback));
    }
}
