package com.sw.huomadianjing.module.ad.request;

import com.sw.huomadianjing.callback.DataView;

import rx.Subscription;

public interface PagedApiRequest<T> {

    /**
     * city selects the list, and currentPage and pageSize are forwarded exactly as given.
     */
    Subscription request(DataView<T> dataView, String city, int currentPage, int pageSize);
}
