/*
 * Map step in ServerLoaderImpl that unwraps a WZRYServer response to its data list.
 */
package com.sw.huomadianjing.module.competition.request;

import android.widget.Toast;

import com.sw.huomadianjing.app.AppHelper;
import com.sw.huomadianjing.bean.WZRYServer;

import java.util.List;

import rx.functions.Func1;

class ServerDataExtractor implements Func1 {

        final  ServerLoaderImpl loader;

        ServerDataExtractor(  ServerLoaderImpl loader ) {
            this.loader = loader;
        }

        @Override
        public Object call( Object o) {
            return extractData( (WZRYServer)o );
        }

        public List<WZRYServer.Data> extractData( WZRYServer wzryServer){
            // The map runs after observeOn(mainThread), so the toast is created on the main
            // thread; null data is still returned and reaches showData.
            if (wzryServer.data==null)
                Toast.makeText(AppHelper.getContext(),wzryServer.message,Toast.LENGTH_SHORT).show();
            return wzryServer.data;
        }
    }
