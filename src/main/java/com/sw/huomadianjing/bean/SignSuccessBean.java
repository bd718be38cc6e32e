/*
 * Jackson model for a successful sign-in reply: "data" carries the current and next swBean values,
 * read into primitive ints that default to 0 when missing.
 */
package com.sw.huomadianjing.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * description 签到成功返回的对象
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SignSuccessBean extends BaseResult {
    @JsonProperty("data")
    public DataEntity data;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataEntity {
        /**
         * The JSON key is the singular currentSwBean; the Java field name is plural.
         */
        @JsonProperty("currentSwBean")
        public int currentSwBeans;
        @JsonProperty("nextSwBean")
        public int nextSwBean;

        @Override
        public String toString() {
            return "DataEntity{" +
                    "currentSwBeans=" + currentSwBeans +
                    ", nextSwBean=" + nextSwBean +
                    '}';
        }
    }
}
