/*
 * Maps a response whose data is a bare array of advertisement items, reusing AdResult.AdsEntity
 * with no paging wrapper.
 */
package com.sw.huomadianjing.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * 描述：banner广告图实体
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BannerAdResult extends BaseResult {
    @JsonProperty("data")
    public List<AdResult.AdsEntity> data;
}
