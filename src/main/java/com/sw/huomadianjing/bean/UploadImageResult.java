/*
 * Jackson model for an image-upload reply: "data" holds the fileName returned by the server,
 * wrapped in a Serializable DataEntity.
 */
package com.sw.huomadianjing.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UploadImageResult extends BaseResult{

    @JsonProperty("data")
    public DataEntity data;

    /**
     * Concatenates data, so a response without "data" prints null.
     */
    @Override
    public String toString() {
        return "UploadImageResult{" +
                "Data=" + data +
                '}';
    }

    /**
     * Serializable so the entity can go where Java serialization is required; the outer result
     * type does not implement Serializable.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataEntity implements Serializable{
        @JsonProperty("fileName")
        public String fileName;

        @Override
        public String toString() {
            return "DataEntity{" +
                    "fileName='" + fileName + '\'' +
                    '}';
        }
    }
}
