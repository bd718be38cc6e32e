// Stand-in for the Umeng share SDK's Config (com.umeng.socialize), which no Maven registry serves.
package com.umeng.socialize;

public class Config {
    public static boolean DEBUG = false;
}
