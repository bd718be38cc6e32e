/*
 * Compares NameValuePair objects by name without regard to case, giving the same ordering as
 * NameValuePairComparator.
 */
package com.evredex.rechargesdk.utils;

import java.util.Comparator;

import org.apache.http.NameValuePair;

/**
 * 排序比较器
 */
final class ParamSortComparator implements Comparator
{
    @Override
    public final int compare(Object o1, Object o2)
    {
    	NameValuePair first = (NameValuePair) o1;
    	NameValuePair second = (NameValuePair) o2;
        // Names equal apart from case give 0, so a stable sort keeps them in input order.
        return first.getName().compareToIgnoreCase(second.getName());
    }
}
