/*
 * Maps the exchange-catalogue response. The data object holds a swBean value and a list block. The
 * list block's rows become ExchangeEntity products that carry prices in beans and cash, VIP
 * variants, daily and stock limits, timing, and display settings. The swBean key appears at the
 * data level, the list level and the product level, and each field is filled only from its own
 * level. Unknown keys are skipped everywhere, so only the mapped keys are read. The classes hold
 * data and run no pricing or limit logic.
 */
package com.sw.huomadianjing.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * 描述：兑换商品列表
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ExchangeList extends BaseResult {
    @JsonProperty("data")
    public DataEntity data;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataEntity {
        /**
         * Boxed, so null when absent. This is separate from the swBean at the list level and the
         * swBean on each product.
         */
        @JsonProperty("swBean")
        public Integer swBean;
        /**
         * A single object, not an array. The product array sits one level deeper, under rows.
         */
        @JsonProperty("list")
        public ListEntity list;


        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class ListEntity {

            @JsonProperty("swBean")
            public Integer swBean;

            /**
             * swBean and userId at this level are boxed and null when absent.
             */
            @JsonProperty("userId")
            public Integer userId;

            /**
             * total and page arrive with the rows. No pageSize or pageTotal key is mapped at this
             * level, so those keys are skipped if sent.
             */
            @JsonProperty("total")
            public Integer total;
            @JsonProperty("page")
            public Integer page;

            /**
             * Null when the rows key is missing, so code that iterates over it has to check first.
             */
            @JsonProperty("rows")
            public List<ExchangeEntity> rows;

            /**
             * Holds data only. No limit, price or eligibility rule is evaluated in this class.
             */
            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class ExchangeEntity {
                /**
                 * The early identifier and count fields are boxed Integers that stay null when
                 * absent. Most later limit, price and flag fields are primitives that read 0, 0.0
                 * or false. A missing value therefore looks different depending on the field.
                 */
                @JsonProperty("productId")
                public Integer productId;
                @JsonProperty("productName")
                public String productName;
                @JsonProperty("catalog")
                public Integer catalog;
                @JsonProperty("gameId")
                public Integer gameId;
                /**
                 * state is a boxed Integer here, whereas the match types store state as a string.
                 */
                @JsonProperty("state")
                public Integer state;
                /**
                 * Product-level swBean, boxed. The primitive vipSwBean, blendSwBean and the cash
                 * fields below hold the VIP and mixed-payment amounts.
                 */
                @JsonProperty("swBean")
                public Integer swBean;
                /**
                 * price is a boxed Double, unlike money, vipMoney and blendMoney, which are
                 * primitive doubles and default to 0.0.
                 */
                @JsonProperty("price")
                public Double price;//商品现金价格

                @JsonProperty("changeType")
                public Integer changeType;
                /**
                 * beginDate and endDate are longs, while beginTime and endTime are strings. The
                 * class does not convert between them or check one against the other.
                 */
                @JsonProperty("beginDate")
                public long beginDate;
                @JsonProperty("endDate")
                public long endDate;
                @JsonProperty("beginTime")
                public String beginTime;
                @JsonProperty("endTime")
                public String endTime;
                /**
                 * dayLimitCnt is boxed, while vipDayLimitCnt, userDayLimitCnt and
                 * vipUserDayLimitCnt below are primitive ints. A missing limit therefore reads as
                 * null in the first field and as 0 in the others.
                 */
                @JsonProperty("dayLimitCnt")
                public Integer dayLimitCnt;
                /**
                 * stockCnt, exchangeCnt, dayExchangeCnt and vipDayExchangeCnt are counts taken as
                 * received. No remaining stock is computed here, and freezeStockCnt is kept in a
                 * separate field.
                 */
                @JsonProperty("stockCnt")
                public Integer stockCnt;
                @JsonProperty("exchangeCnt")
                public Integer exchangeCnt;
                @JsonProperty("dayExchangeCnt")
                public Integer dayExchangeCnt;
                @JsonProperty("vipDayExchangeCnt")
                public Integer vipDayExchangeCnt;

                @JsonProperty("imageUrl")
                public String imageUrl;
                @JsonProperty("optUser")
                public String optUser;
                /**
                 * optTime is a long, and fmtOperate holds a separately supplied formatted text.
                 * Neither is derived from the other in this class.
                 */
                @JsonProperty("optTime")
                public long optTime;

                @JsonProperty("par")
                public Integer par;

                /**
                 * 配置商品使用平台
                 */
                @JsonProperty("platform")
                public int platform;

                /**
                 * 商品折扣率
                 */
                @JsonProperty("appDiscount")
                public double appDiscount;

                /**
                 * VIP每天限购数量
                 */
                @JsonProperty("vipDayLimitCnt")
                public int vipDayLimitCnt;

                /**
                 * 非VIP限购数
                 */
                @JsonProperty("userDayLimitCnt")
                public int userDayLimitCnt;

                /**
                 * VIP限购数
                 */
                @JsonProperty("vipUserDayLimitCnt")
                public int vipUserDayLimitCnt;

                /**
                 * 是否只允许VIP用户兑换
                 */
                @JsonProperty("onlyVip")
                public boolean onlyVip;


                /**
                 * 宝箱商品ID
                 */
                @JsonProperty("chestGoodsId")
                public String chestGoodsId;

                /**
                 * VIP购买一次商品需要的聚豆
                 */
                @JsonProperty("vipSwBean")
                public int vipSwBean;

                /**
                 * 普通用户购买一次商品需要的现金
                 */
                @JsonProperty("money")
                public double money;

                /**
                 * VIP会员购买一次商品需要的现金
                 */
                @JsonProperty("vipMoney")
                public double vipMoney;

                /**
                 * 商品排序
                 */
                @JsonProperty("sortIndex")
                public int sortIndex;


                /**
                 * sortIndexApp sits beside sortIndex as a second ordering value. Neither is used
                 * for sorting inside this class.
                 */
                @JsonProperty("sortIndexApp")
                public int sortIndexApp;

                /**
                 * 用户身份
                 */
                @JsonProperty("userType")
                public int userType;

                /**
                 * 混合支付时使用的聚豆
                 */
                @JsonProperty("blendSwBean")
                public int blendSwBean;

                /**
                 * 混合支付时使用的现金
                 */
                @JsonProperty("blendMoney")
                public double blendMoney;

                /**
                 * 被锁定的库存数量
                 */
                @JsonProperty("freezeStockCnt")
                public int freezeStockCnt;


                /**
                 * 描述
                 */
                @JsonProperty("description")
                public String description;


                /**
                 * 按钮文字
                 */
                @JsonProperty("buttonText")
                public String buttonText;

                /**
                 * 开始时间（毫秒数）
                 */
                @JsonProperty("startTimeMillis")
                public long startTimeMillis;

                /**
                 * 是否明亮样式
                 */
                @JsonProperty("isLightStyle")
                public boolean isLightStyle;

                /**
                 * 商品实时信息
                 */
                @JsonProperty("stock")
                public String stock;


                /**
                 * 商品是否可兑换
                 */
                @JsonProperty("changeState")
                public Integer changeState;

                /**
                 * 格式化后的操作时间
                 */
                @JsonProperty("fmtOperate")
                public String fmtOperate;

                /**
                 * 商品类别备注
                 */
                @JsonProperty("catalogRemark")
                public String catalogRemark;


                /**
                 * Prints every mapped field. gameId is placed at the end, not after catalog as in
                 * the declaration order.
                 */
                @Override
                public String toString() {
                    return "ExchangeEntity{" +
                            "productId=" + productId +
                            ", productName='" + productName + '\'' +
                            ", catalog=" + catalog +
                            ", state=" + state +
                            ", swBean=" + swBean +
                            ", price=" + price +
                            ", changeType=" + changeType +
                            ", beginDate=" + beginDate +
                            ", endDate=" + endDate +
                            ", beginTime='" + beginTime + '\'' +
                            ", endTime='" + endTime + '\'' +
                            ", dayLimitCnt=" + dayLimitCnt +
                            ", stockCnt=" + stockCnt +
                            ", exchangeCnt=" + exchangeCnt +
                            ", dayExchangeCnt=" + dayExchangeCnt +
                            ", vipDayExchangeCnt=" + vipDayExchangeCnt +
                            ", imageUrl='" + imageUrl + '\'' +
                            ", optUser='" + optUser + '\'' +
                            ", optTime=" + optTime +
                            ", par=" + par +
                            ", platform=" + platform +
                            ", appDiscount=" + appDiscount +
                            ", vipDayLimitCnt=" + vipDayLimitCnt +
                            ", userDayLimitCnt=" + userDayLimitCnt +
                            ", vipUserDayLimitCnt=" + vipUserDayLimitCnt +
                            ", onlyVip=" + onlyVip +
                            ", chestGoodsId='" + chestGoodsId + '\'' +
                            ", vipSwBean=" + vipSwBean +
                            ", money=" + money +
                            ", vipMoney=" + vipMoney +
                            ", sortIndex=" + sortIndex +
                            ", sortIndexApp=" + sortIndexApp +
                            ", userType=" + userType +
                            ", blendSwBean=" + blendSwBean +
                            ", blendMoney=" + blendMoney +
                            ", freezeStockCnt=" + freezeStockCnt +
                            ", description='" + description + '\'' +
                            ", buttonText='" + buttonText + '\'' +
                            ", startTimeMillis=" + startTimeMillis +
                            ", isLightStyle=" + isLightStyle +
                            ", stock='" + stock + '\'' +
                            ", changeState=" + changeState +
                            ", fmtOperate='" + fmtOperate + '\'' +
                            ", catalogRemark='" + catalogRemark + '\'' +
                            ", gameId=" + gameId +
                            '}';
                }
            }
        }
    }
}
