/*
 * Jackson model for a server list reply, where "data" is a JSON array bound to a List of Data
 * entries, each pairing an int serverId with a serverName.
 */
package com.sw.huomadianjing.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class WZRYServer extends BaseResult{
    /**
     * A list rather than an object; null if "data" is absent.
     */
    @JsonProperty("data")
    public List<Data> data;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Data {
        @JsonProperty("serverId")
        public int serverId;
        @JsonProperty("serverName")
        public String serverName;

        @Override
        public String toString() {
            return "Data{" +
                    "serverId=" + serverId +
                    ", serverName='" + serverName + '\'' +
                    '}';
        }
    }
}
