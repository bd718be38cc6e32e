/*
 * Maps the home-page response, whose "data" object groups three lists: products, top-line
 * headlines and matches. Match entries use the CompetitionList.DataEntity.CompetitionListEntity
 * type rather than a class of their own. Data's toString prints all three lists.
 */
package com.sw.huomadianjing.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MainPageBean extends BaseResult{

    @JsonProperty("data")
    public Data data;

    /**
     * Concatenates data, so a response without "data" prints null
     * here.
     */
    @Override
    public String toString() {
        return "MainPageBean{" +
                "Data=" + data +
                "}";
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class  Data{

        /**
         * Each list is an ArrayList and stays null when its key is missing from the response.
         */
        @JsonProperty("productList")
        public ArrayList<Product> mProductList;
        @JsonProperty("topLinesList")
        public ArrayList<TopLine> mTopLineList;
        @JsonProperty("matchList")
        public ArrayList<CompetitionList.DataEntity.CompetitionListEntity> matchList;

        @Override
        public String toString() {
            // Calls toString on each list directly, so all three lists must be non-null when this
            // runs; a response missing any of them throws NullPointerException here.
            return "Data{" +
                    "mTopLineList=" + mTopLineList.toString() +
                    ", mProductList=" + mProductList.toString() +
                    ", matchList=" + matchList.toString() +
                    '}';
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class Product{

            /**
             * The JSON key productName binds to a field named swBean, so the product's name text
             * lands in swBean and is printed under that label.
             */
            @JsonProperty("productName")
            public String swBean;
            @JsonProperty("imageUrl")
            public String  imageUrl;

            @Override
            public String toString() {
                return "Product{" +
                        "swBean=" + swBean +
                        ", imageUrl='" + imageUrl + '\'' +
                        '}';
            }
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class TopLine{

            /**
             * topLineType is a plain int code; this class does not interpret its values.
             */
            @JsonProperty("topLineType")
            public int topLineType;
            @JsonProperty("title")
            public String title;

            @Override
            public String toString() {
                return "TopLine{" +
                        "topLineType=" + topLineType +
                        ", title='" + title + '\'' +
                        '}';
            }
        }
    }
}
