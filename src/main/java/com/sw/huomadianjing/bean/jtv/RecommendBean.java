/*
 * Jackson-mapped recommendation response in which data holds grouped recommendations and a
 * separate flat recommendAnchor list. Each RecommendGame pairs a menu name and id with its own
 * VideoList.DataEntity items. The error and msg fields sit beside data in the same object, and
 * unknown JSON properties are ignored at every level.
 */
package com.sw.huomadianjing.bean.jtv;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.sw.huomadianjing.bean.BaseResult;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RecommendBean extends BaseResult {
    @JsonProperty("data")
    public Data data;
    @JsonProperty("error")
    public int error;
    @JsonProperty("msg")
    public String msg;

    /**
     * A set data needs non-null recommendData and recommendAnchor, or toString throws
     * NullPointerException.
     */
    @Override
    public String toString() {
        return "RecommendBean{" +
                "data=" + data +
                ", error=" + error +
                ", msg='" + msg + '\'' +
                '}';
    }


    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Data {
        @JsonProperty("recommendData")
        public ArrayList<RecommendGame> recommendData;
        @JsonProperty("recommendAnchor")
        public ArrayList<VideoList.DataEntity> recommendAnchor;

        @Override
        public String toString() {
            return "Data{" +
                    "recommendData=" + recommendData.toString() +
                    ", recommendAnchor=" + recommendAnchor.toString() +
                    '}';
        }
    }

    /**
     * One recommendation group; menuId binds as an int here, while JtvMenus.Data keeps menuId as a
     * String.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RecommendGame {
        @JsonProperty("menuName")
        public String menuName;
        @JsonProperty("menuId")
        public int menuId;
        @JsonProperty("items")
        public ArrayList<VideoList.DataEntity> items;

        /**
         * Prints only items and leaves menuName and menuId out of the text.
         */
        @Override
        public String toString() {
            return "RecommendGame{" +
                    "items=" + items.toString() +
                    '}';
        }
    }
}
