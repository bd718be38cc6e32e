/*
 * Maps the details of one match: the "data" object becomes a MatchEntity holding ids, names,
 * schedule timestamps with preformatted string twins, team counts, fees and the award list.
 * RewardEntity implements Comparable so a caller can sort the award list by
 * challengeMatchAwardsId, ascending. Unknown keys are ignored at every level, and fields absent
 * from the response keep Java defaults: null, 0 or false.
 */
package com.sw.huomadianjing.bean;

import android.support.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MatchInfoResult extends BaseResult{

    @JsonProperty("data")
    public MatchEntity entity;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class MatchEntity{
        /**
         * Jackson creates the object through this no-argument constructor and then sets the public
         * fields directly.
         */
        public MatchEntity(){

        }

        /**
         * The ids come in mixed types: combatMatchId and serverId are Strings, while gameId,
         * meleeMatchId, meleeMatchTimesId and matchId are ints.
         */
        @JsonProperty("combatMatchId")
        public String combatMatchId;
        @JsonProperty("matchName")
        public String matchName;
        @JsonProperty("gameId")
        public int gameId;
        @JsonProperty("matchType")
        public String matchType;
        @JsonProperty("serverId")
        public String serverId;
        @JsonProperty("serverName")
        public String serverName;
        /**
         * beginTime, endTime, applyBeginTime, applyEndTime and addTime are longs taken as sent,
         * with no unit fixed here; the server also sends formatted copies such as beginTimeStr and
         * endTimeStr, which can be shown without conversion.
         */
        @JsonProperty("beginTime")
        public long beginTime;
        @JsonProperty("endTime")
        public long endTime;
        @JsonProperty("applyBeginTime")
        public long applyBeginTime;
        @JsonProperty("applyEndTime")
        public long applyEndTime;
        @JsonProperty("bannerUrl")
        public String bannerUrl;
        /**
         * teamLimit and regTeamCnt are separate counts; nothing in this class checks that
         * registered teams stay within the limit.
         */
        @JsonProperty("teamLimit")
        public int teamLimit;
        @JsonProperty("regTeamCnt")
        public int regTeamCnt;
        @JsonProperty("matchRule")
        public int matchRule;
        /**
         * money is a double while swBean and rewardPool are ints, so amounts are held in different
         * numeric types; rewardPoolFmt carries the pool already formatted as text.
         */
        @JsonProperty("money")
        public double money;
        /**
         * isAllowPaySwBean, isTop and isCalculate are int flags, not booleans, so a missing key
         * reads as 0; userIsAppaly is the only boolean.
         */
        @JsonProperty("isAllowPaySwBean")
        public int isAllowPaySwBean;
        @JsonProperty("swBean")
        public int swBean;
        @JsonProperty("addTime")
        public long addTime;
        @JsonProperty("rewardPool")
        public int rewardPool;
        @JsonProperty("state")
        public int state;
        @JsonProperty("addUser")
        public String addUser;
        @JsonProperty("sortIndex")
        public int sortIndex;
        @JsonProperty("isTop")
        public int isTop;
        @JsonProperty("isCalculate")
        public int isCalculate;
        @JsonProperty("remark")
        public String remark;
        @JsonProperty("userIsAppaly")
        public boolean userIsAppaly;
        /**
         * matchAwards is a raw string, separate from the structured awardsList below.
         */
        @JsonProperty("matchAwards")
        public String matchAwards;
        @JsonProperty("schedule")
        public String schedule;
        @JsonProperty("matchStateCopy")
        public String matchStateCopy;
        @JsonProperty("matchState")
        public String matchState;
        @JsonProperty("applyBeginTimeStr")
        public String applyBeginTimeStr;
        @JsonProperty("rewardPoolFmt")
        public String rewardPoolFmt;
        @JsonProperty("endTimeStr")
        public String endTimeStr;
        @JsonProperty("matchStateStr")
        public String matchStateStr;
        @JsonProperty("beginTimeStr")
        public String beginTimeStr;
        @JsonProperty("meleeMatchId")
        public int meleeMatchId;
        @JsonProperty("meleeMatchTimesId")
        public int meleeMatchTimesId;
        @JsonProperty("period")
        public String period;
        @JsonProperty("endInt")
        public int endInt;
        @JsonProperty("ruleTitle")
        public String ruleTitle;
        @JsonProperty("ruleSubTitle")
        public String ruleSubTitle;
        @JsonProperty("matchId")
        public int matchId;
        /**
         * Null when the response has no awardsList key; Collections.sort on it orders entries by
         * challengeMatchAwardsId through RewardEntity.compareTo.
         */
        @JsonProperty("awardsList")
        public List<RewardEntity> awardsList;

        @Override
        public String toString() {
            // gameId is printed inside quotes although it is an int, so the output reads
            // gameId='3'.
            return "MatchEntity{" +
                    "combatMatchId='" + combatMatchId + '\'' +
                    ", matchName='" + matchName + '\'' +
                    ", gameId='" + gameId + '\'' +
                    ", matchType='" + matchType + '\'' +
                    ", serverId='" + serverId + '\'' +
                    ", serverName='" + serverName + '\'' +
                    ", beginTime=" + beginTime +
                    ", endTime=" + endTime +
                    ", applyBeginTime=" + applyBeginTime +
                    ", applyEndTime=" + applyEndTime +
                    ", bannerUrl='" + bannerUrl + '\'' +
                    ", teamLimit=" + teamLimit +
                    ", regTeamCnt=" + regTeamCnt +
                    ", matchRule=" + matchRule +
                    ", money=" + money +
                    ", isAllowPaySwBean=" + isAllowPaySwBean +
                    ", swBean=" + swBean +
                    ", addTime=" + addTime +
                    ", rewardPool=" + rewardPool +
                    ", state=" + state +
                    ", addUser='" + addUser + '\'' +
                    ", sortIndex=" + sortIndex +
                    ", isTop=" + isTop +
                    ", isCalculate=" + isCalculate +
                    ", remark='" + remark + '\'' +
                    ", userIsAppaly=" + userIsAppaly +
                    ", matchAwards='" + matchAwards + '\'' +
                    ", schedule='" + schedule + '\'' +
                    ", matchStateCopy='" + matchStateCopy + '\'' +
                    ", matchState='" + matchState + '\'' +
                    ", applyBeginTimeStr='" + applyBeginTimeStr + '\'' +
                    ", rewardPoolFmt='" + rewardPoolFmt + '\'' +
                    ", endTimeStr='" + endTimeStr + '\'' +
                    ", matchStateStr='" + matchStateStr + '\'' +
                    ", beginTimeStr='" + beginTimeStr + '\'' +
                    ", meleeMatchId=" + meleeMatchId +
                    ", meleeMatchTimesId=" + meleeMatchTimesId +
                    ", period='" + period + '\'' +
                    ", endInt=" + endInt +
                    ", ruleTitle='" + ruleTitle + '\'' +
                    ", ruleSubTitle='" + ruleSubTitle + '\'' +
                    ", matchId=" + matchId +
                    ", awardsList=" + awardsList +
                    '}';
        }

        /**
         * Comparable is used raw, so compareTo receives Object and checks the type itself.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class RewardEntity implements Comparable{

            public RewardEntity(){
            }

            @JsonProperty("challengeMatchAwardsId")
            public int challengeMatchAwardsId;
            @JsonProperty("challengeMatchId")
            public int challengeMatchId;
            @JsonProperty("type")
            public String type;
            @JsonProperty("rewardFirst")
            public int rewardFirst;

            @Override
            public String toString() {
                return "RewardEntity{" +
                        "challengeMatchAwardsId=" + challengeMatchAwardsId +
                        ", challengeMatchId=" + challengeMatchId +
                        ", type='" + type + '\'' +
                        ", rewardFirst=" + rewardFirst +
                        '}';
            }

            @Override
            public int compareTo(@NonNull Object o) {
                // Orders by challengeMatchAwardsId ascending: ids 5 and 2 give 3, so this entry
                // sorts after the other. Any argument that is not a RewardEntity, null included,
                // fails the instanceof test and throws IllegalArgumentException, so a list mixing
                // types cannot be sorted.
                if (o instanceof RewardEntity) {
                    return this.challengeMatchAwardsId - ( (RewardEntity )o).challengeMatchAwardsId;
                }else {
                    throw new IllegalArgumentException("error type!");
                }
            }
        }
    }
}
