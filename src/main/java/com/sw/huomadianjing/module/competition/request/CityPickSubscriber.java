/*
 * Delivers the province list produced by ProvinceExtractor to the DataView on the main thread, and
 * reports failures through showError.
 */
package com.sw.huomadianjing.module.competition.request;

import com.sw.huomadianjing.callback.DataView;
import com.sw.huomadianjing.bean.CityPick;

import java.util.List;

import rx.Subscriber;

class CityPickSubscriber extends Subscriber {

        final  CityPickLoader loader;
        final DataView callback;

        CityPickSubscriber( CityPickLoader loader, final DataView callback ) {
            this.loader = loader;
            this.callback = callback;
        }

        @Override
        public void onNext(  Object o) {
            deliver( (List<CityPick.ProvinceEntity>)o );
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(  Throwable e) {
             // Unlike the other subscribers, this shows the throwable's toString and its message
             // on two lines; new IOException("timeout") gives "java.io.IOException: timeout" then
             // "timeout".
             callback.showError(e+"\n"+e.getLocalizedMessage());
        }

        public void deliver( List<CityPick.ProvinceEntity> list) {
          callback.showData(list);

        }
    }
