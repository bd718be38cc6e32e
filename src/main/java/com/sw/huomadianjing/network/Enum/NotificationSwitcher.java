/*
 * Each constant is one bit of a combined switch value, and valueOf returns that bit. For example,
 * PRICE | APPLY_MATCH = 1 | 4 = 5 turns on only those two notifications.
 */
package com.sw.huomadianjing.network.Enum;

/**
 * 通知开关，一个通知开关对应一位，对应位为1表示开启对应通知的开关，0表示关闭对应通知的开关
 */
public enum NotificationSwitcher {
    PRICE(1),               //关联到第0位
    COMPETITION(2),         //关联到第1位
    APPLY_MATCH(4);         //关联到第2位

    private int noticeSwitch;

    NotificationSwitcher(int switcher) {
        this.noticeSwitch = switcher;
    }

    public static int valueOf(NotificationSwitcher switcher){
        switch (switcher){
            case PRICE:
                return 1;
            case COMPETITION:
                return 2;
            case APPLY_MATCH:
                return 4;
        }
        // Reached for no current constant; a null argument throws NullPointerException at the
        // switch instead.
        return -1;
    }
}
