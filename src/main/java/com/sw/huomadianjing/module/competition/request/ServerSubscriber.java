/*
 * Delivers the server data list from ServerDataExtractor to the DataView on the main thread, or
 * the error's localized message to showError.
 */
package com.sw.huomadianjing.module.competition.request;

import com.sw.huomadianjing.callback.DataView;
import com.sw.huomadianjing.bean.WZRYServer;

import java.util.List;

import rx.Subscriber;

class ServerSubscriber extends Subscriber {


        final  ServerLoaderImpl loader;
        final DataView callback;

        ServerSubscriber( final ServerLoaderImpl loader, final DataView callback ) {
            this.loader = loader;
            this.callback = callback;
        }

        @Override
        public void onNext(  Object o) {
            deliver( (List<WZRYServer.Data>)o );
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(  Throwable e) {
            callback.showError(e.getLocalizedMessage());
        }

        public void deliver( List<WZRYServer.Data> data) {
           // data can be null when the response had none; the extractor has already shown a toast,
           // and showData still receives null.
           callback.showData(data);

        }
    }
