/*
 * Shows one fragment chosen by the FragmentType in the "type" extra: PrizeFragment for PRICE or
 * UserInfoFragment for PEERSONALINFO, added to rl_parent. The activity stores itself in the static
 * instance only when one of those two fragments is added. It forwards results for request code 30
 * to the prize fragment.
 */
package com.sw.huomadianjing.module.wo.ui;

import android.content.Intent;
import android.support.v4.app.FragmentTransaction;

import com.sw.huomadianjing.R;
import com.sw.huomadianjing.annotation.ActivityFragmentInject;
import com.sw.huomadianjing.base.BaseActivity;
import com.sw.huomadianjing.base.BaseFragment;
import com.sw.huomadianjing.module.prize.ui.PrizeFragment;
import com.sw.huomadianjing.network.Enum.FragmentType;
import com.umeng.analytics.MobclickAgent;

@ActivityFragmentInject(contentViewId = R.layout.activity_userinfo,
        enableSlidr = true,
        hasNavigationView = false)
public class UserinfoActivity extends BaseActivity {

    private BaseFragment currentFragment;
    public static UserinfoActivity instance;

    @Override
    protected void initViews() {
        // The extra must be present, because switching on a null enum throws NullPointerException.
        FragmentType type = (FragmentType) getIntent().getSerializableExtra("type");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        switch (type) {
            case PRICE:
                currentFragment = PrizeFragment.newInstance("奖品");
                transaction.add(R.id.rl_parent, currentFragment);
                transaction.commit();
                instance = this;
                break;
            case PEERSONALINFO:
                currentFragment = UserInfoFragment.newInstance(new String[]{"领奖信息"});
                transaction.add(R.id.rl_parent, currentFragment);
                transaction.commit();
                instance = this;
                break;
            // Any other type leaves rl_parent empty and instance unchanged.
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("UserinfoActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("UserinfoActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 30, and only while a PrizeFragment is shown, is forwarded; every other
        // result stops at the base class.
        if (30 == requestCode) {
            if (currentFragment instanceof PrizeFragment) {
                currentFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
