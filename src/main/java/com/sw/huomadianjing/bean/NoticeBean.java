/*
 * Maps one page of a notice list: "data" holds boxed paging counts and the rows array, which lands
 * in a field named list. NoticeEntity mirrors one notice with its time strings, counters and
 * display fields. Only NoticeEntity overrides toString; Data prints in Object's default form.
 */
package com.sw.huomadianjing.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class NoticeBean extends BaseResult {

    @JsonProperty("data")
    public Data data;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class NoticeEntity {

        @JsonProperty("noticeId")
        public String noticeId;
        @JsonProperty("title")
        public String title;
        @JsonProperty("content")
        public String content;
        @JsonProperty("type")
        public int type;
        /**
         * beginTime, endTime and addTime are strings kept exactly as sent; nothing here parses or
         * compares them.
         */
        @JsonProperty("beginTime")
        public String beginTime;
        @JsonProperty("endTime")
        public String endTime;
        @JsonProperty("addTime")
        public String addTime;
        @JsonProperty("optUser")
        public String optUser;
        /**
         * versionCnt, sourceType, hitCnt and isTop are primitive ints, so a missing key reads as
         * 0.
         */
        @JsonProperty("versionCnt")
        public int versionCnt;
        @JsonProperty("sourceType")
        public int sourceType;
        @JsonProperty("miniPic")
        public String miniPic;
        @JsonProperty("day")
        public String day;
        @JsonProperty("showType")
        public String showType;
        @JsonProperty("hitCnt")
        public int hitCnt;
        @JsonProperty("isTop")
        public int isTop;

        @Override
        public String toString() {
            // noticeId is printed without quotes, unlike the other string fields, so the output
            // starts NoticeEntity{noticeId=12, title='...'.
            return "NoticeEntity{" +
                    "noticeId=" + noticeId +
                    ", title='" + title + '\'' +
                    ", content='" + content + '\'' +
                    ", type=" + type +
                    ", beginTime='" + beginTime + '\'' +
                    ", endTime='" + endTime + '\'' +
                    ", addTime='" + addTime + '\'' +
                    ", optUser='" + optUser + '\'' +
                    ", versionCnt=" + versionCnt +
                    ", sourceType=" + sourceType +
                    ", miniPic='" + miniPic + '\'' +
                    ", day='" + day + '\'' +
                    ", showType='" + showType + '\'' +
                    ", hitCnt=" + hitCnt +
                    ", isTop=" + isTop +
                    '}';
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Data {
        /**
         * These boxed counts stay null when absent, so unboxing one without a null check throws
         * NullPointerException.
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
         * The JSON key is rows but the Java field is list, so code reading this uses data.list; a
         * missing key leaves it null.
         */
        @JsonProperty("rows")
        public List<NoticeEntity> list;
    }
}
