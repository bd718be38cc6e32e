/*
 * Map step in CityPickLoader that reduces the CityPick response to its provinces list.
 */
package com.sw.huomadianjing.module.competition.request;

import com.sw.huomadianjing.bean.CityPick;

import java.util.List;

import rx.functions.Func1;

class ProvinceExtractor implements Func1 {

        final  CityPickLoader loader;

        ProvinceExtractor(  CityPickLoader loader ) {
            this.loader = loader;
        }

        @Override
        public Object call( Object o) {
            return getProvinces( (CityPick)o );
        }

        public List<CityPick.ProvinceEntity> getProvinces(  CityPick cityPick){

            // A null CityPick throws NullPointerException here; a null provinces field is passed
            // on and reaches showData as null.
            return cityPick.provinces;
        }
    }
