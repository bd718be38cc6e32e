/*
 * Jackson model for a paged log of swBean changes. "data" holds the query echo (user, time range,
 * type), paging numbers, an overall swBean figure and the rows, each row recording one change with
 * its before and after balances. Unknown keys are ignored at every level, and all numeric fields
 * are primitive ints, so absent keys read as 0.
 */
package com.sw.huomadianjing.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ShunBeanList extends BaseResult {
    @JsonProperty("data")
    public DataEntity data;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataEntity {
        @JsonProperty("userId")
        public int userId;
        @JsonProperty("beginTime")
        public String beginTime;
        @JsonProperty("endTime")
        public String endTime;
        @JsonProperty("type")
        public String type;
        @JsonProperty("page")
        public int page;
        @JsonProperty("pageSize")
        public int pageSize;
        @JsonProperty("total")
        public int total;
        @JsonProperty("pageTotal")
        public int pageTotal;
        @JsonProperty("endTimeAfter")
        public String endTimeAfter;
        /**
         * The JSON "swBean" at this level is the page-wide figure, distinct from
         * Row.changedSwBean, which binds the same key name on each row.
         */
        @JsonProperty("swBean")
        public int allSwBean;
        /**
         * Bound from "rows"; null if the key is missing. DataEntity.toString prints it through
         * each Row.toString.
         */
        @JsonProperty("rows")
        public List<Row> list;

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class Row {
            @JsonProperty("nebulaUserBeanLogId")
            public int nebulaUserBeanLogId;
            @JsonProperty("userId")
            public int userId;
            /**
             * Each row's "type" is bound to fromType, while the outer "type" stays in type.
             */
            @JsonProperty("type")
            public String fromType;
            @JsonProperty("swBean")
            public int changedSwBean;//更改的闪豆
            /**
             * Balances before and after the change as sent by the server; nothing here recomputes
             * one from the other.
             */
            @JsonProperty("beforeSwBean")
            public int beforeSwBean;
            @JsonProperty("afterSwBean")
            public int afterSwBean;
            @JsonProperty("remark")
            public String remark;
            @JsonProperty("outId")
            public String outId;
            @JsonProperty("addTime")
            public String addTime;

            @Override
            public String toString() {
                return "Row{" +
                        "nebulaUserBeanLogId=" + nebulaUserBeanLogId +
                        ", userId=" + userId +
                        ", fromType='" + fromType + '\'' +
                        ", changedSwBean=" + changedSwBean +
                        ", beforeSwBean=" + beforeSwBean +
                        ", afterSwBean=" + afterSwBean +
                        ", remark='" + remark + '\'' +
                        ", outId='" + outId + '\'' +
                        ", addTime='" + addTime + '\'' +
                        '}';
            }
        }

        @Override
        public String toString() {
            // Prints the fields in a different order from their declarations and ends with the
            // whole row list.
            return "DataEntity{" +
                    "page=" + page +
                    ", pageTotal=" + pageTotal +
                    ", total=" + total +
                    ", userId=" + userId +
                    ", beginTime='" + beginTime + '\'' +
                    ", endTime='" + endTime + '\'' +
                    ", type='" + type + '\'' +
                    ", endTimeAfter='" + endTimeAfter + '\'' +
                    ", pageSize=" + pageSize +
                    ", allSwBean=" + allSwBean +
                    ", list=" + list +
                    '}';
        }
    }
}
