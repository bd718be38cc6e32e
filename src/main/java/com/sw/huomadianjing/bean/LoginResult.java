/*
 * Maps the login response: the "data" object becomes userInfo, which carries the access token, an
 * SSO token set, the current user's profile and several counters. Each nested class mirrors one
 * nested JSON object and ignores unknown keys, so extra server fields do not stop parsing. The
 * toString methods print every mapped field of their class, so the whole tree can be printed from
 * userInfo.
 */
package com.sw.huomadianjing.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LoginResult extends BaseResult{

    /**
     * Holds the whole "data" object; it stays null when the response has no "data" key.
     */
    @JsonProperty("data")
    public data userInfo;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class data{

        @JsonProperty("accessToken")
        public String accessToken;
        /**
         * A nested object with its own access and refresh tokens, separate from the plain
         * accessToken string above.
         */
        @JsonProperty("accessTokenSSO")
        public AccessTokenSSO mAccessTokenSSO;
        @JsonProperty("curUser")
        public curUser currentUser;
        /**
         * A boxed Integer, so a missing or null swBean stays null here, while the int counters
         * below fall back to 0.
         */
        @JsonProperty("swBean")
        public Integer swBean;
        @JsonProperty("accounts")
        public int accounts;
        @JsonProperty("prizeCnt")
        public int prizeCnt;
        @JsonProperty("firstLoginMsg")
        public String firstLoginMsg;
        @JsonProperty("taskNum")
        public int taskNum;

        @Override
        public String toString() {
            return "data{" +
                    "accessToken='" + accessToken + '\'' +
                    ", swBean=" + swBean +
                    ", currentUser=" + currentUser +
                    ", mAccessTokenSSO=" + mAccessTokenSSO +
                    ", accounts=" + accounts +
                    ", prizeCnt=" + prizeCnt +
                    ", firstLoginMsg='" + firstLoginMsg + '\'' +
                    ", taskNum=" + taskNum +
                    '}';
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class AccessTokenSSO{

            @JsonProperty("accessToken")
            public String accessToken;
            /**
             * The timeout interval arrives as a string; nothing here converts it to a number or a
             * time unit.
             */
            @JsonProperty("accessTokenTimeOutInterval")
            public String accessTokenTimeOutInterval;
            @JsonProperty("refreshToken")
            public String refreshToken;

            @Override
            public String toString() {
                return "AccessTokenSSO{" +
                        "accessTokenTimeOutInterval='" + accessTokenTimeOutInterval + '\'' +
                        ", accessToken='" + accessToken + '\'' +
                        ", refreshToken='" + refreshToken + '\'' +
                        '}';
            }
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class curUser{

            @JsonProperty("sex")
            public String sex;
            @JsonProperty("openId")
            public String openId;
            @JsonProperty("unionId")
            public String unionId;
            @JsonProperty("userId")
            public String userId;
            @JsonProperty("nickName")
            public String nickName;
            @JsonProperty("birthDay")
            @JsonIgnoreProperties(ignoreUnknown = true)
            public String birthDay;
            @JsonProperty("headImgUrl")
            public String headImgUrl;
            @JsonProperty("mobile")
            public String mobile;
            /**
             * HuomaRechareData's Builder reads its default user name from preferences under this
             * same key name, "kedouId".
             */
            @JsonProperty("kedouId")
            public String kedouId;
            /**
             * A primitive boolean, so a response without firstLogin reads as false.
             */
            @JsonProperty("firstLogin")
            public boolean firstLogin;
            @JsonProperty("vip")
            public int vip;
            @JsonProperty("accounts")
            public int accounts;
            /**
             * expTime is kept as a raw string, unlike the long timestamps in MatchInfoResult.
             */
            @JsonProperty("expTime")
            public String expTime;

            @Override
            public String toString() {
                return "curUser{" +
                        "userId='" + userId + '\'' +
                        ", kedouId='" + kedouId + '\'' +
                        ", nickName='" + nickName + '\'' +
                        ", headImgUrl='" + headImgUrl + '\'' +
                        ", sex='" + sex + '\'' +
                        ", birthDay='" + birthDay + '\'' +
                        ", openId='" + openId + '\'' +
                        ", unionId='" + unionId + '\'' +
                        ", mobile='" + mobile + '\'' +
                        ", firstLogin=" + firstLogin +
                        ", vip=" + vip +
                        ", accounts=" + accounts +
                        ", expTime='" + expTime + '\'' +
                        '}';
            }
        }


    }
}
