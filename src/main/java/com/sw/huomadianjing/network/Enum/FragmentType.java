/*
 * Names three fragment kinds; the enum is declared Serializable explicitly.
 */
package com.sw.huomadianjing.network.Enum;

import java.io.Serializable;

/**
 * Application's fragment type 当前应用的碎片类型
 */
public enum  FragmentType implements Serializable{
    BINDEDACCOUNT,
    PRICE,
    PEERSONALINFO,
}
