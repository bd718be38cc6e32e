/*
 * Jackson-mapped response carrying a list of menu entries, each with an image, ids, a name, a url
 * and a sort key; unknown JSON properties are ignored at both levels.
 */
package com.sw.huomadianjing.bean;

import android.support.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class JtvMenus extends BaseResult {
    @JsonProperty("data")
    public ArrayList<Data> data;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Data implements Comparable {
        @JsonProperty("img")
        public String img;
        @JsonProperty("menuId")
        public String menuId;
        @JsonProperty("rootMenuId")
        public String rootMenuId;
        @JsonProperty("name")
        public String name;
        @JsonProperty("url")
        public String url;
        @JsonProperty("sort")
        public int sort;

        /**
         * Orders by sort, highest first: with a.sort 3 and b.sort 5, a.compareTo(b) returns 5 - 3
         * = 2, which places a after b; a non-Data argument compares as equal.
         */
        @Override
        public int compareTo(@NonNull Object o) {
            if (o instanceof Data) {
                return ((Data) o).sort - this.sort;
            }
            return 0;
        }
    }
}
