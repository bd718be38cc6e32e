// Stand-in for the Umeng push SDK's PushAgent (com.umeng.message), which no Maven registry serves.
// No push server is reachable here: register() succeeds with a device token made on this device
// (kept in the stand-in's own preferences, so it stays the same across launches), enable/disable
// succeed, and the tag manager keeps tags in memory.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.message.tag.TagManager;

import java.util.UUID;

/**
 * Keeps one agent per process. register() answers on the main thread with the token from
 * getRegistrationId, which is made once as a random UUID without dashes and saved in private
 * preferences. enable, disable and the setters only store values here; no code reads them, unlike
 * the Umeng SDK, which registers the device with its push server.
 */
public class PushAgent {
    private static final String TAG = "PushAgent";
    private static PushAgent instance;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final TagManager tagManager = new TagManager();
    private boolean debugMode;
    private boolean enabled;
    private boolean pushCheck;
    private int displayNotificationNumber;
    private boolean notificationOnForeground;
    private UmengNotificationClickHandler notificationClickHandler;
    private UmengMessageHandler messageHandler;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void onAppStart() {
        if (debugMode) {
            Log.d(TAG, "onAppStart");
        }
    }

    /** Answers on the main thread with this device's token, made and stored on first use. */
    public void register(final IUmengRegisterCallback callback) {
        final String token = getRegistrationId();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(token);
                }
            }
        });
    }

    public void enable(final IUmengCallback callback) {
        enabled = true;
        answer(callback);
    }

    public void disable(final IUmengCallback callback) {
        enabled = false;
        answer(callback);
    }

    private void answer(final IUmengCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    public void setPushCheck(boolean pushCheck) {
        this.pushCheck = pushCheck;
    }

    public void setDisplayNotificationNumber(int number) {
        this.displayNotificationNumber = number;
    }

    public void setNotificaitonOnForeground(boolean onForeground) {
        this.notificationOnForeground = onForeground;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        this.notificationClickHandler = handler;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        this.messageHandler = handler;
    }

    public synchronized String getRegistrationId() {
        SharedPreferences prefs = context.getSharedPreferences("umeng_push_standin", Context.MODE_PRIVATE);
        String token = prefs.getString("device_token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("device_token", token).apply();
        }
        return token;
    }

    public TagManager getTagManager() {
        return tagManager;
    }
}
