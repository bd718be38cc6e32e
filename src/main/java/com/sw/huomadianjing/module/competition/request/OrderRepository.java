/*
 * Sends four order requests through ApiClient and routes each response to a DataView. Every method
 * builds one chain shape: the API observable, observeOn the main thread, a start action on
 * subscribe, an error logger, an identity map, and a subscriber that calls showData or showError.
 * Each method uses its own set of helper classes, each given this instance. All four start actions
 * have empty bodies, so callers never get showLoading from these chains.
 */
package com.sw.huomadianjing.module.competition.request;

import com.sw.huomadianjing.callback.DataView;
import com.sw.huomadianjing.bean.OrderInfo;
import com.sw.huomadianjing.network.api.ApiClient;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Holds no fields; each call builds a new chain with new helpers, so separate requests share no
 * state here.
 */
public class OrderRepository implements OrderLoader<OrderInfo> {


    /**
     * placeOrder forwards all eight values to createPayOrder in declaration order, using the
     * OrderSubmit start, logger and pass-through.
     */
    @Override
    public Subscription placeOrder(DataView<OrderInfo> callback, int userId, int gameId, String serverId, int price, String receiverName, String receiverPhone, String receiverAddress, String receiverRemark) {
        // The map follows doOnError, so an exception inside the pass-through reaches
        // OrderPlaceSubscriber.onError without being logged.
        return ApiClient.getDefaultClient()
                .createPayOrder(userId,gameId,serverId,price,receiverName,receiverPhone,receiverAddress,receiverRemark)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new OrderSubmitStartAction(this))
                .doOnError(new OrderSubmitErrorLogger(this))
                .map(new OrderSubmitPassThrough(this))
                .subscribe(new OrderPlaceSubscriber(this,callback));

    }

    /**
     * submitOrder sends its fields through buyVipCard, with the receiver fields before
     * orderNo, and uses the Alt helper classes.
     */
    @Override
    public Subscription submitOrder(DataView<OrderInfo> callback, int userId, String receiverName, String receiverPhone, String receiverAddress, String receiverRemark, String orderNo) {
        // Same chain shape as placeOrder; only the API call, the Alt helpers and the subscriber
        // differ, and the delivered item is not logged.
        return ApiClient.getDefaultClient()
                .buyVipCard(userId,receiverName,receiverPhone, receiverAddress,receiverRemark,orderNo)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new OrderSubmitStartActionAlt(this))
                .doOnError(new OrderSubmitErrorLoggerAlt(this))
                .map(new OrderSubmitPassThroughAlt(this))
                .subscribe(new OrderSubmitSubscriber(this,callback));
    }

    /**
     * The arguments go to buyGuessApp in the same order they arrive, gameId first.
     */
    @Override
    public Subscription placeOrderDetailed(DataView<OrderInfo> callback,int gameId, int userId, String me_qq, String me_game, String mobile, String addr, String memo, String rcd_username, String rcd_game, int rcd_category) {
        // doOnSubscribe sits after observeOn, but observeOn moves only emissions, so a start
        // action here would still run on the thread that calls subscribe.
        return ApiClient.getDefaultClient()
                .buyGuessApp(gameId,userId, me_qq,me_game,mobile,addr,memo,rcd_username,rcd_game,rcd_category)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new OrderPlaceStartAction(this))
                .doOnError(new OrderPlaceErrorLogger(this))
                .map(new OrderPassThrough(this))
                .subscribe(new OrderPlaceDetailedSubscriber(this,callback));
    }

    /**
     * cancelOrder calls buyVipSpokesman, with orderNo ahead of the receiver fields.
     */
    @Override
    public Subscription cancelOrder(DataView<OrderInfo> callback, int userId, String orderNo, String receiverName, String receiverPhone, String receiverAddress, String receiverRemark) {
        // Unsubscribing the returned Subscription stops further calls into OrderCancelSubscriber.
        return ApiClient.getDefaultClient()
                .buyVipSpokesman(userId,orderNo,receiverName,receiverPhone,receiverAddress,receiverRemark)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new OrderCancelStartAction(this))
                .doOnError(new OrderCancelErrorLogger(this))
                .map(new OrderCancelPassThrough(this))
                .subscribe(new OrderCancelSubscriber(this,callback));
    }
}
