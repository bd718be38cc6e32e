/*
 * Maps one page of a paged news list: "data" carries the paging numbers and a rows array of
 * NewsEntity items. The paging fields are boxed Integers, so a missing value stays null instead of
 * becoming 0, and a caller must check for null before unboxing. toString at both levels prints
 * every field.
 */
package com.sw.huomadianjing.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class NewsBean extends BaseResult{

    @JsonProperty("data")
    public DataEntity data;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataEntity {

        /**
         * page, total, pageSize and pageTotal are taken as sent; nothing here checks that
         * pageTotal agrees with total and pageSize, for example 45 items at 10 per page giving 5
         * pages.
         */
        @JsonProperty("page")
        public Integer page;
        @JsonProperty("total")
        public Integer total;
        @JsonProperty("pageSize")
        public Integer pageSize;
        @JsonProperty("pageTotal")
        public Integer pageTotal;
        /**
         * rows stays null when the key is missing, and then prints as null in toString.
         */
        @JsonProperty("rows")
        public List<NewsEntity> rows;

        @Override
        public String toString() {
            return "DataEntity{" +
                    "page=" + page +
                    ", total=" + total +
                    ", pageSize=" + pageSize +
                    ", pageTotal=" + pageTotal +
                    ", rows=" + rows +
                    '}';
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class NewsEntity {

            @JsonProperty("noticeId")
            public String noticeId;
            @JsonProperty("title")
            public String title;
            @JsonProperty("content")
            public String content;
            /**
             * type, hitCnt and isTop are primitive ints, so a key missing from an item reads as 0.
             */
            @JsonProperty("type")
            public int type;
            @JsonProperty("miniPic")
            public String miniPic;
            @JsonProperty("hitCnt")
            public int hitCnt;
            /**
             * addTime is a string here, unlike the long addTime in MatchInfoResult.
             */
            @JsonProperty("addTime")
            public String addTime;
            @JsonProperty("source")
            public String source;
            @JsonProperty("isTop")
            public int isTop;

            @Override
            public String toString() {
                return "NewsEntity{" +
                        ", noticeId='" + noticeId + '\'' +
                        ", title='" + title + '\'' +
                        ", content='" + content + '\'' +
                        ", type=" + type +
                        ", miniPic='" + miniPic + '\'' +
                        ", hitCnt=" + hitCnt +
                        ", addTime='" + addTime + '\'' +
                        ", source='" + source + '\'' +
                        ", isTop=" + isTop +
                        '}';
            }
        }
    }
}
