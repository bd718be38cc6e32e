/*
 * Jackson-mapped search response in which data carries the matched VideoList.DataEntity items, the
 * searched words and paging counters. Because Data extends DataEntity, any entity fields present
 * on the data object itself also bind.
 */
package com.sw.huomadianjing.bean.jtv;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.sw.huomadianjing.bean.BaseResult;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SearchResult extends BaseResult {
    @JsonProperty("data")
    public Data data;
    /**
     * msg binds as an int here, unlike the String msg in VideoList and RecommendBean.
     */
    @JsonProperty("msg")
    public int msg;
    @JsonProperty("error")
    public int error;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Data extends VideoList.DataEntity {
        @JsonProperty("items")
        public ArrayList<VideoList.DataEntity> items;
        @JsonProperty("words")
        public String words;
        @JsonProperty("perPage")
        public int perPage;
        @JsonProperty("currentPage")
        public int currentPage;
        @JsonProperty("totalPage")
        public int totalPage;
        @JsonProperty("totalItem")
        public int totalItem;

        /**
         * Prints only the search and paging fields; the inherited DataEntity fields are left out.
         */
        @Override
        public String toString() {
            return "Data{" +
                    "items=" + items +
                    ", words='" + words + '\'' +
                    ", perPage=" + perPage +
                    ", currentPage=" + currentPage +
                    ", totalPage=" + totalPage +
                    ", totalItem=" + totalItem +
                    '}';
        }
    }
}
