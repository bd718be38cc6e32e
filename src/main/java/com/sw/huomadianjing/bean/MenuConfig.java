/*
 * Maps the menu-switch response: each boolean in "data" tells whether one app menu is enabled. A
 * key missing from the response leaves its flag false, so an absent switch reads the same as an
 * explicit false.
 */
package com.sw.huomadianjing.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MenuConfig extends BaseResult{

    @JsonProperty("data")
    public Data data;


    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Data {

        @JsonProperty("app_menu_app_cheer")
        public boolean app_menu_app_cheer;
        @JsonProperty("app_menu_app_live")
        public boolean app_menu_app_live;
        @JsonProperty("app_menu_app_match")
        public boolean app_menu_app_match;
        @JsonProperty("app_menu_app_my")
        public boolean app_menu_app_my;
        @JsonProperty("app_menu_app_news")
        public boolean app_menu_app_news;

        @Override
        public String toString() {
            return "Data{" +
                    "app_menu_app_cheer=" + app_menu_app_cheer +
                    ", app_menu_app_live=" + app_menu_app_live +
                    ", app_menu_app_match=" + app_menu_app_match +
                    ", app_menu_app_my=" + app_menu_app_my +
                    ", app_menu_app_news=" + app_menu_app_news +
                    '}';
        }
    }
}
