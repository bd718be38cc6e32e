/*
 * Jackson model for a user profile reply whose "data" also carries payment-order fields:
 * disburseNo, payNo, a result code and a raw body map. orderInfo2OrderResult turns those order
 * fields into the recharge SDK's OrderResult and uses mapToString to flatten the body map into a
 * JSON-like string. Profile and order fields share one DataEntity, so either kind of reply parses
 * into the same class and the fields not sent stay null or 0.
 */
package com.sw.huomadianjing.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.evredex.rechargesdk.entity.OrderResult;

import java.util.Map;
import java.util.Set;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UserPersonalInfo extends BaseResult {
    @JsonProperty("data")
    public DataEntity data;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataEntity {
        @JsonProperty("realName")
        public String realName;
        @JsonProperty("idCard")
        public String idCard;
        @JsonProperty("idCardPic")
        public String idCardPic;
        @JsonProperty("mobile")
        public String mobile;
        /**
         * Primitive, so a profile without accountType reads as 0.
         */
        @JsonProperty("accountType")
        public int accountType;
        @JsonProperty("remark")
        public String remark;
        @JsonProperty("state")
        public String state;
        @JsonProperty("userId")
        public int userId;
        @JsonProperty("account")
        public String account;

        @JsonProperty("disburseNo")
        public String disburseNo;
        @JsonProperty("payNo")
        public String payNo;
        @JsonProperty("result")
        public Result result;
        /**
         * Raw Map; mapToString writes every value as its String form, so a non-string value is
         * written as text.
         */
        @JsonProperty("body")
        public Map body;


        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class Result {
            @JsonProperty("code")
            public String code;

            @Override
            public String toString() {
                return "result{" +
                        "code=" + code +
                        '}';
            }
        }

        @Override
        public String toString() {
            return "DataEntity{" +
                    "realName='" + realName + '\'' +
                    ", idCard='" + idCard + '\'' +
                    ", idCardPic='" + idCardPic + '\'' +
                    ", mobile='" + mobile + '\'' +
                    ", accountType=" + accountType +
                    ", remark='" + remark + '\'' +
                    ", state='" + state + '\'' +
                    ", userId=" + userId +
                    ", account='" + account + '\'' +
                    ", idCardPic='" + idCardPic + '\'' +
                    '}';
        }
    }


    /**
     * Calls data.toString() directly, so it throws a NullPointerException when "data" was absent.
     */
    @Override
    public String toString() {
        return "UserPersonalInfo{" +
                "Data=" + data.toString() +
                '}';
    }

    /**
     * Writes the map as a flat JSON object in key-set order. Double quotes in values are escaped;
     * keys are written as they are. {a=1, b=x"y} may give {"a":"1","b":"x\"y"}, an empty map gives
     * {}, and a null value is written as "null".
     */
    private String mapToString(Map<String, String> map) {
        Set<String> keys = map.keySet();
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        for (String key : keys) {
            // The raw cast lets get take the key without typing it; String.valueOf turns
            // non-string values and null into text before the quotes are escaped.
            String value = String.valueOf(((Map<?, ?>) map).get(key)).replace("\"", "\\\"");
            builder.append("\"").append(key).append("\"").append(":").append("\"").append(value).append("\"").append(",");
        }
        // drop the trailing comma, if any entry was written
        if (keys.isEmpty()) {
            return builder.toString() + "}";
        }
        // Cuts off the last character, which is the comma appended after the final entry.
        return builder.toString().substring(0, builder.toString().length() - 1) + "}";
    }

    /**
     * Requires data and data.result to be non-null, since both are dereferenced without checks.
     * Body and payNo fall back to empty strings when null, while disburseNo is passed on as is and
     * may be null.
     */
    public OrderResult orderInfo2OrderResult() {
        OrderResult result = new OrderResult();
        result.setBody(data.body == null ? "" : mapToString(data.body));
        result.setCode(data.result.code);
        result.setDisburseNo(data.disburseNo);
        // message is not declared in this class but inherited, so the top-level reply message
        // becomes the order message.
        result.setMsg(message);
        result.setPayNo(data.payNo == null ? "" : data.payNo);
        return result;
    }
}
