package com.sw.huomadianjing.utils;

/**
 * @Describe 一些数组的获取上一位下一位、空判断相关方法集合
 */

public class ArrayUtils {

    /**
     * 私有化默认初始化()方法（禁止外部对象实例化）
     */
    private ArrayUtils() {
        throw new AssertionError();
    }

    /**
     * Return whether array is empty or not.
     *
     * @param array The array.
     * @param <V>   The value type.
     * @return {@code true}: yes<br>{@code false}: no
     */
    public static <V> boolean isEmpty(V[] array) {
        return array == null || array.length == 0;
    }

    /**
     * Return the previous element of value.
     *
     * @param array     The array.
     * @param value     The value.
     * @param isCycle   True to return tail, otherwise the default value.
     * @param <V>       The value type.
     * @return the previous element of value
     */
    public static <V> V getPrevious(V[] array, V value, V defaultValue, boolean isCycle) {
        if (!isEmpty(array)) {//数组不为空
            int position = -1;
            for (int i = 0; i < array.length; i++) {
                if (ObjectUtils.equal(value, array[i])) {
                    position = i;
                    break;
                }
            }
            if (position != -1) {//非空数组找到了数字
                if (position == 0) {
                    return isCycle ? array[array.length - 1] : defaultValue;
                } else {
                    return array[position - 1];
                }
            }
        }
        return defaultValue;
    }

    /**
     * Return the next element of value.
     *
     * @param array     The array.
     * @param value     The value.
     * @param isCycle   True to return head, otherwise the default value.
     * @param <V>       The value type.
     * @return the next element of value
     */
    public static <V> V getNext(V[] array, V value, V defaultValue, boolean isCycle) {
        if (!isEmpty(array)) {
            int position = -1;
            for (int i = 0; i < array.length; i++) {
                if (ObjectUtils.equal(value, array[i])) {
                    position = i;
                    break;
                }
            }
            if (position != -1) {
                if (position == array.length - 1) {
                    return isCycle ? array[0] : defaultValue;
                } else {
                    return array[position + 1];
                }
            }
        }
        return defaultValue;
    }

    /**
     * Return the previous element of value.
     *
     * @param array     The array.
     * @param value     The value.
     * @param isCycle   True to return tail, otherwise null.
     * @param <V>       The value type.
     * @return the previous element of value
     */
    public static <V> V getPrevious(final V[] array, final V value, final boolean isCycle) {
        return getPrevious(array, value, null, isCycle);
    }

    /**
     * Return the next element of value.
     *
     * @param array     The array.
     * @param value     The value.
     * @param isCycle   True to return head, otherwise null.
     * @param <V>       The value type.
     * @return the next element of value
     */
    public static <V> V getNext(final V[] array, final V value, final boolean isCycle) {
        return getNext(array, value, null, isCycle);
    }

    /**
     * Return the previous element of value.
     *
     * @param array        The array.
     * @param value        The value.
     * @param defaultValue The default value if there is no previous element.
     * @param isCycle      True to return tail, otherwise the default value.
     * @return the previous element of value
     * @throws IllegalArgumentException If the array is empty.
     */
    public static long getPrevious(final long[] array,
                                   final long value,
                                   final long defaultValue,
                                   final boolean isCycle) {
        if (array.length == 0) {
            throw new IllegalArgumentException("The length of source array must be greater than 0.");
        }
        return getPrevious(ObjectUtils.boxLongs(array), value, defaultValue, isCycle);
    }

    /**
     * Return the next element of value.
     *
     * @param array        The array.
     * @param value        The value.
     * @param defaultValue The default value if there is no next element.
     * @param isCycle      True to return head, otherwise the default value.
     * @return the next element of value
     * @throws IllegalArgumentException If the array is empty.
     */
    public static long getNext(final long[] array,
                               final long value,
                               final long defaultValue,
                               final boolean isCycle) {
        if (array.length == 0) {
            throw new IllegalArgumentException("The length of source array must be greater than 0.");
        }
        return getNext(ObjectUtils.boxLongs(array), value, defaultValue, isCycle);
    }

    /**
     * Return the previous element of value.
     *
     * @param array        The array.
     * @param value        The value.
     * @param defaultValue The default value if there is no previous element.
     * @param isCycle      True to return tail, otherwise the default value.
     * @return the previous element of value
     * @throws IllegalArgumentException If the array is empty.
     */
    public static int getPrevious(final int[] array,
                                  final int value,
                                  final int defaultValue,final boolean isCycle) {
        if (array.length == 0) {
            throw new IllegalArgumentException("The length of source array must be greater than 0.");
        }
        return getPrevious(ObjectUtils.boxInts(array), value, defaultValue, isCycle);
    }

    /**
     * Return the next element of value.
     *
     * @param array        The array.
     * @param value        The value.
     * @param defaultValue The default value if there is no next element.
     * @param isCycle      True to return head, otherwise the default value.
     * @return the next element of value
     * @throws IllegalArgumentException If the array is empty.
     */
    public static int getNext(final int[] array,
                              final int value,
                              final int defaultValue,final boolean isCycle) {
        if (array.length == 0) {
            throw new IllegalArgumentException("The length of source array must be greater than 0.");
        }
        return getNext(ObjectUtils.boxInts(array), value, defaultValue,isCycle);
    }

}
