/*
 * Null-tolerant helpers for equality, string conversion, boxing and unboxing of long and int
 * arrays, and ordering values with null first.
 */
package com.sw.huomadianjing.utils;

public class ObjectUtils {

    private ObjectUtils() {
        throw new AssertionError();
    }

    public static boolean equal(Object a, Object b) {
        // The identity test also covers both arguments being null; otherwise a non-null a decides
        // through its own equals.
        return (a == b) || (a == null ? b == null : a.equals(b));
    }


    public static String toStringOrEmpty(Object object) {
        return object == null ? "" : object instanceof String ? (String) object : object.toString();
    }


    public static Long[] boxLongs(long[] oldLongs) {
        Long[] boxedLongs = new Long[oldLongs.length];
        for (int i = 0; i < oldLongs.length; i++) {
            boxedLongs[i] = Long.valueOf(oldLongs[i]);
        }
        return boxedLongs;
    }


    public static long[] unboxLongs(Long[] oldLongs) {
        long[] unboxedLongs = new long[oldLongs.length];
        for (int i = 0; i < oldLongs.length; i++) {
            // Auto-unboxing throws NullPointerException on a null element, and unboxInts behaves
            // the same way.
            unboxedLongs[i] = oldLongs[i];
        }
        return unboxedLongs;
    }


    public static Integer[] boxInts(int[] oldInts) {
        Integer[] boxedInts = new Integer[oldInts.length];
        for (int i = 0; i < oldInts.length; i++) {
            boxedInts[i] = Integer.valueOf(oldInts[i]);
        }
        return boxedInts;
    }


    public static int[] unboxInts(Integer[] oldInts) {
        int[] unboxedInts = new int[oldInts.length];
        for (int i = 0; i < oldInts.length; i++) {
            unboxedInts[i] = oldInts[i];
        }
        return unboxedInts;
    }


    public static <V> int compareNullable(V lhs, V rhs) {
        if (lhs == null) {
            return rhs == null ? 0 : -1;
        } else {
            if (rhs == null) {
                return 1;
            }
            // null sorts before any non-null value. A non-null lhs is cast to raw Comparable, so a
            // type that does not implement Comparable throws ClassCastException.
            return ((Comparable) lhs).compareTo(rhs);
        }
    }
}
