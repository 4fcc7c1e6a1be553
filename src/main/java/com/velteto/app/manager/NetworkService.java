/*
 * While the service is alive, a receiver listens for connectivity broadcasts and shows a
 * mobile-data toast when NetworkUtils reports network type 2. Registering in onCreate and
 * unregistering in onDestroy bracket that lifetime.
 */
package com.velteto.app.manager;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.IBinder;

import com.mc.developmentkit.utils.ToastUtil;

import http.NetworkUtils;

/**
 * 网络提示：开启期间，切换到非 WiFi 网络时提醒用户注意流量
 */
public class NetworkService extends Service {

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // This runs on every connectivity broadcast, so each one received while the type is 2
            // shows the toast again.
            if (NetworkUtils.getCurrentNetworkType() == 2) {
                ToastUtil.showToast("当前为移动网络，请注意流量消耗");
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding yields no interface, so the service is meant to be started rather than bound.
        return null;
    }
}
