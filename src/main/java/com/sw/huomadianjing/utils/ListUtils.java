/*
 * Static list helpers that treat a null list as empty where they can: they measure and test lists,
 * compare them element by element with ObjectUtils.equal, join string lists through
 * TextUtils.join, add elements only when absent or non-null, remove repeats in place, find an
 * element's neighbours through ArrayUtils and return reversed copies. Methods that add or remove
 * change the list passed in, so that list must be mutable.
 */
package com.sw.huomadianjing.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 集合工具类
 */

public class ListUtils {

    public static final String SEPARATOR = ",";

    private ListUtils() {
        throw new AssertionError();
    }

    /**
     * 获取集合大小，集合为 null 时返回 0
     */
    public static <V> int getSize(List<V> list) {
        return list == null ? 0 : list.size();
    }

    /**
     * 集合是否为空
     *
     * @return {@code true}: 集合为空<br>{@code false}: 集合不为空
     */
    public static <V> boolean isEmpty(List<V> list) {
        return list == null || list.size() == 0;
    }

    /**
     * 判断list1和list2 是否相等
     */
    public static <V> boolean isEqual(ArrayList<V> list1, ArrayList<V> list2) {
        // Both null gives true and exactly one null gives false. Otherwise the sizes must match
        // and elements are compared in order, so [a, b] against [b, a] returns false at index 0.
        boolean mark = false;
        if (list1 == null) {
            mark = list2 == null;
        } else if (list2 != null) {
            if (list1.size() == list2.size()) {
                for (int i = 0; i < list1.size(); i++) {
                    if (!ObjectUtils.equal(list1.get(i), list2.get(i))) {
                        return mark;
                    }
                }
                mark = true;
            }
        }
        return mark;
    }

    /**
     * 将集合转成字符串，每个元素以英文的","做分割
     */
    public static String joinWithComma(List<String> list) {
        return ListUtils.join(list, SEPARATOR);
    }


    /**
     * 将集合转成字符串，每个元素以参数分割符做分割
     */
    public static String join(List<String> list, char separator) {
        return join(list, new String(new char[]{separator}));
    }


    /**
     * 将集合转成字符串，每个元素以参数分割符做分割
     */
    public static String join(List<String> list, String separator) {
        // A null list yields an empty string rather than an exception.
        return list == null ? "" : TextUtils.join(separator, list);
    }


    /**
     * 向集合中添加数据，如果数据已在集合中忽略
     *
     * @return 若添加成功，则为 true；若添加失败，则为 false。
     */
    public static <V> boolean addUnique(List<V> list, V element) {
        // Short-circuits, so a null list, or an element already present by equals through
        // contains, returns false without calling add.
        return list != null && !list.contains(element) && list.add(element);
    }


    /**
     * 将一个集合的元素添加到另外一个集合中，如果两个集合有重复的元素则忽略
     *
     * @param self     被添加集合
     * @param elements 需要添加的集合
     * @return 成功添加的个数
     */
    public static <V> int addAllUnique(List<V> self, List<V> elements) {
        int count;
        if (self == null || isEmpty(elements)) {
            count = 0;
        } else {
            int preCount = self.size();
            for (V v : elements) {
                if (!self.contains(v)) {
                    self.add(v);
                }
            }
            // The count is the growth in size, so repeats inside elements are added only once:
            // self [a] with elements [a, b, b] adds only b and returns 1.
            count = self.size() - preCount;
        }
        return count;
    }

    /**
     * 同一个集合元素去重
     *
     * @param self 需要去掉重复元素的集合
     * @return 返回去掉重复元素的个数
     */
    public static <V> int removeDuplicates(List<V> self) {
        int count = 0;
        if (!isEmpty(self)) {
            int preCount = self.size();
            int k = self.size();
            for (int i = 0; i < k; i++) {
                for (int j = i + 1; j < k; j++) {
                    Object o = self.get(i);
                    if (ObjectUtils.equal(o, self.get(j))) {
                        self.remove(j);
                        k = self.size();
                        // Removing at j shifts the next element into j, so k is refreshed and j
                        // stepped back to test that element too. For [a, b, a, a] both trailing
                        // a's go, leaving [a, b] and a count of 2.
                        --j;
                    }
                }
            }
            count = preCount - self.size();
        }
        return count;
    }


    /**
     * 向一个集合中添加一个元素，元素不为空且添加成功
     *
     * @param list    集合
     * @param element 需要添加的元素
     * @return 是否添加成功
     */
    public static <V> boolean addNonNull(List<V> list, V element) {
        return list != null && element != null && list.add(element);
    }


    /**
     * 获取集合中此元素的前一个数据
     *
     * @param list 集合
     * @param e    集合中的某一个元素
     */
    public static <V> V findPrev(List<V> list, V e) {
        // Works on an array copy made by toArray and passes true to ArrayUtils.getPrevious; a null
        // list returns null.
        return list == null ? null : ArrayUtils.getPrevious((V[]) list.toArray(), e, true);
    }


    /**
     * 获取集合中此元素的下一个数据
     *
     * @param list 集合
     * @param e    集合中的某一个元素
     */
    public static <V> V findNext(List<V> list, V e) {
        return list == null ? null : ArrayUtils.getNext((V[]) list.toArray(), e, true);
    }


    /**
     * 集合反转
     *
     * @param list 集合
     */
    public static <V> List<V> reverse(List<V> list) {
        // An empty list is returned as the same object and null stays null. Otherwise a new
        // ArrayList is built and the input is left unchanged.
        if (isEmpty(list)) {
            return list;
        }

        List<V> copy = new ArrayList<>(list.size());
        for (int i = list.size() - 1; i >= 0; i--) {
            copy.add(list.get(i));
        }

        return copy;
    }
}
