/*
 * Maps a token response whose token, errCode and errMsg sit at the top level of the JSON rather
 * than under a "data" object, next to whatever BaseResult maps.
 */
package com.sw.huomadianjing.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OauthTokenBean extends BaseResult{

    @JsonProperty("token")
    public String token;
    /**
     * A primitive int, so a response without errCode reads as 0; toString prints it inside quotes.
     */
    @JsonProperty("errCode")
    public int errCode;
    @JsonProperty("errMsg")
    public String errMsg;

    @Override
    public String toString() {
        return "OauthTokenBean{" +
                "token='" + token + '\'' +
                ", errCode='" + errCode + '\'' +
                ", errMsg='" + errMsg + '\'' +
                '}';
    }
}
