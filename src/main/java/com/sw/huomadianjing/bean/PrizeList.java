/*
 * Jackson model for a paged prize reply: "data" holds a page object, PrizeListEntity, with two
 * counters, and the page object carries the rows plus paging numbers. Every level is annotated to
 * skip unknown JSON keys, so extra server fields do not make parsing fail. Numeric fields are
 * boxed Integers throughout, so a key the server leaves out reads as null instead of 0, and code
 * that unboxes them must check for null first.
 */
package com.sw.huomadianjing.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * description 奖品列表
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class PrizeList extends BaseResult {
    @JsonProperty("data")
    public DataEntity data;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataEntity {
        /**
         * Nested object, not an array: the rows sit one level further down, under "rows".
         */
        @JsonProperty("prizeList")
        public PrizeListEntity prizeList;
        /**
         * Boxed, so null when the reply omits it; unboxing it directly would throw a
         * NullPointerException.
         */
        @JsonProperty("prizeCnt")
        public Integer prizeCnt;
        @JsonProperty("swBean")
        public Integer swBean;

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class PrizeListEntity {
            /**
             * Bound from the JSON key "rows" although the Java name is list, so renaming the field
             * is harmless but changing the annotation is not. Null if "rows" is absent; an empty
             * JSON array gives an empty list.
             */
            @JsonProperty("rows")
            public List<Row> list;
            /**
             * Paging fields are kept as they arrive; nothing here checks that page lies within
             * pageTotal or that the row count matches pageSize.
             */
            @JsonProperty("page")
            public Integer page;
            @JsonProperty("pageSize")
            public Integer pageSize;
            @JsonProperty("pageTotal")
            public Integer pageTotal;
            @JsonProperty("total")
            public Integer total;

            /**
             * One prize record; every field can be null, since the numeric ones are boxed too.
             */
            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class Row {
                @JsonProperty("winPrizeId")
                public Integer winPrizeId;
                @JsonProperty("userId")
                public Integer userId;
                @JsonProperty("createTime")
                public String createTime;
                @JsonProperty("prize")
                public String prize;
                @JsonProperty("prizeType")
                public Integer prizeType;
                @JsonProperty("account")
                public String account;
                @JsonProperty("targetType")
                public Integer targetType;
                @JsonProperty("fmtTargetType")
                public String fmtTargetType;
                @JsonProperty("targetRemark")
                public String targetRemark;
                @JsonProperty("barName")
                public String barName;
                @JsonProperty("swBean")
                public Integer swBean;
                @JsonProperty("accountRemark")
                public String accountRemark;
                @JsonProperty("prizeRemark")
                public String prizeRemark;
                @JsonProperty("state")
                public Integer state;
                @JsonProperty("gameId")
                public Integer gameId;
                @JsonProperty("targetTypeName")
                public String targetTypeName;
                @JsonProperty("expireTime")
                public String expireTime;
                @JsonProperty("express")
                public String express;
                @JsonProperty("orderNo")
                public String orderNo;

                @Override
                public String toString() {
                    // Strings are wrapped in single quotes and Integers printed bare, so a null
                    // shows as 'null' or null respectively.
                    return "Row{" +
                            "winPrizeId=" + winPrizeId +
                            ", userId=" + userId +
                            ", createTime='" + createTime + '\'' +
                            ", prize='" + prize + '\'' +
                            ", prizeType=" + prizeType +
                            ", account='" + account + '\'' +
                            ", targetType=" + targetType +
                            ", fmtTargetType='" + fmtTargetType + '\'' +
                            ", targetRemark='" + targetRemark + '\'' +
                            ", barName='" + barName + '\'' +
                            ", swBean=" + swBean +
                            ", accountRemark='" + accountRemark + '\'' +
                            ", prizeRemark='" + prizeRemark + '\'' +
                            ", state=" + state +
                            ", gameId=" + gameId +
                            ", targetTypeName='" + targetTypeName + '\'' +
                            ", expireTime='" + expireTime + '\'' +
                            ", express='" + express + '\'' +
                            ", orderNo='" + orderNo + '\'' +
                            '}';
                }
            }
        }
    }
}
