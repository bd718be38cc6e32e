package com.sw.huomadianjing.wxapi;

import android.app.Activity;

/**
 * WeChat's callback screen for this package. LoginPresenter keeps the view as one when a WeChat
 * code is given.
 */
public class WXEntryActivity extends Activity {
}
