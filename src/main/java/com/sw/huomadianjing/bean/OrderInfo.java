/*
 * Maps an order response and converts it into the recharge SDK's OrderResult.
 * OrderInfo2OrderResult reads the result code, disburse number and pay number from data, copies
 * message, and flattens the body map into a JSON string through mapToString. data and data.result
 * must be present before that conversion is called.
 */
package com.sw.huomadianjing.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.evredex.rechargesdk.entity.OrderResult;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderInfo extends BaseResult {

    @JsonProperty("data")
    public DataInfo data;

    @JsonProperty("message")
    public String message;

    @Override
    public String toString() {
        return "OrderInfo{" +
                "Data=" + data +
                ", message='" + message + '\'' +
                '}';
    }

    // Writes the map as a flat JSON object with quoted string values.
    private String mapToString(Map<String,String> map) {
        Set<String> set =  map.keySet();
        // An empty map returns "{}" early, since the trailing-comma trim below assumes at least
        // one entry was written.
        if (set.isEmpty()) {
            return "{}";
        }
        StringBuilder json = new StringBuilder();
        json.append("{");
        for(String key:set){
            String value = String.valueOf(map.get(key));
            // Only double quotes are escaped. A null value is written as "null".
            value = value.replace("\"","\\\"");
            json.append("\"").append(key).append("\"").append(":").append("\"").append(value).append("\"").append(",");
        }
        // Drops the last comma before closing. For a map a=1 and b=x"y the builder holds
        // {"a":"1","b":"x\"y", and the result is {"a":"1","b":"x\"y"}. Key order follows the map's
        // iteration order.
        return json.toString().substring(0, json.toString().length() -1) + "}";

    }

    public OrderResult OrderInfo2OrderResult(){
        OrderResult result = new OrderResult();
        // A null body becomes an empty string rather than "{}", so OrderResult receives different
        // forms for a missing body and an empty one.
        result.setBody(data.body == null? "" : mapToString(data.body));
        // data and data.result are read without a null check, so a response without them throws
        // NullPointerException here.
        result.setCode(data.result.code);
        result.setDisburseNo(data.disburseNo);
        result.setMsg(message);
        // payNo is replaced by "" when null, while disburseNo above is passed through as is,
        // including null.
        result.setPayNo(data.payNo == null? "" : data.payNo);
        return result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataInfo implements Serializable {

        @JsonProperty("disburseNo")
        public String disburseNo;


        @JsonProperty("payNo")
        public String payNo;
        @JsonProperty("result")
        public ResultInfo result;
        /**
         * Jackson fills this from a JSON object, binding each value to a String.
         */
        @JsonProperty("body")
        public Map<String,String> body;



        @Override
        public String toString() {
            // result and body are dereferenced, so printing a DataInfo with either of them missing
            // throws NullPointerException.
            return "DataInfo{" +
                    "result:" + result.toString() +
                    ", body:"  + body.toString() +
                    ", payNo:'" + payNo + '\'' +
                    ", disburseNo:'" + disburseNo + '\'' +
                    '}';
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class ResultInfo  implements Serializable {

            @JsonProperty("code")
            public String code;


            @Override
            public String toString() {
                return "ResultInfo{" +
                        "code:'" + code + '\'' +
                        '}';
            }
        }

    }
}
