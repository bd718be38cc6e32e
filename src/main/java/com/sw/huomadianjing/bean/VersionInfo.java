/*
 * Jackson model for a version-check reply: "data" holds an update flag, change text, the last
 * check time and the newest version string, in a Serializable AppVersion.
 */
package com.sw.huomadianjing.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VersionInfo extends BaseResult {
    @JsonProperty("data")
    public AppVersion data;
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AppVersion implements Serializable {
        /**
         * JSON "needUpdate" is bound to needUpgrade; a missing key reads as false.
         */
        @JsonProperty("needUpdate")
        public boolean needUpgrade;
        @JsonProperty("content")
        public String content;
        /**
         * Kept as a raw string; no date parsing happens here.
         */
        @JsonProperty("lastCheckTime")
        public String lastCheckTime;
        @JsonProperty("appNewVersion")
        public String appNewVersion;

        @Override
        public String toString() {
            return "AppVersion{" +
                    "needUpgrade=" + needUpgrade +
                    ", content='" + content + '\'' +
                    ", lastCheckTime='" + lastCheckTime + '\'' +
                    ", appNewVersion='" + appNewVersion + '\'' +
                    '}';
        }
    }
}
