/*
 * Maps a paged advertisement response from JSON. The outer object carries paging numbers and a
 * data object, and the data object's rows array becomes a list of AdsEntity items. Unknown keys
 * are skipped at each level, so extra server fields don't stop parsing. BannerAdResult reuses
 * AdsEntity for its own flat list.
 */
package com.sw.huomadianjing.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * 描述：广告返回实体类
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AdResult extends BaseResult {
    /**
     * Holds the nested page block, and is null when the response has no data key.
     */
    @JsonProperty("data")
    public Data data;
    /**
     * Top-level paging values are boxed, so each stays null when its key is absent instead of
     * reading as 0. The same keys inside Data are filled on their own, from that level only.
     */
    @JsonProperty("page")
    public Integer page;
    @JsonProperty("total")
    public Integer total;
    @JsonProperty("pageSize")
    public Integer pageSize;
    @JsonProperty("pageTotal")
    public Integer pageTotal;


    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Data {
        @JsonProperty("page")
        public Integer page;
        @JsonProperty("pageSize")
        public Integer pageSize;
        @JsonProperty("pageTotal")
        public Integer pageTotal;
        /**
         * Filled from the JSON key rows, not from a key matching the field name. It is null, not
         * empty, when rows is missing.
         */
        @JsonProperty("rows")
        public List<AdsEntity> entityList;

    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AdsEntity {
        /**
         * The int fields fall back to 0 when their key is missing, so a 0 can't be told apart from
         * an omitted value. The string fields stay null instead.
         */
        @JsonProperty("adsId")
        public int adsId;
        @JsonProperty("name")
        public String name;
        @JsonProperty("type")
        public int type;
        @JsonProperty("state")
        public int state;
        @JsonProperty("hits")
        public int hits;
        @JsonProperty("picUrl")
        public String picUrl;
        @JsonProperty("linkUrl")
        public String linkUrl;
        @JsonProperty("openWay")
        public int openWay;
        @JsonProperty("beginTime")
        public String beginTime;
        @JsonProperty("endTime")
        public String endTime;
        @JsonProperty("updateTime")
        public String updateTime;
        @JsonProperty("location")
        public int location;
        @JsonProperty("sort")
        public int sort;
        @JsonProperty("subTitle")
        public String subTitle ;
        @JsonProperty("miniPic")
        public String miniPic ;
        @JsonProperty("active")
        public int active ;
        @JsonProperty("gameCnt")
        public int gameCnt ;
        @JsonProperty("isShare")
        public int isShare ;

        /**
         * Lists every mapped field in declaration order. Null strings print as null inside the
         * quotes.
         */
        @Override
        public String toString() {
            return "AdsEntity{" +
                    "adsId=" + adsId +
                    ", name='" + name + '\'' +
                    ", type=" + type +
                    ", state=" + state +
                    ", hits=" + hits +
                    ", picUrl='" + picUrl + '\'' +
                    ", linkUrl='" + linkUrl + '\'' +
                    ", openWay=" + openWay +
                    ", beginTime='" + beginTime + '\'' +
                    ", endTime='" + endTime + '\'' +
                    ", updateTime='" + updateTime + '\'' +
                    ", location=" + location +
                    ", sort=" + sort +
                    ", subTitle='" + subTitle + '\'' +
                    ", miniPic='" + miniPic + '\'' +
                    ", active=" + active +
                    ", gameCnt=" + gameCnt +
                    ", isShare=" + isShare +
                    '}';
        }
    }
}
