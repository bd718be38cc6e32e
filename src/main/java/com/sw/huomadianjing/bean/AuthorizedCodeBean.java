/*
 * Maps a response whose data object holds a single authorizedCode string. Other keys under data
 * are ignored, and data itself is null when its key is missing.
 */
package com.sw.huomadianjing.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 描述：授权码返回实体
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AuthorizedCodeBean extends BaseResult {
    @JsonProperty("data")
    public Data data;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Data {
        @JsonProperty("authorizedCode")
        public String authorizedCode;

        @Override
        public String toString() {
            return "Data{" +
                    "authorizedCode='" + authorizedCode + '\'' +
                    '}';
        }
    }
}
