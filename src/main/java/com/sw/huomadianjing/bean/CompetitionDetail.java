/*
 * Maps the detail response for one match into a DataEntity holding the match's naming, schedule,
 * reward, entry and level settings. Detail2ListEntity turns that detail into the row type of
 * CompetitionList, so a detail can be passed wherever a list row is expected. Unknown keys are
 * skipped. Primitive fields read as 0 or false when their key is missing.
 */
package com.sw.huomadianjing.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 描述：比赛详情信息
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CompetitionDetail extends BaseResult {

    @JsonProperty("data")
    public DataEntity data;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataEntity {
        @JsonProperty("matchId")
        public int matchId;  //比赛ID
        @JsonProperty("matchName")
        public String matchName;   //比赛名称
        @JsonProperty("gameId")
        public int gameId;    //游戏ID
        @JsonProperty("catalog")
        public int catalog;            //赛事类型
        @JsonProperty("areaName")
        public String areaName ;   //区域名称
        /**
         * state is kept as a string, as in the list row. The schedule times below are also
         * strings, and nothing in this class parses them.
         */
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
        public int luckNum;

        @JsonProperty("qqGroup")
        public String qqGroup;

        @JsonProperty("rule")
        public String rule;

        /**
         * This is a primitive boolean, so a missing key reads as false, the same as an explicit
         * false.
         */
        @JsonProperty("curUserApply")
        public boolean curUserApply;


        /**
         * Declared float, so cash amounts carry float precision. The list row also uses float, so
         * copying loses nothing.
         */
        @JsonProperty("money")
        public float money;  //现金红包

        @JsonProperty("swBean")
        public int swBean;   //聚豆

        @JsonProperty("versionCnt")
        public int versionCnt;

        @JsonProperty("appApplyFree")
        public boolean appApplyFree; //该赛事是否可以使用免费机会报名


        @JsonProperty("gameType")
        public int gameType;     //游戏类型
        @JsonProperty("areaId")
        public int areaId;       //赛事所在区域ID
        @JsonProperty("totalRewardCnt")
        public int totalRewardCnt;            //赛事中奖总人数
        @JsonProperty("sortIndex")
        public int sortIndex;        //比赛优先级
        @JsonProperty("levelMin")
        public int levelMin;         //限制用户最小等级
        @JsonProperty("levelMax")
        public int levelMax;        // 限制用户最大等级
        /**
         * beginInt and endInt are plain ints kept beside the string beginTime and endTime. Neither
         * pair is derived from the other here.
         */
        @JsonProperty("beginInt")
        public int beginInt;       //赛事开始Int日期
        @JsonProperty("endInt")
        public int endInt;        //赛事结束Int日期
        @JsonProperty("top")
        public boolean top;          //置顶
        @JsonProperty("allowTeam")
        public boolean allowTeam;
        @JsonProperty("allowPaySwBean")
        public boolean allowPaySwBean; //该赛事是否可以使用聚豆购买次数

        /**
         * Kept as a string and copied unchanged into the list row by Detail2ListEntity.
         */
        @JsonProperty("applyCnt")
        public String applyCnt;

        /**
         * Builds a new list row and copies 22 fields across. gameType, areaId, totalRewardCnt,
         * sortIndex, levelMin, levelMax, beginInt, endInt and top are not copied, because the row
         * type has no such fields. The row's vipFree stays at its default false. The primitive
         * matchId, gameId, catalog, luckNum and allowTeam are autoboxed into the row's boxed
         * fields, so they are never null there. For example, a detail with no matchId key gives
         * matchId 0 in the row, not null.
         */
        public CompetitionList.DataEntity.CompetitionListEntity Detail2ListEntity() {
            CompetitionList.DataEntity.CompetitionListEntity entity = new CompetitionList.DataEntity.CompetitionListEntity();
            entity.matchId = this.matchId;
            entity.matchName = this.matchName;
            entity.gameId = this.gameId;
            entity.catalog = this.catalog;
            entity.areaName = this.areaName;
            entity.state = this.state;
            entity.applyBeginTime = this.applyBeginTime;
            entity.applyEndTime = this.applyEndTime;
            entity.beginTime = this.beginTime;
            entity.endTime = this.endTime;
            entity.rewardPool = this.rewardPool;
            entity.luckNum = this.luckNum;
            entity.qqGroup = this.qqGroup;
            entity.rule = this.rule;
            entity.curUserApply = this.curUserApply;
            entity.money = this.money;
            entity.swBean = this.swBean;
            entity.versionCnt = this.versionCnt;
            entity.appApplyFree = this.appApplyFree;
            entity.allowPaySwBean = this.allowPaySwBean;
            entity.allowTeam = this.allowTeam;
            entity.applyCnt = this.applyCnt;
            return entity;
        }

        /**
         * Prints every mapped field except applyCnt, which is left out of the text.
         */
        @Override
        public String toString() {
            return "DataEntity{" +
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
                    ", qqGroup='" + qqGroup + '\'' +
                    ", rule='" + rule + '\'' +
                    ", curUserApply=" + curUserApply +
                    ", money=" + money +
                    ", swBean=" + swBean +
                    ", versionCnt=" + versionCnt +
                    ", appApplyFree=" + appApplyFree +
                    ", gameType=" + gameType +
                    ", areaId=" + areaId +
                    ", totalRewardCnt=" + totalRewardCnt +
                    ", sortIndex=" + sortIndex +
                    ", levelMin=" + levelMin +
                    ", levelMax=" + levelMax +
                    ", beginInt=" + beginInt +
                    ", endInt=" + endInt +
                    ", top=" + top +
                    ", allowTeam=" + allowTeam +
                    ", allowPaySwBean=" + allowPaySwBean +
                    '}';
        }
    }

}
