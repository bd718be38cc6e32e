// Stand-in for the Baidu location SDK's client (com.baidu.location), which no Maven registry
// serves. There is no location service here: each report is "no fix" (type TypeNone, no city),
// unless the system property "huoma.test.location" names a test location as
// "city,province,latitude,longitude": then that place is reported as a network fix.
// Reports arrive on the main thread.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * While started, reports repeat by re-posting one runnable, which start() and stop() remove first,
 * so repeated start() calls leave one pending report.
 */
public class LocationClient {
    public static final String TEST_LOCATION_PROPERTY = "huoma.test.location";

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = locate();
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context;
    }

    /**
     * Only scanSpan of the option is read here. The location mode, coordinate type and address
     * flag change nothing, whereas the Baidu SDK honours them, so the test place's city and
     * address come back even without setIsNeedAddress(true).
     */
    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        started = true;
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    public boolean isStarted() {
        return started;
    }

    private BDLocation locate() {
        BDLocation location = new BDLocation();
        location.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        String test = System.getProperty(TEST_LOCATION_PROPERTY);
        if (test != null) {
            String[] parts = test.split(",");
            if (parts.length >= 4) {
                try {
                    double latitude = Double.parseDouble(parts[2].trim());
                    double longitude = Double.parseDouble(parts[3].trim());
                    location.latitude = latitude;
                    location.longitude = longitude;
                    location.city = parts[0].trim();
                    location.province = parts[1].trim();
                    location.addrStr = location.province + location.city;
                    location.locType = BDLocation.TypeNetWorkLocation;
                } catch (NumberFormatException e) {
                    android.util.Log.w("LocationClient", TEST_LOCATION_PROPERTY + " needs city,province,lat,lng", e);
                }
            }
        }
        return location;
    }
}
