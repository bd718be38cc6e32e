/*
 * Maps a two-level region tree from JSON. The data array is a list of provinces, each with a text
 * label, a numeric value and a parent, and with its children parsed as cities.
 */
package com.sw.huomadianjing.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * 描述：城市实体类
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CityPick extends BaseResult {
    @JsonProperty("data")
    public List<ProvinceEntity> provinces;


    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ProvinceEntity {
        @JsonProperty("text")
        public String text;
        @JsonProperty("value")
        public Integer value;
        @JsonProperty("parent")
        public Integer parent;
        /**
         * Cities come from the children key and have the same text, value and parent shape. This
         * list is null when a province has no children key.
         */
        @JsonProperty("children")
        public List<CityEntity> citys;


        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class CityEntity {
            @JsonProperty("text")
            public String text;
            @JsonProperty("value")
            public Integer value;
            @JsonProperty("parent")
            public Integer parent;


        }
    }
}
