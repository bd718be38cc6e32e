// Stand-in for the SwiftPass pay SDK's MainApplication constants (com.switfpass.pay), which no Maven registry serves.
package com.switfpass.pay;

public class MainApplication {
    /** The trade type of a WeChat in-app payment. */
    public static String WX_APP_TYPE = "wx_app";
}
