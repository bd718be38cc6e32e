/*
 * Jackson-mapped response holding a list of hot search strings under data.hotSearch and an integer
 * error code; unknown JSON properties are ignored.
 */
package com.sw.huomadianjing.bean.jtv;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.sw.huomadianjing.bean.BaseResult;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HotSearchBean extends BaseResult {
    @JsonProperty("data")
    public Data data;
    @JsonProperty("error")
    public int error;

    /**
     * A set data needs a non-null data.hotSearch, or this throws NullPointerException.
     */
    @Override
    public String toString() {
        return "HotSearchBean{" +
                "data=" + data +
                ", error=" + error +
                '}';
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Data {
        @JsonProperty("hotSearch")
        public ArrayList<String> hotSearch;

        /**
         * Wraps the list's own text in single quotes, so a list of a and b prints as
         * Data{hotSearch='[a, b]'}.
         */
        @Override
        public String toString() {
            return "Data{" +
                    "hotSearch='" + hotSearch.toString() + '\'' +
                    '}';
        }
    }
}
