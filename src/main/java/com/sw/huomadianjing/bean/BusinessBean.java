/*
 * Maps a response whose data object carries a key string and a name string. Unknown keys are
 * skipped, and toString prints both values, showing null for any that were absent.
 */
package com.sw.huomadianjing.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 描述：业务信息实体
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BusinessBean extends BaseResult {
    @JsonProperty("data")
    public Data data;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Data {
        @JsonProperty("key")
        public String key;
        @JsonProperty("name")
        public String name;

        @Override
        public String toString() {
            return "Data{" +
                    "key='" + key + '\'' +
                    ", name='" + name + '\'' +
                    '}';
        }
    }
}
