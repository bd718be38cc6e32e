/*
 * Maps a response whose "data" array holds objects with a numeric id and a name, such as
 * {"id":3,"name":"x"}, into Data entries, ignoring any other keys at either level.
 */
package com.sw.huomadianjing.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GameServerById extends BaseResult{
    @JsonProperty("data")
    public List<Data> data;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Data{
        @JsonProperty("id")
        public int id;
        @JsonProperty("name")
        public String name;
    }
}
