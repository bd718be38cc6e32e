/*
 * Orders NameValuePair objects by name without regard to case, for sorting request parameters.
 */
package com.evredex.rechargesdk.utils;

import java.util.Comparator;

import org.apache.http.NameValuePair;

/**
 * 根据键值名称对请求参数排序
 */
final class NameValuePairComparator implements Comparator
{
    /**
     * 比较两个NameValuePair名称的大小
     * @param obj1 NameValuePair1
     * @param obj2 NameValuePair2
     */
    @Override
    public final int compare(Object obj1, Object obj2)
    {
        NameValuePair pair1 = (NameValuePair) obj1;
        NameValuePair pair2 = (NameValuePair) obj2;
        // Arguments that are not NameValuePair throw ClassCastException from the casts; names
        // differing only in case, such as "Key" and "key", compare as 0.
        return pair1.getName().compareToIgnoreCase(pair2.getName());
    }
}
