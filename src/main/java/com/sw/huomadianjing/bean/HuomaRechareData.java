/*
 * Builds the recharge SDK's RechargeData in one step. A Builder collects the good name and amount
 * plus an optional partner, key and user name. build() copies them into an immutable
 * HuomaRechareData and converts it at once, so callers only ever receive the RechargeData. PayWay
 * supplies the numeric codes that make up the default payment-type string.
 */
package com.sw.huomadianjing.bean;

import android.support.annotation.NonNull;

import com.evredex.rechargesdk.entity.RechargeData;
import com.sw.huomadianjing.utils.PrefsUtils;

public class HuomaRechareData {
    private final String goodName;
    private final double money;
    private final String partner;
    private final String md5Key;
    private final String userName;
    private final String payTypes;

    private HuomaRechareData(Builder builder){
        goodName = builder.goodName;
        money = builder.money;
        partner = builder.partner;
        md5Key = builder.md5Key;
        userName = builder.userName;
        payTypes = builder.payTypes;
    }


    private RechargeData toRechargeData(){
        RechargeData data = new RechargeData();
        data.setGoodName(goodName);
        data.setMoney(money);
        data.setMd5Key(md5Key);
        // partner is kept as a String but the SDK takes an int, so a non-numeric partner makes
        // parseInt throw NumberFormatException inside build(); the default "000000" becomes 0.
        data.setPartner(Integer.parseInt(partner));
        data.setPayTypes(payTypes);
        data.setUserName(userName);
        return data;
    }

    public static class Builder{

        private  final String goodName;
        private  final double money;
        private  String partner = "000000";
        private  String md5Key = "YOUR_MD5_KEY";
        /**
         * Read from preferences when the Builder is constructed, not when build() runs, so a value
         * stored afterwards is not seen by an existing Builder.
         */
        private  String userName = PrefsUtils.getString("kedouId");
        /**
         * No setter exists for this, so each build carries these codes joined with "|" in this
         * order, giving "10018|10026|10011"; PAYMODE_MQQPAY is not included.
         */
        private String payTypes =
                PayWay.PAYMODE_BALANCE.of() + "|" + PayWay.PAYMODE_ALIPAY.of() + "|" + PayWay.PAYMODE_WXPAY.of();

        public Builder(@NonNull String goodName ,@NonNull double money){
            this.goodName = goodName;
            this.money = money;
        }

        public Builder setPartner(String partner){
            this.partner = partner;
            return this;
        }

        public Builder setMd5Key(String md5Key){
            this.md5Key = md5Key;
            return this;
        }

        public Builder setUserName(String userName){
            this.userName = userName;
            return this;
        }

        public RechargeData build(){
            return new HuomaRechareData(this).toRechargeData();
        }

    }

    enum PayWay {
        PAYMODE_ALIPAY (10026),  // 支付宝转账
        PAYMODE_WXPAY (10011),  // 微信APP支付
        PAYMODE_MQQPAY (10013),  //手机QQ支付
        PAYMODE_BALANCE(10018); //平台余额支付

        private int code;

        PayWay(int code){
            this.code = code;
        }

        public int of(){
            return code;
        }
    }
}
