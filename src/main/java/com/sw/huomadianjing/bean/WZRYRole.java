/*
 * Jackson model for a game role lookup: "data" is a Serializable Data object with the role's
 * names, levels, account, device and server identity as received.
 */
package com.sw.huomadianjing.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class WZRYRole extends BaseResult {
    @JsonProperty("data")
    public Data data;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Data implements Serializable {
        @JsonProperty("characName")
        public String characName;//用户昵称
        /**
         * The only numeric field; it defaults to 0 when missing, while gradeLevel stays a String.
         */
        @JsonProperty("pvpLevel")
        public int pvpLevel;//用户等级(段位等级)
        @JsonProperty("gradeLevel")
        public String gradeLevel;//  荣耀等级


        @JsonProperty("account")
        public String account;//    用户游戏账号
        @JsonProperty("device")
        public String device;
        @JsonProperty("serverName")
        public String serverName;//  服务器名字


        /**
         * A String here, while WZRYServer.Data.serverId is an int, so comparing the two needs a
         * conversion.
         */
        @JsonProperty("serverId")
        public String serverId;
        @JsonProperty("roleName")
        public String roleName;


        @Override
        public String toString() {
            // serverId does not appear in this output.
            return "Data{" +
                    "characName='" + characName + '\'' +
                    ", pvpLevel='" + pvpLevel + '\'' +
                    ", gradeLevel='" + gradeLevel + '\'' +
                    ", account='" + account + '\'' +
                    ", device='" + device + '\'' +
                    ", serverName='" + serverName + '\'' +
                    ", roleName='" + roleName + '\'' +
                    '}';
        }
    }
}
