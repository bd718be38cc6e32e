package com.sw.huomadianjing.utils;

/**
 * Shared helper kept by CityDataManager while it sorts the city list.
 */
public class SortHelper {

    private static SortHelper instance;

    public static synchronized SortHelper getInstance() {
        if (instance == null) {
            instance = new SortHelper();
        }
        return instance;
    }
}
