/*
 * Jackson-mapped detail response for one video, with data holding the anchor, room, site, category
 * ids, viewer count, flags, share text, a recommendList of VideoList.DataEntity records and tag
 * entries. Data adds display helpers that join the site and anchor names and shorten large viewer
 * counts. getDetailBean4DB turns a subset of these fields into a VideoHistory. Each helper builds
 * its text fresh on every call from the current field values, so its output follows whatever
 * Jackson bound, including nulls.
 */
package com.sw.huomadianjing.bean.jtv;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.sw.huomadianjing.bean.BaseResult;
import com.sw.huomadianjing.greendao.VideoHistory;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VideoDetailBean extends BaseResult {
    @JsonProperty("data")
    public Data data;
    @JsonProperty("error")
    public int error;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Data {
        @JsonProperty("ancharName")
        public String ancharName;
        @JsonProperty("anchorDescribe")
        public String anchorDescribe;
        @JsonProperty("anchorHeadImgUrl")
        public String anchorHeadImgUrl;
        @JsonProperty("appDetailUrl")
        public String appDetailUrl;
        @JsonProperty("appVideoUrl")
        public String appVideoUrl;
        @JsonProperty("isAllowJump")
        public int isAllowJump;
        @JsonProperty("isFavorite")
        public int isFavorite;
        @JsonProperty("lookCount")
        public long lookCount;
        @JsonProperty("menuId")
        public int menuId;
        @JsonProperty("menuName")
        public String menuName;
        @JsonProperty("onlineStatus")
        public int onlineStatus;
        @JsonProperty("recommendList")
        public ArrayList<VideoList.DataEntity> recommendList;
        @JsonProperty("roomId")
        public String roomId;
        @JsonProperty("rootMenuId")
        public int rootMenuId;
        @JsonProperty("shareStr")
        public String shareStr;
        @JsonProperty("shareTitle")
        public String shareTitle;
        @JsonProperty("siteId")
        public int siteId;
        @JsonProperty("siteName")
        public String siteName;
        @JsonProperty("title")
        public String title;
        @JsonProperty("url")
        public String url;
        @JsonProperty("videoImgUrl")
        public String videoImgUrl;

        @JsonProperty("tags")
        public ArrayList<TagEntity> tags;


        private String listAnchorInfo;
        private String detailAnchorInfo;
        /**
         * Scratch builder that each anchor-info getter replaces. getDetailAnchorInfo calls
         * getLookCountStr partway through building its text, and the half-built text stays intact
         * because that method does not touch sb.
         */
        private StringBuilder sb;
        private String lookCountStr;

        /**
         * Joins siteName and ancharName with ' | ', and a missing name shows as null; siteName S
         * and ancharName A give 'S | A'.
         */
        public String getListAnchorInfo() {
            sb = new StringBuilder();
            sb.append(siteName).append(" | ").append(ancharName);
            return sb.toString();
        }

        /**
         * Adds the formatted count to the list text, so S, A and a lookCount of 12345 give 'S | A
         * | 1.2万'.
         */
        public String getDetailAnchorInfo() {
            sb = new StringBuilder();
            sb.append(siteName).append(" | ").append(ancharName);
            sb.append(" | ").append(this.getLookCountStr());
            return sb.toString();
        }

        /**
         * A count above 10000 is divided by 10000 and cut, not rounded, to one decimal, then given
         * the 万 suffix: 12345 becomes 1.2345 and then '1.2万', and 19999 becomes '1.9万'. A count of
         * 10000 or less prints as the plain integer.
         */
        public String getLookCountStr() {
            String countStr;
            if (lookCount > 10000) {
                String s = String.valueOf(lookCount * 1.0 / 10000);
                // The text of a finite double always contains a decimal point, so indexOf + 2
                // keeps exactly one digit after it.
                countStr = s.substring(0, s.indexOf(".") + 2) + "万";
            } else {
                countStr = String.valueOf(lookCount);
            }
            return countStr;
        }

        /**
         * Copies the anchor name, room id, site name, title and cover URL, and stores the joined
         * site and anchor text from getListAnchorInfo; lookCount, the urls, the tags and
         * recommendList are not carried over.
         */
        public VideoHistory getDetailBean4DB() {
            VideoHistory videoHistory = new VideoHistory();
            videoHistory.setAncharName(this.ancharName);
            videoHistory.setRoomId(this.roomId);
            videoHistory.setSiteName(this.siteName);
            videoHistory.setTitle(this.title);
            videoHistory.setVideoImgUrl(this.videoImgUrl);
            videoHistory.setListAnchorInfo(this.getListAnchorInfo());
            return videoHistory;
        }

        /**
         * Prints every JSON-bound field except tags.
         */
        @Override
        public String toString() {
            return "Data{" +
                    "ancharName='" + ancharName + '\'' +
                    ", anchorDescribe='" + anchorDescribe + '\'' +
                    ", anchorHeadImgUrl='" + anchorHeadImgUrl + '\'' +
                    ", appDetailUrl='" + appDetailUrl + '\'' +
                    ", appVideoUrl='" + appVideoUrl + '\'' +
                    ", isAllowJump=" + isAllowJump +
                    ", isFavorite=" + isFavorite +
                    ", lookCount=" + lookCount +
                    ", menuId=" + menuId +
                    ", menuName='" + menuName + '\'' +
                    ", onlineStatus=" + onlineStatus +
                    ", recommendList=" + recommendList +
                    ", roomId='" + roomId + '\'' +
                    ", rootMenuId=" + rootMenuId +
                    ", shareStr='" + shareStr + '\'' +
                    ", shareTitle='" + shareTitle + '\'' +
                    ", siteId=" + siteId +
                    ", siteName='" + siteName + '\'' +
                    ", title='" + title + '\'' +
                    ", url='" + url + '\'' +
                    ", videoImgUrl='" + videoImgUrl + '\'' +
                    '}';
        }


        /**
         * Tag entry in which both rootTags and isMenu bind as plain strings.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class TagEntity {
            @JsonProperty("rootTags")
            public String rootTags;
            @JsonProperty("isMenu")
            public String isMenu;

            @Override
            public String toString() {
                return "TagEntity{" +
                        "rootTags='" + rootTags + '\'' +
                        ", isMenu='" + isMenu + '\'' +
                        '}';
            }
        }
    }
}
