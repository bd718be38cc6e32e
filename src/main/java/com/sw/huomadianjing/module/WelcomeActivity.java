/*
 * Shows a swipeable guide of three full-screen images, with a row of three indicator dots whose
 * first dot starts selected. The page-change listener and the start button listener are built with
 * this activity. The optional upgrade info from the splash screen is read from the intent into a
 * field.
 */
package com.sw.huomadianjing.module;

import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sw.huomadianjing.R;
import com.sw.huomadianjing.annotation.ActivityFragmentInject;
import com.sw.huomadianjing.base.BaseActivity;
import com.sw.huomadianjing.bean.VersionInfo;
import com.sw.huomadianjing.widget.ViewPagerAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/*
 *
 * 欢迎界面
 *
 */
@ActivityFragmentInject(
  contentViewId = R.layout.activity_welcome
)
public class WelcomeActivity extends BaseActivity {
  private List<View> pageViews;
  private ViewPager viewPager;
  LinearLayout dotsLayout;
  ImageView startButton;
  VersionInfo.AppVersion upgradeInfo;

  @Override
  protected void initViews() {
    viewPager = (ViewPager) findViewById(R.id.vp_welcome);
    dotsLayout = (LinearLayout) findViewById(R.id.guide_dots);
    startButton = (ImageView) findViewById(R.id.guide_btn);

    initPages();
    viewPager.setAdapter(new ViewPagerAdapter(pageViews));
    // SplashActivity adds the "upgrade" extra only when it has version info, so this field can be
    // null.
    upgradeInfo = (VersionInfo.AppVersion) getIntent().getSerializableExtra("upgrade");

    viewPager.addOnPageChangeListener(new WelcomePageChangeListener(this));
    startButton.setOnClickListener(new WelcomeStartListener(this));
  }

  private void initPages() {
    pageViews = new ArrayList<>();
    // The dot count passed to addDots below must match this array's length for dots and pages to
    // line up.
    int[] welcomeImages = {R.drawable.wel_1, R.drawable.wel_2, R.drawable.wel_3};
    for(int i = 0; i < welcomeImages.length; i++) {
      View pageView = createPageView(welcomeImages[i]);
      pageViews.add(pageView);
    }
    // Fixed at 3 to match the three images; a count of 0 would make getChildAt(0) return null.
    addDots(3);
  }

  private View createPageView(int resId) {
    // With a null parent, the root layout parameters of item_wel are not applied; the ViewPager
    // adapter lays the page out.
    View pageView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_wel, null);
    ImageView imageView = (ImageView) pageView.findViewById(R.id.iguide_img);
    imageView.setImageResource(resId);

    return pageView;
  }

  private void addDots(int count) {
    for(int i = 0; i < count; i++) {
      dotsLayout.addView(createDotView());
    }
    // The first page is selected at start, so only dot 0 is marked; the page-change listener must
    // move the selection.
    dotsLayout.getChildAt(0).setSelected(true);
  }

  private View createDotView() {
    return LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_dot, null);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onResume() {
    super.onResume();
    MobclickAgent.onPageStart("WelcomeActivity"); //统计页面
    MobclickAgent.onResume(this);          //统计时长
  }

  @Override
  public void onPause() {
    super.onPause();
    MobclickAgent.onPageEnd("WelcomeActivity"); // 保证 onPageEnd 在onPause 之前调用,因为 onPause 中会保存信息
    MobclickAgent.onPause(this);
  }
}
