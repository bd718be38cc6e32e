/*
 * Jackson model for sign-in status: "data" gives the consecutive-day count, the current swBean
 * balance, a signFlag boolean, a per-day reward table and an embedded exchange product that reuses
 * ExchangeList's nested type.
 */
package com.sw.huomadianjing.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SignBean {
    @JsonProperty("data")
    public DataEntity data;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataEntity {
        @JsonProperty("continuityDays")
        public int continuityDays;
        @JsonProperty("currentSwBean")
        public int currentSwBean;

        @JsonProperty("signFlag")
        public boolean signFlag;

        /**
         * Bound from "signCycleVOList"; each entry pairs a day with its swBean value, kept in the
         * order the server sent.
         */
        @JsonProperty("signCycleVOList")
        public List<ConfigMap> configMaps;

        /**
         * Reuses ExchangeList's nested ExchangeEntity type, so changes to that class also change
         * how this field parses.
         */
        @JsonProperty("productInfoExchangeVO")
        public ExchangeList.DataEntity.ListEntity.ExchangeEntity productInfoExchange;


        @Override
        public String toString() {
            return "DataEntity{" +
                    "productInfoExchange=" + productInfoExchange +
                    ", currentSwBean=" + currentSwBean +
                    ", continuityDays=" + continuityDays +
                    ", signFlag=" + signFlag +
                    ", configMaps=" + configMaps +
                    '}';
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class ConfigMap {
            @JsonProperty("day")
            public int day;
            @JsonProperty("value")
            public int swBeanValue;

            @Override
            public String toString() {
                return "ConfigMap{" +
                        "day=" + day +
                        ", swBeanValue=" + swBeanValue +
                        '}';
            }
        }
    }
}
