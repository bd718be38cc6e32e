/*
 * Runs the splash screen. At start it launches several requests through presenters: version info
 * at most once a day, a token refresh when the stored token has expired, a news count, a patch
 * config lookup, device-token registration and a daily task refresh. It also starts a one-second
 * countdown of four ticks. Presenter callbacks store their results in fields (upgradeInfo through
 * showVersion, hasNewNews through showResult), and showPatchInfo starts a patch download when the
 * server offers a newer patch. checkVersionUpgrade stops the countdown and compares the running
 * app version with the one saved last time. It rebuilds the database for some earlier versions,
 * then opens the welcome guide after a version change and the main screen otherwise, passing on
 * any results that have arrived.
 */
package com.sw.huomadianjing.module;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.stetho.common.LogUtil;
import com.sw.huomadianjing.R;
import com.sw.huomadianjing.annotation.ActivityFragmentInject;
import com.sw.huomadianjing.app.AppHelper;
import com.sw.huomadianjing.app.AppConstants;
import com.sw.huomadianjing.base.BaseActivity;
import com.sw.huomadianjing.bean.BaseResult;
import com.sw.huomadianjing.bean.PatchDownloadInfo;
import com.sw.huomadianjing.bean.VersionInfo;
import com.sw.huomadianjing.module.feed.presenter.ResultPresenter;
import com.sw.huomadianjing.module.ad.dialog.ResultView;
import com.sw.huomadianjing.module.wo.presenter.ActionResultPresenter;
import com.sw.huomadianjing.module.wo.presenter.MenuConfigLoader;
import com.sw.huomadianjing.module.wo.presenter.RefreshTokenPresenter;
import com.sw.huomadianjing.module.wo.presenter.SplashPatchPresenter;
import com.sw.huomadianjing.module.wo.presenter.TaskPresenter;
import com.sw.huomadianjing.module.wo.presenter.VersionPresenter;
import com.sw.huomadianjing.module.wo.view.PatchView;
import com.sw.huomadianjing.module.wo.view.VersionView;
import com.sw.huomadianjing.network.ServerUrls;
import com.sw.huomadianjing.network.service.DownUtil;
import com.sw.huomadianjing.utils.DateUtils;
import com.sw.huomadianjing.utils.DeviceUtils;
import com.sw.huomadianjing.utils.NetworkUtils;
import com.sw.huomadianjing.utils.PrefsUtils;
import com.sw.huomadianjing.greendao.DaoMaster.DevOpenHelper;
import com.sw.huomadianjing.utils.permission.PermissionUtil;
import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

@ActivityFragmentInject(
	contentViewId = R.layout.activity_splash
)
public class SplashActivity extends BaseActivity implements ResultView, PatchView, VersionView {
	/**
	 * Three seconds, matching the countdown in startCountdown: ticks at 0, 1, 2 and 3 seconds, the
	 * last one about 3000 ms after start.
	 */
	static final int SPLASH_DELAY_MS = 3000;
	private TextView skipTextView;
	private VersionInfo.AppVersion upgradeInfo;
	Handler splashHandler;
	private boolean hasNewNews;
	private Subscription countdown;

	@Override
	protected void initViews() {
		preloadConfig();

		skipTextView = (TextView) findViewById(R.id.tv_jump);
		skipTextView.setOnClickListener(new SplashSkipListener(this));

		splashHandler = new SplashHandler(this);

		// Must run before checkVersionUpgrade can be called, because that method unsubscribes
		// countdown without a null check.
		startCountdown();

		// Only fetch version info once a day
		if (System.currentTimeMillis() - PrefsUtils.getLong("updateTime") > 24 * 60 * 60 * 1000) {
			// Runs only when more than 24*60*60*1000 = 86,400,000 ms have passed since the
			// updateTime preference; this int product fits well under Integer.MAX_VALUE.
			fetchVersionInfo();
		}
		// Refresh the access token once it has expired
		if (!TextUtils.isEmpty(PrefsUtils.getString("userId")) && !TextUtils.isEmpty(PrefsUtils.getString("accessTokenTimeOutInterval"))) {
            // Milliseconds since the token was stored. For example, 8,000,000 ms elapsed against a
            // timeout string of "7200" (7,200,000 ms) triggers a refresh.
            long tokenExpired = System.currentTimeMillis() - PrefsUtils.getLong("accessTokenTimeMillis");
            // The timeout preference holds seconds as text and must parse as a long; the isEmpty
            // check above only rules out empty or missing text.
            if(tokenExpired > Long.parseLong(PrefsUtils.getString("accessTokenTimeOutInterval")) * 1000) {
                refreshAccessToken();
            }
        }

		startPatchChecker();

		fetchNews();

		// The no-network toast appears only after the permission check passes.
		if (PermissionUtil.hasPermission()) {
			if (!NetworkUtils.isNetworkConnected(this)) {
				Toast.makeText(this, "无网络连接", Toast.LENGTH_SHORT).show();
			}
		}

		registerDeviceToken();

		fetchAppConfig();

		refreshUserTasks();
	}

	private void preloadConfig() {
		new MenuConfigLoader().loadMenuConfig();
	}

	private void refreshUserTasks() {
		String uid = PrefsUtils.getString("userId");
		if (!TextUtils.isEmpty(uid)) {
			long lastRefreshTime = PrefsUtils.getLong("taskRefreshTime");
			if(!DateUtils.isSameDay(lastRefreshTime, System.currentTimeMillis())) {

				// The user id must parse as an int. The task request is sent at most once per
				// calendar day, judged against taskRefreshTime.
				new TaskPresenter(this, Integer.parseInt(uid));
			}
		}
	}

	private void fetchAppConfig() {
		new SplashPatchPresenter(this, DeviceUtils.getAppVersionName());
	}

	final void checkVersionUpgrade() {
		// Stops any remaining countdown ticks, so the navigation below happens at most once from
		// the countdown.
		countdown.unsubscribe();
		String appVersion = DeviceUtils.getAppVersionName();
		String lastAppVersion = PrefsUtils.getString("lastVersion");
		// A first run or any version change takes this branch and ends at the welcome guide; only
		// an unchanged version goes straight to the main screen.
		if (!appVersion.equals(lastAppVersion)) {
			if (lastAppVersion.equals("1.6.0")) {
				DevOpenHelper helper = new DevOpenHelper(this, "huoma_db", null);
				SQLiteDatabase db = helper.getWritableDatabase();
    			// DevOpenHelper.onUpgrade drops all six tables and recreates them, so an update
    			// from 1.6.0 starts with an empty database.
    			helper.onUpgrade(db, 1, 2);
				helper.close();
			}
			if (lastAppVersion.equals("1.N.0")) { //1.N.0
				DevOpenHelper helper = new DevOpenHelper(this, "huoma_db", null);
				SQLiteDatabase db = helper.getWritableDatabase();
    			helper.onUpgrade(db, 1, 2);
				helper.close();
			}
			if(lastAppVersion.equals("1.7.3")) {
				PrefsUtils.putBoolean("needRecheckUpgrade", true);
			}

			// The flag is written here and read back at once below, so the choice of screen
			// follows the version comparison just made.
			PrefsUtils.putBoolean("welcome", false);
		} else {
			PrefsUtils.putBoolean("welcome", true);
		}
		// Saving the current version is what stops the welcome guide from showing again on the
		// next launch.
		PrefsUtils.putString("lastVersion", DeviceUtils.getAppVersionName());

		if (!PrefsUtils.getBoolean("welcome")) {
			jumpToWelcome();
		} else {
			jumpToMain();
		}
	}

	private void startCountdown() {
		// interval(0, 1, SECONDS) emits 0, 1, 2, 3, and take(4) completes after the fourth value,
		// so the mapper and subscriber see exactly four ticks on the main thread.
		countdown = Observable.interval(0, 1, TimeUnit.SECONDS).doOnSubscribe(new EmptyAction(this)).subscribeOn(AndroidSchedulers.mainThread())
			.observeOn(AndroidSchedulers.mainThread())
			.map(new CountdownMapper(this))
			.take(4)
			.subscribe(new SplashCountdownSubscriber(this));
	}

	private void fetchVersionInfo() {
		// presenter is a single field, so each later assignment in initViews replaces the
		// reference from an earlier one.
		presenter = new VersionPresenter(this, DeviceUtils.getAppVersionName(), "android");
	}

	private void refreshAccessToken() {
		presenter = new RefreshTokenPresenter(this, Integer.parseInt(PrefsUtils.getString("userId")));
	}

	private void startPatchChecker() {
		new SplashCheckThread(this).start();
	}

	private void fetchNews() {
		String cityName = AppHelper.getInstance().getLocationCity();

		String lastCheckTime = PrefsUtils.getString("lastCheckNewsTime");
		presenter = new ResultPresenter(this, cityName, lastCheckTime);
	}

	private void registerDeviceToken() {
		if (!TextUtils.isEmpty(PrefsUtils.getString("userId"))) {
			if (AppHelper.getInstance().isNeedRefreshDeviceToken()) {
				presenter = new ActionResultPresenter(this, Integer.parseInt(PrefsUtils.getString("userId")), PrefsUtils.getString("device_token"));
			}
		}
	}

	private void jumpToWelcome() {
		Intent intent = new Intent();
		intent.setClass(this, WelcomeActivity.class);

		// upgradeInfo is set only if showVersion ran before navigation, so it can still be null
		// and the extra is then left out.
		if (upgradeInfo != null) {
			intent.putExtra("upgrade", upgradeInfo);
		}

		startActivity(intent);
		finish();
	}

	private void jumpToMain() {
		Intent intent = new Intent();
		intent.setClass(this, MainActivity.class);

		// The main screen gets the version fields as separate extras, while the welcome screen
		// gets the whole AppVersion object under "upgrade".
		if (upgradeInfo != null) {
			intent.putExtra("needUpgrade", upgradeInfo.needUpgrade);
			intent.putExtra("lastCheckTime", upgradeInfo.lastCheckTime);
			intent.putExtra("content", upgradeInfo.content);
			intent.putExtra("appNewVersion", upgradeInfo.appNewVersion);
		}

		intent.putExtra("hasNewNews", hasNewNews);

		startActivity(intent);
		finish();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("SplashActivity"); //统计页面
		MobclickAgent.onResume(this);          //统计时长
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		MobclickAgent.onPageEnd("SplashActivity");
	}

	@Override
	public void onDestroy() {
		// Guards against the countdown firing after the activity has gone; countdown is null only
		// if initViews never ran.
		if (countdown != null) {
			countdown.unsubscribe();
		}
		super.onDestroy();
	}

	@Override
	public void showVersion(VersionInfo.AppVersion versionInfo) {
		this.upgradeInfo = versionInfo;
	}

	@Override
	public void dismiss() {

	}

	@Override
	public void showResult(BaseResult result) {
		if (result.success) {
			// result.data must be numeric text; any count above 0 means new news, and a failed
			// result clears the flag.
			hasNewNews = Integer.parseInt(result.data) > 0 ? true : false;
		} else {
			hasNewNews = false;
		}
	}

	@Override
	public void showPatchInfo(PatchDownloadInfo patchInfo) {
		if(patchInfo.data != null) {
			// A patch is downloaded only when the server's patchVersion is above the stored one.
			// This method does not update the stored patchVersion preference; it records the new
			// number in AppConstants.
			if(patchInfo.data.patchVersion > PrefsUtils.getInt("patchVersion")) {
				LogUtil.e("Tinker. patch url--" + patchInfo.data.patchPackageUrl);
				// The package URL is kept in a static field, so other code can read it after the
				// download starts.
				ServerUrls.patchFileName = patchInfo.data.patchPackageUrl;
				// Download the patch package
				DownUtil.INSTANCE.download(ServerUrls.patchFileName);
				AppConstants.patchVersion = patchInfo.data.patchVersion;
			}
		}
	}

	private void installTinkerPatch(String path) {
		Log.e("Tinker. path:", path);

		File file = new File(path);
		if(file.exists()) {
			Log.e("Tinker. sxx .xu", "path exist");
			TinkerInstaller.onReceiveUpgradePatch(AppHelper.getContext(), path);
		} else {
			Log.e("Tinker. sxx. xu", "path not exist");
		}
	}
}
