/*
 * Wraps a Baidu LocationClient to get a single location fix and publish its city and province.
 * startLocation registers LocationReceiver, starts the client and posts a message that makes
 * StopLocationHandler stop it after 10 seconds. The receiver stops the client earlier, on the
 * first non-null result or on the third callback. A fix updates lastLocation, caches a non-empty
 * city in SpHelper under the city key, and passes the city and the normalized province to
 * SimpleAppLike. One instance is shared; it is created under a class lock by the first getInstance
 * call.
 */
package com.sw.huomadianjing.utils;

import android.content.Context;
import android.location.LocationManager;
import android.os.Handler;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.sw.huomadianjing.app.AppHelper;
import com.sw.huomadianjing.tinker.app.SimpleAppLike;

public class LocationHelper {

    private static final String CITY_KEY = "city";
    /**
     * Overwritten by every getInstance call and read only by isGpsEnabled.
     */
    private static Context appContext;
    private static LocationHelper instance;
    //定位客户端
    private LocationClient locationClient;
    /**
     * The last non-null result from the client; it stays null until a callback brings data, and
     * until then getLatitude and getLongitude return -1.
     */
    private BDLocation lastLocation;
    //设置定位模式
    private LocationClientOption.LocationMode locationMode = LocationClientOption.LocationMode.Hight_Accuracy;
    //定位结果回调监听器
    public LocationReceiver locationListener;
    private String coordType = "gcj02";
    /**
     * Number of callbacks since the last startLocation; reset only there, not in stopLocation.
     */
    private int callbackCount;
    private Handler handler = new StopLocationHandler(this);
    private String city;
    private String province;

    private SpHelper cityCache;

    public static boolean isLocationReady = false;
    public static boolean isLocationFailed = false;

    public static LocationHelper getInstance(Context context){
        // A context passed on a later call replaces appContext, but the client keeps the
        // application context of the first call.
        appContext = context;
        if(instance == null){
            synchronized (LocationHelper.class){
                if(instance == null) {
                    instance = new LocationHelper(context);
                }
            }
        }
        return instance;
    }

    private LocationHelper(Context context){
        cityCache = new SpHelper(AppHelper.getContext());
        //初始化定位客户端
        locationClient = new LocationClient(context.getApplicationContext());
        locationListener = new LocationReceiver();
        //初始化定位参数
        initLocationOption();
    }

    /**
     * 设置定位参数
     */
    private void initLocationOption() {
        LocationClientOption option = new LocationClientOption();
        //设置定位模式（高精度、低功耗、仅限设备）
        option.setLocationMode(locationMode);
        //设置定位结果返回的经纬度类型，不设置默认为gcj02
        option.setCoorType("bd09ll");
        //设置是否需要地址信息，默认为无地址
        option.setIsNeedAddress(true);
        // A 1000 ms span makes the client call back repeatedly until stopped.
        //设置发起定位请求的间隔，单位ms，需设置在1000ms以上才有效
        option.setScanSpan(1000);
        //把以上的设置项添加到当前的定位客户端
        locationClient.setLocOption(option);
    }

    /**
     * 销毁定位客户端
     */
    public void stopLocation() {
        if (locationClient != null){
            // startLocation registers the listener again on each run, so it is removed here
            // together with the stop.
            locationClient.unRegisterLocationListener(locationListener);
            //停止定位
            locationClient.stop();
        }
    }

    public BDLocation getLastLocation() {
        return lastLocation;
    }

    /**
     * 百度地图定位监听器
     */
    public class LocationReceiver implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // callbackCount is reset when a run starts. Once it reaches 3, every later callback stops
            // location at once. This limit only matters for null results, since non-null ones stop at the
            // first.
            callbackCount++;
            LogUtils.d("mTimes:" + callbackCount);
            if(callbackCount >= 3){
                stopLocation();
            }
            if (null != location) {
                lastLocation = location;
                city = location.getCity();
                province = location.getProvince();
                // The province is published only when a city was also found; without a city, an
                // empty province is set.
                SimpleAppLike.getInstance().setLocationProvince(TextUtils.isEmpty(city) ? "" : normalizeProvince(province));

                // An empty city does not overwrite the cached value, but SimpleAppLike still
                // receives an empty string.
                if (!TextUtils.isEmpty(city)){
                    cityCache.putString(CITY_KEY, city);//一直使用的是上一次定位的城市
                    LogUtils.i("location city:：" + city);
                    SimpleAppLike.getInstance().setLocationCity(location.getCity());
                }else{
                    SimpleAppLike.getInstance().setLocationCity("");
                }


                // Diagnostic text for the log only: GPS fixes add speed, satellites and address,
                // and network fixes add address and operator.
                StringBuffer sb = new StringBuffer(256);
                sb.append("time : ");
                sb.append(location.getTime());
                sb.append("\nerror code : ");
                sb.append(location.getLocType());
                sb.append("\nlatitude : ");
                sb.append(location.getLatitude());
                sb.append("\nlontitude : ");
                sb.append(location.getLongitude());
                sb.append("\nradius : ");
                sb.append(location.getRadius());
                if (location.getLocType() == BDLocation.TypeGpsLocation) {
                    sb.append("\nspeed : ");
                    sb.append(location.getSpeed());
                    sb.append("\nsatellite : ");
                    sb.append(location.getSatelliteNumber());
                    sb.append("\ndirection : ");
                    sb.append("\naddr : ");
                    sb.append(location.getAddrStr());
                    sb.append(location.getDirection());
                } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
                    sb.append("\naddr : ");
                    sb.append(location.getAddrStr());
                    //运营商信息
                    sb.append("\noperationers : ");
                    sb.append(location.getOperators());
                }
                // Stopping here ends the run on the first non-null result, before the 10-second
                // handler or the three-callback limit applies.
                stopLocation();//只定位一次

                LogUtils.i("BaiduLocationApiDem:" + location.getProvince() + "    " + sb.toString());
                LogUtils.i("BaiduLocationApiDem:" + location.getCity() + "    " + sb.toString());


            }
        }

    }

    /**
     * 启动定位
     */
    public void startLocation() {
        // Calling this while the client is running does nothing, so the counter and the timer are
        // not reset in the middle of a run.
        if(!locationClient.isStarted()){
            callbackCount = 0;
            //注册监听函数
            locationClient.registerLocationListener(locationListener);
            //开始定位
            locationClient.start();
            // StopLocationHandler stops the run after 10 seconds if no callback has stopped it
            // first.
            handler.sendEmptyMessageDelayed(0,10 * 1000);
        }

    }

    public double getLatitude(){
        // Returns -1 while no non-null location has arrived.
        return (lastLocation == null) ? -1 : lastLocation.getLatitude();
    }

    public double getLongitude(){
        return (lastLocation == null) ? -1 : lastLocation.getLongitude();
    }

    //判断GPS是否开启
    public boolean isGpsEnabled(){
        // Uses appContext from the latest getInstance call, and reports only the GPS provider, not
        // network location.
        LocationManager locationManager = (LocationManager) appContext.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Names containing one of the listed regions or municipalities collapse to that short name, so
     * 广西壮族自治区 becomes 广西; other names ending in 省 lose that character, so 广东省 becomes 广东; anything
     * else is returned unchanged.
     */
    private String normalizeProvince(String sourceProvince){
        String normalizedProvince = sourceProvince;
        //XX壮族自治区 --> XX
        if(normalizedProvince.contains("西藏")){
            normalizedProvince = "西藏";
        }
        if(normalizedProvince.contains("新疆")){
            normalizedProvince = "新疆";
        }
        if(normalizedProvince.contains("内蒙古")){
            normalizedProvince = "内蒙古";
        }
        if(normalizedProvince.contains("广西")){
            normalizedProvince = "广西";
        }
        if(normalizedProvince.contains("宁夏")){
            normalizedProvince = "宁夏";
        }
        if(normalizedProvince.contains("香港")){
            normalizedProvince = "香港";
        }
        if(normalizedProvince.contains("澳门")){
            normalizedProvince = "澳门";
        }
        //北京（xx市） --> 北京
        if(normalizedProvince.contains("北京")){
            normalizedProvince = "北京";
        }
        //天津（xx市） --> 天津
        if(normalizedProvince.contains("天津")){
            normalizedProvince = "天津";
        }
        //XX市 --> XX
        if(normalizedProvince.contains("上海")){
            normalizedProvince = "上海";
        }
        if(normalizedProvince.contains("重庆")){
            normalizedProvince = "重庆";
        }

        //XX省 --> XX
        if(normalizedProvince.endsWith("省")){
            // replace removes every 省 in the name, not only the final one.
            normalizedProvince = normalizedProvince.replace("省","");
        }

        return normalizedProvince;
    }
}
