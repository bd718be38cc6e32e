/*
 * Holds immutable payment settings assembled through the nested Builder. Order id, subject and two
 * PresenterLifecycle listeners come from the Builder constructor, while the app id, SDK version
 * string and debug flag start from defaults that chained setters may override.
 */
package com.sw.huomadianjing.utils;

import com.sw.huomadianjing.base.PresenterLifecycle;

public class PayConfig {

    public static class Builder {
        private final String orderId;
        private final String subject;
        private String appId = "YOUR_WECHAT_APP_ID";
        private String sdkVersion = "SWPaySDK/3.1.1";
        private boolean debug = false;
        private PresenterLifecycle listener;

        private PresenterLifecycle resultListener;

        public Builder(String orderId, String subject, PresenterLifecycle listener, PresenterLifecycle resultListener) {
            this.orderId = orderId;
            this.subject = subject;
            this.listener = listener;
            this.resultListener = resultListener;
        }

        /**
         * Setters return the Builder so calls can be chained before build().
         */
        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setSdkVersion(String sdkVersion) {
            this.sdkVersion = sdkVersion;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        /**
         * Each call copies the Builder's current values into a new object, so later setter calls
         * do not change configs already built.
         */
        public PayConfig build() {
            return new PayConfig(this);
        }
    }

    private final String orderId;
    private final String subject;
    private final String appId;
    private final String sdkVersion;
    private final boolean debug;
    private final PresenterLifecycle listener;
    private final PresenterLifecycle resultListener;//成功还是失败的回调

    /**
     * Private, so the Builder is the only way to create an instance.
     */
    private PayConfig(Builder builder) {
        orderId = builder.orderId;
        subject = builder.subject;
        appId = builder.appId;
        sdkVersion = builder.sdkVersion;
        debug = builder.debug;
        listener = builder.listener;
        resultListener = builder.resultListener;
    }
    private void init() {

    }

}
