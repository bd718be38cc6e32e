/*
 * Jackson binding target for a patch-download reply. The top-level "data" object is read into a
 * nested DataEntity whose public fields map one-to-one to JSON keys, and both levels ignore keys
 * they do not declare. The outer toString delegates to DataEntity.toString through string
 * concatenation.
 */
package com.sw.huomadianjing.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PatchDownloadInfo extends BaseResult{
    @JsonProperty("data")
    public DataEntity data;

    /**
     * Prints "null" for data when the response had no "data" object.
     */
    @Override
    public String toString() {
        return "PatchDownloadInfo{" +
                "Data=" + data +
                '}';
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataEntity{
        /**
         * Primitive int, so a reply missing versionPatchId or patchVersion leaves 0 instead of
         * null, and callers cannot tell an absent value from zero.
         */
        @JsonProperty("versionPatchId")
        public int versionPatchId;
        @JsonProperty("appVersion")
        public String appVersion;
        @JsonProperty("patchVersion")
        public int patchVersion;
        @JsonProperty("patchPackageUrl")
        public String patchPackageUrl;
        @JsonProperty("remarks")
        public String remarks;
        @JsonProperty("addTime")
        public String addTime;
        @JsonProperty("optUser")
        public String optUser;

        @Override
        public String toString() {
            // Quotes only the String fields; the two ints print bare.
            return "DataEntity{" +
                    "versionPatchId=" + versionPatchId +
                    ", appVersion='" + appVersion + '\'' +
                    ", patchVersion=" + patchVersion +
                    ", patchPackageUrl='" + patchPackageUrl + '\'' +
                    ", remarks='" + remarks + '\'' +
                    ", addTime='" + addTime + '\'' +
                    ", optUser='" + optUser + '\'' +
                    '}';
        }
    }
}
