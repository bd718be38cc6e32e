/*
 * Jackson-mapped response that nests its VideoList.DataEntity records one level deeper than
 * FocusBean, under data.items, and ignores unknown JSON properties at both levels.
 */
package com.sw.huomadianjing.bean.jtv;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.sw.huomadianjing.bean.BaseResult;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FocusDetailBean extends BaseResult {
    @JsonProperty("data")
    public Data data;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Data {
        @JsonProperty("items")
        public ArrayList<VideoList.DataEntity> items;
    }
}
