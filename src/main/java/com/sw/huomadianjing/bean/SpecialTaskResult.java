/*
 * Jackson model whose "data" object carries a single prizeType int; a reply without it leaves
 * prizeType at 0, which cannot be told apart from an explicit 0.
 */
package com.sw.huomadianjing.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * description 获取是否领奖
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class SpecialTaskResult extends BaseResult {
    @JsonProperty("data")
    public Data data;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Data {
        @JsonProperty("prizeType")
        public int prizeType;
    }
}
