/*
 * Four constructors each create an OrderRepository and start a different call: placeOrder,
 * submitOrder, cancelOrder or placeOrderDetailed. Java picks the constructor from the argument
 * types, so callers must match one signature exactly. The third differs from the second by its
 * trailing boolean, which is not passed on to cancelOrder. A successful call of any kind ends in
 * showData, which hands the OrderInfo to showOrder.
 */
package com.sw.huomadianjing.module.competition.presenter;

import com.sw.huomadianjing.base.BasePresenter;
import com.sw.huomadianjing.base.PresenterLifecycle;
import com.sw.huomadianjing.bean.OrderInfo;
import com.sw.huomadianjing.module.competition.request.OrderLoader;
import com.sw.huomadianjing.module.competition.request.OrderRepository;
import com.sw.huomadianjing.module.competition.view.OrderView;

public class OrderCreatePresenter extends BasePresenter<OrderView, OrderInfo> implements PresenterLifecycle {
    private OrderLoader model;

    public OrderCreatePresenter(OrderView view, int id, int gameId, String token, int accountId, String game, String link, String phone, String url) {
        super(view);
        model = new OrderRepository();
        model.placeOrder(this, id, gameId, token, accountId, game, link, phone, url);
    }

    public OrderCreatePresenter(OrderView view, int id, String token, String game, String link, String phone, String url_success) {
        super(view);
        model = new OrderRepository();
        model.submitOrder(this, id, token, game, link, phone, url_success);
    }

    public OrderCreatePresenter(OrderView view, int gold, String cash, String token, String game, String link, String phone, boolean level) {
        super(view);
        model = new OrderRepository();
        model.cancelOrder(this, gold, cash, token, game, link, phone);
    }

    public OrderCreatePresenter(OrderView view, int id, int gameId, String token, String game, String link, String phone, String url_success, String url_error, String source, int accountId) {
        super(view);
        model = new OrderRepository();
        // The detailed variant also passes both return urls, a source and the accountId.
        model.placeOrderDetailed(this, id, gameId, token, game, link, phone, url_success, url_error, source, accountId);
    }

    @Override
    public void showData(OrderInfo info) {
        // The base showData is skipped; the view receives showLoading immediately before
        // showOrder.
        view.showLoading();
        view.showOrder(info);
    }
}
