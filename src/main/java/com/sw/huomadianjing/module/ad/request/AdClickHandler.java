/*
 * Routes a tap on an ad to where it should go: a browser chooser, the in-app WebView screen, the
 * app store, or a page or tab of the main screen, chosen by the ad's openWay. getInstance stores
 * the Activity and ad in a shared singleton and clears banner mode, and handleClick then reads
 * that state through the private open methods. handleClick nulls the Activity when it finishes, so
 * each click needs a fresh getInstance call first. Banner mode must be set after getInstance,
 * because getInstance resets it to false.
 */
package com.sw.huomadianjing.module.ad.request;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.stetho.common.LogUtil;
import com.evredex.rechargesdk.utils.Md5Encrypt;
import com.sw.huomadianjing.bean.AdResult;
import com.sw.huomadianjing.module.MainActivity;
import com.sw.huomadianjing.module.MainPageStrategy.MainPageStrategyContext;
import com.sw.huomadianjing.module.MainPageStrategy.PageStrategy;
import com.sw.huomadianjing.module.competition.ui.MediaPlayerWebviewActivity;
import com.sw.huomadianjing.module.competition.ui.MoreCompetitionsActivity;
import com.sw.huomadianjing.module.wo.ui.AgreementActivity;
import com.sw.huomadianjing.module.wo.ui.SwBeanDetailActivity;
import com.sw.huomadianjing.module.wo.ui.VipStoreActivity;
import com.sw.huomadianjing.utils.DeviceUtils;
import com.sw.huomadianjing.utils.PrefsUtils;
import com.sw.huomadianjing.utils.UmengShareUtil;
import com.sw.huomadianjing.utils.User;

public final class AdClickHandler {

    /**
     * Each call replaces the Activity and the ad.
     */
    private static volatile AdClickHandler sInstance;

    /**
     * Private final ints with constant initializers are constant expressions, so they can serve as
     * case labels for openWay in handleClick.
     */
    private final int mCodeOne = 1;
    private final int mCodeTwo = 2;
    private final int mCodeThree = 3;
    private final int mCodeFour = 4;
    private final int mCodeFive = 5;
    private final int mCodeSix = 6;
    private final int mCodeSeven = 7;
    private final int mCodeEight = 8;
    private final int mCodeNine = 9;

    /**
     * Compared with ad.type in openWebPage to choose which query parameters are appended to the
     * URL.
     */
    private final int mTypeOne = 1;
    private final int mTypeTwo = 2;
    private final int mTypeThree = 3;

    /**
     * Case labels for ad.active in openActivePage.
     */
    private final int mSlotZero = 0;
    private final int mSlotOne = 1;
    private final int mSlotTwo = 2;
    private final int mSlotThree = 3;
    private final int mSlotFour = 4;
    private final int mSlotFive = 5;
    private final int mSlotSix = 6;
    private final int mSlotSeven = 7;


    /**
     * Cleared at the end of handleClick, so the open methods only work between getInstance and the
     * end of that call.
     */
    private Activity mActivity;
    /**
     * Set only inside openActivePage when a MainActivity method is needed, and cleared together
     * with mActivity.
     */
    MainActivity mMainActivity;
    /**
     * Static, so it always holds the ad from the most recent getInstance call.
     */
    private static AdResult.AdsEntity sAd;

    //是否为横幅广告模式
    private boolean mBannerMode = false;

    private AdClickHandler(Activity activity) {
        this.mActivity = activity;
    }

    public static AdClickHandler getInstance(Activity activity, AdResult.AdsEntity ad) {
        if (sInstance == null) {
            synchronized (AdClickHandler.class) {
                if (sInstance == null) {
                    sInstance = new AdClickHandler(activity);
                }
            }
        }
        // Runs on every call, not only the first, so the singleton acts on the latest Activity;
        // the constructor argument matters only for the first call.
        sInstance.mActivity = activity;
        sAd = ad;
        // The ad is stored before this check, so a null ad leaves sAd null and then throws.
        if (sAd == null) {
            throw new NullPointerException("广告实例为空，无法进行跳转！");
        }

        // Reset on each call, so a caller that wants banner mode must call setBannerMode(true) on
        // the returned instance before handleClick.
        sInstance.setBannerMode(false);

        return sInstance;
    }

    public boolean isBannerMode() {
        return mBannerMode;
    }

    public void setBannerMode(boolean bannerMode) {
        this.mBannerMode = bannerMode;
    }

    /**
     * 跳转对应页面
     */
    public void handleClick() {
        String linkUrl = sAd.linkUrl;
        // The part after the first separator becomes the link for the browser and market paths.
        // For example, "a;b;c" gives "b", and "a;" gives "" because the limit -1 keeps trailing
        // empty parts.
        if (sAd.linkUrl.contains(";")) {
            linkUrl = sAd.linkUrl.split(";", -1)[1];
        }
        // Checked second, so when both kinds of semicolon appear, the split on the full-width one
        // wins.
        if (sAd.linkUrl.contains("；")) {
            linkUrl = sAd.linkUrl.split("；", -1)[1];
        }
        // openWebPage and openActivePage receive the whole ad and read ad.linkUrl unsplit; only
        // the browser and market paths use the split link.
        switch (sAd.openWay) {
            case mCodeTwo:
                openBrowser(linkUrl);
                break;
            case mCodeFour:
                openWebPage(sAd);
                break;
            case mCodeSix:
                openMarket(linkUrl);
                break;
            case mCodeNine:
                openActivePage(sAd);
                break;
            default:
                // Any other openWay value still opens the in-app page, provided the link is not
                // empty.
                if (!TextUtils.isEmpty(linkUrl)) {
                    openWebPage(sAd);
                } else {
                    LogUtil.e("这也许是app无法识别的打开方式：" + sAd.openWay);
                }
                break;
        }
        // Because the Activity reference is dropped here, calling handleClick again without a new
        // getInstance finds no Activity.
        mActivity = null;
        mMainActivity = null;
    }

    private void openActivePage(AdResult.AdsEntity ad) {
        // Entries 2, 3 and 4 of the strategy's position list give liveIndex, bettingIndex and
        // exchangeIndex; -1 for the first two means that tab is switched off.
        PageStrategy pageStrategy = MainPageStrategyContext.Companion.getInstance().resolveStrategy();
        int liveIndex = pageStrategy.getPosition().get(2);
        int bettingIndex = pageStrategy.getPosition().get(3);
        int exchangeIndex = pageStrategy.getPosition().get(4);

        switch (ad.active) {
            case mSlotZero:
                mActivity.startActivity(new Intent(mActivity, MoreCompetitionsActivity.class));
                break;
            case mSlotOne:
                // Every case from here on casts mActivity to MainActivity, so these pages need
                // getInstance to have been given a MainActivity; any other Activity throws
                // ClassCastException.
                mMainActivity = (MainActivity) mActivity;
                mMainActivity.showNewsTab(0);
                break;
            case mSlotTwo:
                // Returns without navigating when the tab is off; the log line is the only trace.
                if (liveIndex == -1) {
                    LogUtil.e("直播为关闭状态，活动中不能跳转直播页面。");
                    return;
                } else {
                    mMainActivity = (MainActivity) mActivity;
                    mMainActivity.switchTab(liveIndex, 2131493078);
                }
                break;
            case mSlotThree:
                if (bettingIndex == -1) {
                    LogUtil.e("猜他赢为关闭状态，活动中不能跳转直播页面。");
                    return;
                } else {
                    mMainActivity = (MainActivity) mActivity;
                    mMainActivity.switchTab(bettingIndex, 2131493079);
                }
                break;
            case mSlotFour:
                mMainActivity = (MainActivity) mActivity;
                mMainActivity.switchTab(exchangeIndex, 2131493081);
                break;
            case mSlotFive:
                mMainActivity = (MainActivity) mActivity;
                // The pages for cases 5 and 6 need a signed-in user; otherwise the login flow
                // starts instead.
                if (mMainActivity.checkLogin()) {
                    mMainActivity.startActivity(new Intent(mActivity, SwBeanDetailActivity.class));
                } else {
                    User.INSTANCE.goLogin();
                }
                break;
            case mSlotSix:
                mMainActivity = (MainActivity) mActivity;
                if (mMainActivity.checkLogin()) {
                    mActivity.startActivity(new Intent(mActivity, VipStoreActivity.class));
                } else {
                    User.INSTANCE.goLogin();
                }
                break;
            default:
                LogUtil.e("app无法识别该指定页面{active:" + ad.active + ",openway:" + ad.openWay + "}");
                break;
        }
    }

    /**
     * 打开浏览器页面
     *
     * @param linkUrl
     */
    private void openBrowser(String linkUrl) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(linkUrl));
        // The chooser lets the user pick which app handles the ACTION_VIEW link, rather than
        // opening it in a default handler.
        mActivity.startActivity(Intent.createChooser(intent, "请选择浏览器"));
    }

    /**
     * 打开自定义的WebView页面
     */
    private void openWebPage(AdResult.AdsEntity ad) {
        Intent intent = new Intent();
        intent.setClass(mActivity, AgreementActivity.class);
        StringBuilder extraUrl = new StringBuilder();
        if (ad.linkUrl.startsWith("http://") || ad.linkUrl.startsWith("https://")) {
            extraUrl.append(ad.linkUrl);
        } else {
            extraUrl.append("http://").append(ad.linkUrl);
        }
        // Type 3 adds userId, version, source=3 and a sign, which is the MD5 of userId, version
        // name, "3" and a fixed key joined in that order.
        if (ad.type == mTypeThree) {

            // The joiner depends on ad.linkUrl: a trailing ? takes the parameter directly, an
            // existing query takes &, and otherwise ? starts the query. For example, "h.com/p?x=1"
            // gets "&userId=...".
            if (ad.linkUrl.endsWith("?")) {
                extraUrl.append("userId=");
            } else if (ad.linkUrl.contains("?")) {
                extraUrl.append("&userId=");
            } else {
                extraUrl.append("?userId=");
            }
            extraUrl.append(PrefsUtils.getString("userId"))
                    .append("&version=").append(DeviceUtils.getAppVersionName())
                    .append("&source=").append("3")
                    .append("&sign=").append(Md5Encrypt.encrypt(PrefsUtils.getString("userId") +
                            DeviceUtils.getAppVersionName() + "3" + "YOUR_SIGN_KEY"));
            intent.putExtra("type", "promotions");
        } else if (ad.type == mTypeTwo) {
            if (ad.linkUrl.endsWith("?")) {
                extraUrl.append("userId=");
            } else if (ad.linkUrl.contains("?")) {
                extraUrl.append("&userId=");
            } else {
                extraUrl.append("?userId=");
            }
            extraUrl.append(PrefsUtils.getString("userId"))
                    .append("&version=").append(DeviceUtils.getAppVersionName());
            intent.putExtra("type", "third");
        } else {
            intent.putExtra("type", "ad");
        }
        // Put before the banner-mode check so that banner mode can overwrite it under the same
        // key.
        intent.putExtra("bannerType", ad.type);
        intent.putExtra("url", extraUrl.toString());
        intent.putExtra("miniPic", ad.miniPic);
        intent.putExtra("subTitle", ad.subTitle);
        intent.putExtra("name", ad.name);
        //横幅模式下传递自定义的type
        if (mBannerMode) {
            intent.putExtra("bannerType", UmengShareUtil.INSTANCE.getErrorCode());
        }
        //是否分享
        intent.putExtra("isShare", ad.isShare == 1);
        //监控直播网页
        if (ad.linkUrl.contains("http://video.example")) {
            intent.setClass(mActivity, MediaPlayerWebviewActivity.class);
        }
        mActivity.startActivity(intent);
    }

    /**
     * 打开对应应用商店
     *
     * @param linkUrl
     */
    private void openMarket(String linkUrl) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + linkUrl));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mActivity.startActivity(intent);
        } catch (Exception e) {
            openBrowser(linkUrl);
        }
    }
}
