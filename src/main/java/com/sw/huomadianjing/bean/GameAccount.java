/*
 * Maps a response whose data is a bare array of game-account records. Each record ties a user to a
 * game, with an account name, zone and server names, apply and prize counts, and login timestamps
 * kept as strings.
 */
package com.sw.huomadianjing.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * 描述：游戏账号
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GameAccount extends BaseResult {
    @JsonProperty("data")
    public List<DataEntity> list;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataEntity {
        /**
         * gameId is a string here, unlike the int or Integer gameId in the match and product
         * types.
         */
        @JsonProperty("gameId")
        public String gameId;
        @JsonProperty("gameName")
        public String gameName;
        /**
         * userId and the two counts below are primitive ints, so a missing key reads as 0.
         */
        @JsonProperty("userId")
        public int userId;
        @JsonProperty("issApplyCnt")
        public int issApplyCnt;
        @JsonProperty("winPrizeCnt")
        public int winPrizeCnt;
        @JsonProperty("account")
        public String account;
        /**
         * Time fields are stored as the strings received, and none of them is parsed.
         */
        @JsonProperty("lastLoginTime")
        public String lastLoginTime;
        @JsonProperty("addTime")
        public String addTime;
        @JsonProperty("firstLoginTime")
        public String firstLoginTime;
        @JsonProperty("zoneName")
        public String zoneName;
        @JsonProperty("serviceName")
        public String serviceName;

        /**
         * Prints every mapped field in declaration order.
         */
        @Override
        public String toString() {
            return "DataEntity{" +
                    "gameId='" + gameId + '\'' +
                    ", gameName='" + gameName + '\'' +
                    ", userId=" + userId +
                    ", issApplyCnt=" + issApplyCnt +
                    ", winPrizeCnt=" + winPrizeCnt +
                    ", account='" + account + '\'' +
                    ", lastLoginTime='" + lastLoginTime + '\'' +
                    ", addTime='" + addTime + '\'' +
                    ", firstLoginTime='" + firstLoginTime + '\'' +
                    ", zoneName='" + zoneName + '\'' +
                    ", serviceName='" + serviceName + '\'' +
                    '}';
        }
    }
}
