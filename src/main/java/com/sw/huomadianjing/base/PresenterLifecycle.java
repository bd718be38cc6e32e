package com.sw.huomadianjing.base;

/**
 * BaseActivity and BaseFragment call these from their own onResume and onDestroy.
 */
public interface PresenterLifecycle {

    /** 界面 onResume 时调用 */
    void onResume();

    /** 界面销毁时调用 */
    void onDestroy();
}
