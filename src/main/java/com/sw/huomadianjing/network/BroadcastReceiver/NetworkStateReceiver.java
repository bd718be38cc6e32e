/*
 * Turns connectivity broadcasts into app callbacks and toasts. On each broadcast it reads the
 * mobile and Wi-Fi NetworkInfo from ConnectivityManager, calls the bound listener if NetworkUtils
 * reports a connection, and shows a status toast only while no activity is bound. bind() sets the
 * listener and activity that onReceive reads later.
 */
package com.sw.huomadianjing.network.BroadcastReceiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.sw.huomadianjing.utils.NetworkUtils;

/**
 * network state receiver that receive the network update broadcast 网络状态变化的广播接收器
 */
public class NetworkStateReceiver extends BroadcastReceiver {

    /**
     * Callback fired on every broadcast received while NetworkUtils reports a connection, so a
     * lost connection never reaches it.
     */
    public interface NetworkChangeListener {
        void onNetworkChanged();
    }

    private NetworkChangeListener listener;
    private Activity activity;

    @Override
    public void onReceive(Context context, Intent intent) {

        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobileInfo = manager
                .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = manager
                .getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        if (NetworkUtils.isNetworkConnected(context) && listener != null) {
            listener.onNetworkChanged();
        }

        // only show toasts when no activity is bound
        if (activity == null) {
            // A missing mobile NetworkInfo counts as disconnected, so a Wi-Fi-only device with
            // Wi-Fi off still gets the no-network toast.
            if ((mobileInfo == null || !mobileInfo.isConnected()) && !wifiInfo.isConnected()) {
                Toast.makeText(context, "无网络连接", Toast.LENGTH_SHORT).show();
            } else if (mobileInfo != null && mobileInfo.isConnected() && !wifiInfo.isConnected()) {
                Toast.makeText(context, "wifi已断开，您正在使用手机流量",
                        Toast.LENGTH_SHORT).show();
            } else if (wifiInfo.isConnected()) {
                Toast.makeText(context, "wifi已连接", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Replaces both fields together; binding a null activity turns the toasts back on, and a null
     * listener stops the callbacks.
     */
    public void bind(Activity activity, NetworkChangeListener listener) {
        this.listener = listener;
        this.activity = activity;
    }

}
