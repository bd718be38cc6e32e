/*
 * Jackson model for a token-refresh reply: "data" carries the new refresh and access tokens plus
 * the access-token timeout, all as strings.
 */
package com.sw.huomadianjing.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 刷新AccessToken
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RefreshTokenResult extends BaseResult {

    @JsonProperty("data")
    public Data data;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Data {
        @JsonProperty("refreshToken")
        public String refreshToken;
        @JsonProperty("accessToken")
        public String accessToken;
        /**
         * A String, not a number; callers must parse it themselves.
         */
        @JsonProperty("accessTokenTimeOutInterval")
        public String accessTokenTimeOutInterval;
    }
}
