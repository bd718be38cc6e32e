package com.sw.huomadianjing.module.wo.ui;

import com.sw.huomadianjing.R;
import com.sw.huomadianjing.annotation.ActivityFragmentInject;
import com.sw.huomadianjing.base.BaseActivity;
import com.sw.huomadianjing.base.PresenterLifecycle;

/**
 * Sets only the injected layout, toolbar title and swipe-to-close. initViews adds nothing.
 */
@ActivityFragmentInject(contentViewId = R.layout.activity_agreement,
        toolbarTitle = R.id.title,
        enableSlidr = true)
public class HtmlStoreActivity extends BaseActivity<PresenterLifecycle> {

    @Override
    protected void initViews() {
    }
}
