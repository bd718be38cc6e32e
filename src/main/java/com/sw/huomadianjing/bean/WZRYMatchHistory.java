/*
 * Jackson model for a match-history reply: "data" holds a catalog number and a list of records,
 * each describing one game with its account, timing, beans on both sides, win flag, score and hero
 * head image. Almost all record fields are kept as Strings, even ids and numbers, so sorting or
 * arithmetic on them needs explicit parsing. Only isWin and score are primitives, and they default
 * to false and 0.0 when missing.
 */
package com.sw.huomadianjing.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class WZRYMatchHistory extends BaseResult{
    @JsonProperty("data")
    public Data data;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Data {
        @JsonProperty("catalog")
        public int catalog;
        /**
         * Null if "recordList" is missing; elements stay in the order the server sent, and the
         * sort field is not applied here.
         */
        @JsonProperty("recordList")
        public List<Entity> recordList;

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class Entity {
            @JsonProperty("serverName")
            public String serverName;
            @JsonProperty("gameResultId")
            public String gameResultId;
            @JsonProperty("matchId")
            public String matchId;
            @JsonProperty("userId")
            public String userId;
            /**
             * heroHead and heroHeadUrl are separate keys, and both are kept as sent.
             */
            @JsonProperty("heroHead")
            public String heroHead;
            @JsonProperty("gameId")
            public String gameId;
            @JsonProperty("account")
            public String account;
            @JsonProperty("subAccount")
            public String subAccount;
            @JsonProperty("barId")
            public String barId;
            @JsonProperty("outGameNo")
            public String outGameNo;
            @JsonProperty("beginTime")
            public String beginTime;
            @JsonProperty("endTime")
            public String endTime;
            @JsonProperty("addTime")
            public String addTime;
            @JsonProperty("ownerBean")
            public String ownerBean;
            @JsonProperty("enemyBean")
            public String enemyBean;
            /**
             * Primitive boolean, so a record without "isWin" reads as false.
             */
            @JsonProperty("isWin")
            public boolean isWin;
            /**
             * A double that toString prints in quotes, e.g. 7.5 shows as score='7.5'.
             */
            @JsonProperty("score")
            public double score;
            @JsonProperty("sort")
            public String sort;
            @JsonProperty("heroHeadUrl")
            public String heroHeadUrl;

            @Override
            public String toString() {
                // The output starts with "Data{", so log lines for a single record read as Data.
                return "Data{" +
                        "serverName='" + serverName + '\'' +
                        ", gameResultId='" + gameResultId + '\'' +
                        ", matchId='" + matchId + '\'' +
                        ", userId='" + userId + '\'' +
                        ", heroHead='" + heroHead + '\'' +
                        ", gameId='" + gameId + '\'' +
                        ", account='" + account + '\'' +
                        ", subAccount='" + subAccount + '\'' +
                        ", barId='" + barId + '\'' +
                        ", outGameNo='" + outGameNo + '\'' +
                        ", beginTime='" + beginTime + '\'' +
                        ", endTime='" + endTime + '\'' +
                        ", addTime='" + addTime + '\'' +
                        ", ownerBean='" + ownerBean + '\'' +
                        ", enemyBean='" + enemyBean + '\'' +
                        ", isWin=" + isWin +
                        ", score='" + score + '\'' +
                        ", sort='" + sort + '\'' +
                        ", heroHeadUrl='" + heroHeadUrl + '\'' +
                        '}';
            }
        }
    }
}
