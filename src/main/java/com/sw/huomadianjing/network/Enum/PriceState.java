/*
 * Prize states indexed 1 to 8, each with its display text; valueOf(int) maps an index back to its
 * state. PLZ_WAIT, SENDING and SEND_FAILED share the same text, so the text cannot tell them
 * apart. CAN_GET and REINPUT text carries trailing spaces.
 */
package com.sw.huomadianjing.network.Enum;

public enum  PriceState {
    CAN_GET("可领取  ",1),
    PLZ_WAIT("待发放",2),
    HAD_GOT("已领取",3),
    USELESS("已作废",4),
    SENDING("待发放",5),
    SEND_FAILED("待发放",6),
    OUT_OF_DATE("已过期",7),
    REINPUT("重填  ",8);

    private String text;
    private int index;

    PriceState(String state, int index){
        this.text = state;
        this.index = index;
    }


    public static PriceState valueOf(int index){
        switch (index){
            case 1:
                return CAN_GET;
            case 2:
                return PLZ_WAIT;
            case 3:
                return HAD_GOT;
            case 4:
                return USELESS;
            case 5:
                return SENDING;
            case 6:
                return SEND_FAILED;
            case 7:
                return OUT_OF_DATE;
            case 8:
                return REINPUT;
        }
        // Indexes outside 1 to 8 become OUT_OF_DATE; for example, valueOf(0) returns OUT_OF_DATE.
        return OUT_OF_DATE;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
