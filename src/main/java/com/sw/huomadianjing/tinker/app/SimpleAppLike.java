/*
 * Tinker application delegate that sets up the app process. On base-context attach it installs
 * multidex, fills the app holders and runs the initializer. On create it saves the static instance
 * and context, then wires location, database, WeChat, Stetho, sharing, gallery and push. Push
 * behaviour follows the "allowAll" preference and the cached "device_token"; the package's
 * callbacks read mPushAgent, needRefreshDeviceToken and handler directly. Tag changes run through
 * a Single on the io scheduler, and a tag list request follows; its result is posted back through
 * handler. The static getters return null until onCreate has run.
 */
package com.sw.huomadianjing.tinker.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import cn.finalteam.galleryfinal.ThemeConfig;

import com.facebook.stetho.Stetho;
import com.facebook.stetho.common.LogUtil;
import com.sw.huomadianjing.greendao.DaoMaster;
import com.sw.huomadianjing.greendao.DaoSession;
import com.sw.huomadianjing.tinker.log.TinkerLogImpl;
import com.sw.huomadianjing.umengPush.NotificationClickHandler;
import com.sw.huomadianjing.umengPush.NotificationMessageHandler;
import com.sw.huomadianjing.utils.ImageView.MyImageLoader;
import com.sw.huomadianjing.utils.LocationHelper;
import com.sw.huomadianjing.utils.PrefsUtils;
import com.sw.huomadianjing.utils.AppHolder;
import com.sw.huomadianjing.utils.AppInitializer;
import com.sw.huomadianjing.utils.permission.PermissionUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.tencent.tinker.entry.DefaultApplicationLike;
import com.umeng.message.PushAgent;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import rx.Single;

public class SimpleAppLike extends DefaultApplicationLike {
    /**
     * 一个进程内 读写锁
     */
    public static ReadWriteLock lock = new ReentrantReadWriteLock(false);
    /**
     * Assigned in onCreate, so getInstance returns null for anything that runs earlier, such as
     * onBaseContextAttached.
     */
    private static SimpleAppLike instance;
    /**
     * Location fields are filled only through the setters below.
     */
    private String locationCity;
    private String locationProvince;
    public SimpleAppLike(Application application, int tinkerFlags,
                         boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime,
                         long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }
    /**
     * Forwards to the real Application, because the delegate is not an Application itself.
     */
    public void registerActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callback) {
        getApplication().registerActivityLifecycleCallbacks(callback);
    }
    /**
     * WeChat API handle, created in regToWx during onCreate; static so code without the instance
     * can reach it through getApi.
     */
    public static IWXAPI api;
    /**
     * Static and lazily created by getLocation, so every caller shares one helper.
     */
    private static LocationHelper mLocationInstance;

    /**
     * Filled by setupDatabase, either in onCreate or on the first getDaoSession call.
     */
    private DaoSession mDaoSession;
    /**
     * Saved in onCreate; initShare and initGalleryFinal read it, so they must run after that
     * assignment.
     */
    private static Context sApplicationContext;
    public static IWXAPI getApi() {
        return api;
    }

    public static SimpleAppLike getInstance() {
        return instance;
    }
    public static Context getContext() {
        return sApplicationContext;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // Instance and context are stored before any init step, so the helpers called below can
        // use getInstance and getContext.
        instance = this;
        sApplicationContext= getApplication();
        // Location and database start here only when checkPermissions returns false; otherwise the
        // DAO session is created on demand by getDaoSession.
        if(!PermissionUtil.checkPermissions()){
            getLocation().startLocation();
            setupDatabase();
        }
        regToWx();
        Stetho.initializeWithDefaults(getApplication());
        // The agent must be assigned before initPush, which calls onAppStart on it at once.
        mPushAgent = PushAgent.getInstance(getApplication());
        mPushAgent.setDebugMode(true);
        initShare();
        initGalleryFinal();
        initPush();
    }


    @Override
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        // MultiDex is installed before the AppInitializer calls, so classes in secondary dex files
        // can load during them.
        MultiDex.install(base);
        // The holders receive the Application here, before onCreate sets sApplicationContext.
        AppHolder.application=getApplication();
        AppHolder.context=getApplication();
        AppInitializer.init(this);
        AppInitializer.prepare();
        AppInitializer.setDebug(true);
        // Registered before AppInitializer.attach, so it is already in place when attach runs.
        TinkerInstaller.setLogIml(new TinkerLogImpl());
        AppInitializer.attach(this);

    }

    /**
     * The first call creates the helper from the Application, and later calls return the same
     * object.
     */
    public LocationHelper getLocation() {
        if (mLocationInstance == null) {
            mLocationInstance = LocationHelper.getInstance(getApplication());
        }
        return mLocationInstance;

    }

    /**
     * Opens or creates "huoma_db" through greenDAO's dev helper and replaces mDaoSession with a
     * new default session. The dev helper drops and recreates the tables when the schema version
     * changes.
     */
    public void setupDatabase() {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(getApplication(), "huoma_db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        mDaoSession = new DaoMaster(db).newDefaultSession();
    }

    /**
     * Creates the static WeChat API and registers the same app id string that initShare passes to
     * the share config.
     */
    private void regToWx() {
        SimpleAppLike.api = WXAPIFactory.createWXAPI(getApplication(), "WECHAT_APP_ID_PLACEHOLDER", true);
        api.registerApp("WECHAT_APP_ID_PLACEHOLDER");
    }

    private final String QQ_APP_ID = "QQ_APP_ID_PLACEHOLDER";
    private final String QQ_APP_KEY = "QQ_APP_KEY_PLACEHOLDER";
    /**
     * Registers WeChat and QQ/Qzone credentials, turns on share debug output, and obtains the
     * share API for the saved context.
     */
    private void initShare() {

        //微信 appid appsecret
        PlatformConfig.setWeixin("WECHAT_APP_ID_PLACEHOLDER", "WECHAT_APP_SECRET_PLACEHOLDER");
        // QQ和Qzone appid appkey
        PlatformConfig.setQQZone(QQ_APP_ID, QQ_APP_KEY);
        Config.DEBUG=true;
        UMShareAPI.get(sApplicationContext);
    }

    /**
     * Builds default GalleryFinal theme, function and core configurations around MyImageLoader,
     * then installs them globally. It reads getContext, so it only works after onCreate has set
     * the context.
     */
    private void initGalleryFinal() {
        ThemeConfig themeConfig = null;
        themeConfig = new ThemeConfig.a_2().a();
        final cn.finalteam.galleryfinal.d functionConfig = new cn.finalteam.galleryfinal.d.a_2()
                .e(true)
                .b(true)
                .c(true)
                .i(true)
                .d(true)
                .k(true)
                .a();
        MyImageLoader imageloader = new MyImageLoader();
        cn.finalteam.galleryfinal.b.a_2 coreConfig = new cn.finalteam.galleryfinal.b.a_2(getContext(), imageloader, themeConfig)
                .a(functionConfig)
                .a();
        cn.finalteam.galleryfinal.f.a(coreConfig);
    }

    /**
     * Creates the database on first access when onCreate skipped it; later calls reuse the
     * session.
     */
    public DaoSession getDaoSession() {
        if (mDaoSession == null) {
            setupDatabase();
        }
        return mDaoSession;
    }

    public String getLocationCity() {
        return locationCity;
    }

    public void setLocationCity(String locationCity) {
        this.locationCity = locationCity;
    }

    public String getLocationProvince() {
        return locationProvince;
    }

    public void setLocationProvince(String locationProvince) {
        this.locationProvince = locationProvince;
    }

    /**
     * 配置是否启用通知推送
     */
    public void switchPush() {
        // With a cached token and "allowAll" off, push is disabled. With no cached token and
        // "allowAll" on (the default when unset), push is enabled. The other two cases do nothing;
        // for example, a cached token with "allowAll" on leaves push as it is.
        if (!TextUtils.isEmpty(PrefsUtils.getString("device_token"))) {
            if(!PrefsUtils.getBooleanDefaultTrue("allowAll")){
                mPushAgent.disable(new UnregisterCallback(this));
            }
        } else {
            if(PrefsUtils.getBooleanDefaultTrue("allowAll")){
                mPushAgent.enable(new RegisterCallback(this));
            }
        }
    }

    /**
     * Set in onCreate; package-private so the callbacks and TagTask can reach it.
     */
    PushAgent mPushAgent;

    /**
     * When "allowAll" is on (default true), it registers for a device token, enables push and
     * installs the notification handlers. A successful registration later starts a tag update
     * through DeviceTokenCallback. When it is off, it only logs.
     */
    public void initPush() {
        mPushAgent.onAppStart();
        if(PrefsUtils.getBooleanDefaultTrue("allowAll")){
            mPushAgent.register(new DeviceTokenCallback(this));
            mPushAgent.enable(new EnableCallback(this));
            mPushAgent.setPushCheck(true);
            mPushAgent.setDebugMode(false);
            mPushAgent.setDisplayNotificationNumber(1);
            mPushAgent.setNotificaitonOnForeground(true);
            PushAgent.getInstance(getApplication()).onAppStart();

            mPushAgent.setNotificationClickHandler(new NotificationClickHandler());
            mPushAgent.setMessageHandler(new NotificationMessageHandler());
        }else{
            LogUtil.e("allowAll not true");
        }
    }

    /**
     * 友盟 Tag 相关操作
     */

    public void handlePushTags(final int operation, String... tags) throws RuntimeException {
        // Each tag is logged first; a null entry logs as "null".
        for (String tag : tags) {
            LogUtil.e("push tag ----------------------" + tag);
        }
        // Operation codes are the ones TagTask switches on: 1 add, 2 delete, 4 update, 8 reset.
        // The task runs on the io scheduler, and TagSubscriber observes it on the main thread.
        Single.create(new TagTask(this,operation, tags)).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new TagSubscriber(this));
    }

    /**
     * 获取tag列表
     */
    final void listTag() {

        // The result arrives in TagListCallback, which posts it to handler for logging.
        mPushAgent.getTagManager().list(new TagListCallback(this));
    }
    /**
     * Set by DeviceTokenCallback: true when a received token differs from the stored one, false
     * when the two are equal.
     */
    boolean needRefreshDeviceToken =false;
    public boolean isNeedRefreshDeviceToken() {
        return needRefreshDeviceToken;
    }

    /**
     * Created with this delegate, so it binds to the Looper of the constructing thread;
     * TagListCallback posts tag-list results through it.
     */
    public Handler handler = new Handler();





}
