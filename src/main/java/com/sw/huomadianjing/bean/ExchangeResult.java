/*
 * Maps the response to an exchange settlement request and converts it into an OrderResult. The
 * data object carries a result code, an optional body of payment parameters, a payNo and a
 * disburseNo. orderInfo2OrderResult copies these, together with the message field from the base
 * class, into a new OrderResult. An absent body or payNo becomes an empty string.
 */
package com.sw.huomadianjing.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.evredex.rechargesdk.entity.OrderResult;

/**
 * 描述：兑换结算实体类
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ExchangeResult extends BaseResult {
    /**
     * Filled from the data key. orderInfo2OrderResult and toString both read it without a null
     * check, so it must be present.
     */
    @JsonProperty("data")
    public data mExchangeData;


    /**
     * 描述：订单实体类转换为订单返回基类
     *
     * @return the order result
     */
    public OrderResult orderInfo2OrderResult() {
        OrderResult orderResult = new OrderResult();
        // body.toString() gives the full multi-field Body text, not only the inner body string. A
        // missing body becomes an empty string.
        orderResult.setBody(mExchangeData.body == null ? "" : mExchangeData.body.toString());
        // Reads result.code directly, so result must be non-null. The code string is passed
        // through unchanged.
        orderResult.setCode(mExchangeData.result.code);
        // disburseNo is copied as-is and may be null, unlike payNo, which is replaced by an empty
        // string when missing.
        orderResult.setDisburseNo(mExchangeData.disburseNo);
        orderResult.setMsg(message);
        orderResult.setPayNo(mExchangeData.payNo == null ? "" : mExchangeData.payNo);
        // The server callback URL comes from the body's notify_url, or is an empty string when no
        // body was sent.
        orderResult.setServerCallbackUrl(mExchangeData.body == null ? "" : mExchangeData.body.notify_url);
        return orderResult;
    }


    @Override
    public String toString() {
        // Calls mExchangeData.toString(), which in turn calls result.toString(), so both data and
        // result must be present. body may be null and prints as null.
        return "ExchangeResult{" +
                "userInfo=" + mExchangeData.toString() +
                '}';
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class data {
        @JsonProperty("result")
        public Result result;
        @JsonProperty("body")
        public Body body;
        @JsonProperty("payNo")
        public String payNo;
        @JsonProperty("disburseNo")
        public String disburseNo;

        @Override
        public String toString() {
            return "Data{" +
                    "result=" + result.toString() +
                    ", body=" + body +
                    ", payNo='" + payNo + '\'' +
                    ", disburseNo='" + disburseNo + '\'' +
                    '}';
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class Body {

            /**
             * Payment parameters are kept as the strings received, including total_fee and sign.
             * Nothing here parses, verifies or re-signs them.
             */
            @JsonProperty("body")
            public String body;
            @JsonProperty("out_trade_no")
            public String out_trade_no;
            @JsonProperty("partner")
            public String partner;
            @JsonProperty("subject")
            public String subject;
            @JsonProperty("_input_charset")
            public String _input_charset;
            @JsonProperty("service")
            public String service;
            @JsonProperty("total_fee")
            public String total_fee;
            @JsonProperty("sign")
            public String sign;
            @JsonProperty("payment_type")
            public String payment_type;
            @JsonProperty("notify_url")
            public String notify_url;
            @JsonProperty("sign_type")
            public String sign_type;
            @JsonProperty("seller_id")
            public String seller_id;

            @Override
            public String toString() {
                return "Body{" +
                        "payment_type='" + payment_type + '\'' +
                        ", out_trade_no='" + out_trade_no + '\'' +
                        ", partner='" + partner + '\'' +
                        ", subject='" + subject + '\'' +
                        ", _input_charset='" + _input_charset + '\'' +
                        ", service='" + service + '\'' +
                        ", total_fee='" + total_fee + '\'' +
                        ", sign='" + sign + '\'' +
                        ", body='" + body + '\'' +
                        ", notify_url='" + notify_url + '\'' +
                        ", sign_type='" + sign_type + '\'' +
                        ", seller_id='" + seller_id + '\'' +
                        '}';
            }
        }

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
    }
}
