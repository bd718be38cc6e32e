/*
 * Maps a paged match-list response. The data object carries paging counts, the filter values
 * proId, cityId, barId, gameId and userId, and a rows array parsed into CompetitionListEntity
 * items. Row fields mirror CompetitionDetail.DataEntity, whose Detail2ListEntity fills a row from
 * a detail. Here, though, several fields are boxed, so an absent key stays null. Unknown keys are
 * skipped at every level.
 */
package com.sw.huomadianjing.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：比赛列表实体类
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CompetitionList extends BaseResult {

    @JsonProperty("data")
    public DataEntity data;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataEntity {

        /**
         * Rows come from the rows key. The list is null, not empty, when that key is missing.
         */
        @JsonProperty("rows")
        public List<CompetitionListEntity> list;
        @JsonProperty("total")
        public Integer total;
        @JsonProperty("page")
        public Integer page;
        @JsonProperty("pageSize")
        public Integer pageSize;
        @JsonProperty("pageTotal")
        public Integer pageTotal;
        @JsonProperty("proId")
        public Integer proId;
        @JsonProperty("cityId")
        public Integer cityId;
        @JsonProperty("barId")
        public Integer barId;
        @JsonProperty("gameId")
        public Integer gameId;
        /**
         * listUserApply and listRanking are raw strings, and nothing in this class parses them
         * further.
         */
        @JsonProperty("listUserApply")
        public String listUserApply;
        @JsonProperty("listRanking")
        public String listRanking;
        @JsonProperty("userId")
        public Integer userId;
        /**
         * A boxed Boolean has three states: true, false, or null when the key is absent. Unboxing
         * a null in a condition throws NullPointerException.
         */
        @JsonProperty("allowApply")
        public Boolean allowApply;


        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class CompetitionListEntity  implements Serializable {

            /**
             * matchId, gameId, catalog, luckNum and allowTeam are boxed and stay null when absent
             * from JSON. swBean, versionCnt, money and the primitive booleans default to 0 or
             * false. vipFree is false unless the key says otherwise, and Detail2ListEntity never
             * sets it.
             */
            @JsonProperty("matchId")
            public Integer matchId;  //比赛ID
            @JsonProperty("matchName")
            public String matchName;   //比赛名称
            @JsonProperty("gameId")
            public Integer gameId;    //游戏ID
            @JsonProperty("catalog")
            public Integer catalog;            //赛事类型
            @JsonProperty("areaName")
            public String areaName ;   //区域名称
            @JsonProperty("state")
            public String state;

            @JsonProperty("applyBeginTime")
            public String applyBeginTime;

            @JsonProperty("applyEndTime")
            public String applyEndTime;

            @JsonProperty("beginTime")
            public String beginTime;

            @JsonProperty("endTime")
            public String endTime;

            @JsonProperty("rewardPool")
            public String rewardPool;

            @JsonProperty("luckNum")
            public Integer luckNum;

            @JsonProperty("swBean")
            public int swBean;

            @JsonProperty("versionCnt")
            public int versionCnt;

            @JsonProperty("qqGroup")
            public String qqGroup;

            @JsonProperty("allowTeam")
            public Boolean allowTeam;

            @JsonProperty("rule")
            public String rule;

            @JsonProperty("curUserApply")
            public boolean curUserApply;


            @JsonProperty("money")
            public float money;

            @JsonProperty("allowPaySwBean")
            public boolean allowPaySwBean;

            @JsonProperty("appApplyFree")
            public boolean appApplyFree; //该赛事是否可以使用免费机会报名

            /**
             * 是否VIP免费赛
             */
            @JsonProperty("vipFree")
            public boolean vipFree = false;

            /**
             * applyCnt is a string, matching the detail type, and Detail2ListEntity copies it
             * unchanged.
             */
            @JsonProperty("applyCnt")
            public String applyCnt;

            /**
             * Prints every field except applyCnt. Boxed fields that are null print as null.
             */
            @Override
            public String toString() {
                return "CompetitionListEntity{" +
                        "matchId=" + matchId +
                        ", matchName='" + matchName + '\'' +
                        ", gameId=" + gameId +
                        ", catalog=" + catalog +
                        ", areaName='" + areaName + '\'' +
                        ", state='" + state + '\'' +
                        ", applyBeginTime='" + applyBeginTime + '\'' +
                        ", applyEndTime='" + applyEndTime + '\'' +
                        ", beginTime='" + beginTime + '\'' +
                        ", endTime='" + endTime + '\'' +
                        ", rewardPool='" + rewardPool + '\'' +
                        ", luckNum=" + luckNum +
                        ", swBean=" + swBean +
                        ", versionCnt=" + versionCnt +
                        ", qqGroup='" + qqGroup + '\'' +
                        ", allowTeam=" + allowTeam +
                        ", rule='" + rule + '\'' +
                        ", curUserApply=" + curUserApply +
                        ", money=" + money +
                        ", allowPaySwBean=" + allowPaySwBean +
                        ", appApplyFree=" + appApplyFree +
                        ", vipFree=" + vipFree +
                        '}';
            }
        }
    }
}
