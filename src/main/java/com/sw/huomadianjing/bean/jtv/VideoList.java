/*
 * Jackson-mapped response for a paged video list. Its data carries the page's items, a menu name,
 * paging counters and recommended anchors, while error, msg and words sit at the top level.
 * DataEntity is the per-video record that FocusBean, FocusDetailBean, RecommendBean, SearchResult
 * and VideoDetailBean also reuse, and it adds the same display helpers as VideoDetailBean.Data.
 * Unknown JSON properties are ignored at every level.
 */
package com.sw.huomadianjing.bean.jtv;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.sw.huomadianjing.bean.BaseResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频列表的JavaBean
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class VideoList extends BaseResult {

    @JsonProperty("data")
    public Data data;
    @JsonProperty("error")
    public int error;
    @JsonProperty("msg")
    public String msg;
    @JsonProperty("words")
    public String words;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Data {
        @JsonProperty("items")
        public ArrayList<DataEntity> items;
        @JsonProperty("menuName")
        public String menuName;
        /**
         * The paging counters are boxed, so a response without them leaves null instead of 0, and
         * auto-unboxing such a null throws NullPointerException.
         */
        @JsonProperty("currentPage")
        public Integer currentPage;
        @JsonProperty("perPage")
        public Integer perPage;
        @JsonProperty("totalPage")
        public Integer totalPage;
        @JsonProperty("totalItem")
        public Integer totalItem;
        @JsonProperty("recommendAnchor")
        public List<DataEntity> recommendAnchor;


    }

    /**
     * Record for a single video or room. SearchResult.Data extends it, so fields added here also
     * bind on search result data.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataEntity {
        @JsonProperty("ancharUrl")
        public String ancharUrl;
        @JsonProperty("ancharName")
        public String ancharName;
        @JsonProperty("rootMenuId")
        public int rootMenuId;
        @JsonProperty("videoImgUrl")
        public String videoImgUrl;
        @JsonProperty("appDetailUrl")
        public String appDetailUrl;
        @JsonProperty("appVideoUrl")
        public String appVideoUrl;
        @JsonProperty("shareStr")
        public String shareStr;
        @JsonProperty("shareTitle")
        public String shareTitle;
        @JsonProperty("anchorDescribe")
        public String anchorDescribe;
        @JsonProperty("roomId")
        public String roomId;
        @JsonProperty("menuId")
        public int menuId;
        @JsonProperty("onlineStatus")
        public int onlineStatus;
        @JsonProperty("url")
        public String url;
        @JsonProperty("title")
        public String title;
        @JsonProperty("siteId")
        public int siteId;
        @JsonProperty("isFavorite")
        public int isFavorite;
        @JsonProperty("isAllowJump")
        public int isAllowJump;
        @JsonProperty("anchorHeadImgUrl")
        public String anchorHeadImgUrl;
        @JsonProperty("lookCount")
        public long lookCount;
        @JsonProperty("siteName")
        public String siteName;
        @JsonProperty("menuName")
        public String menuName;

        /**
         * Only getLookCountStr writes this field. toString prints it, so it reads null until that
         * getter has run at least once.
         */
        private String lookCountStr;
        private String listAnchorInfo;
        private String detailAnchorInfo;
        /**
         * Each anchor-info getter replaces this builder and toString prints it, so toString shows
         * the text of the last getter call, or null before any call.
         */
        private StringBuilder sb;

        /**
         * Joins siteName and ancharName with ' | ', writing null for a missing name, so S and A
         * give 'S | A'.
         */
        public String getListAnchorInfo() {
            sb = new StringBuilder();
            sb.append(siteName).append(" | ").append(ancharName);
            return sb.toString();
        }

        /**
         * Appends ' | ' and the formatted count after the same prefix; because getLookCountStr
         * runs here, each call also updates lookCountStr.
         */
        public String getDetailAnchorInfo() {
            sb = new StringBuilder();
            sb.append(siteName).append(" | ").append(ancharName);
            sb.append(" | ").append(this.getLookCountStr());
            return sb.toString();
        }

        /**
         * Above 10000 the count is divided by 10000 and cut, not rounded, to one decimal with the
         * 万 suffix, so 25678 gives 2.5678 and then '2.5万'. A count of 10000 or below stays plain,
         * for example '10000'. Unlike VideoDetailBean.Data, this method also stores the result in
         * lookCountStr.
         */
        public String getLookCountStr() {
            if (lookCount > 10000) {
                String s = String.valueOf((lookCount * 1.0) / 10000);
                lookCountStr = s.substring(0, s.indexOf(".") + 2) + "万";
            } else {
                lookCountStr = String.valueOf(lookCount);
            }
            return lookCountStr;
        }

        @Override
        public String toString() {
            return "DataEntity{" +
                    "ancharUrl='" + ancharUrl + '\'' +
                    ", ancharName='" + ancharName + '\'' +
                    ", rootMenuId=" + rootMenuId +
                    ", videoImgUrl='" + videoImgUrl + '\'' +
                    ", appDetailUrl='" + appDetailUrl + '\'' +
                    ", appVideoUrl='" + appVideoUrl + '\'' +
                    ", shareStr='" + shareStr + '\'' +
                    ", shareTitle='" + shareTitle + '\'' +
                    ", anchorDescribe='" + anchorDescribe + '\'' +
                    ", roomId='" + roomId + '\'' +
                    ", menuId=" + menuId +
                    ", onlineStatus=" + onlineStatus +
                    ", url='" + url + '\'' +
                    ", title='" + title + '\'' +
                    ", siteId=" + siteId +
                    ", isFavorite=" + isFavorite +
                    ", isAllowJump=" + isAllowJump +
                    ", anchorHeadImgUrl='" + anchorHeadImgUrl + '\'' +
                    ", lookCount=" + lookCount +
                    ", siteName='" + siteName + '\'' +
                    ", menuName='" + menuName +
                    ", lookCountStr='" + lookCountStr + '\'' +
                    ", listAnchorInfo='" + listAnchorInfo + '\'' +
                    ", detailAnchorInfo='" + detailAnchorInfo + '\'' +
                    ", sb=" + sb +
                    '}';
        }
    }
}
