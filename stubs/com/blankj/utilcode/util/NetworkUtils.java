// Stand-in for AndroidUtilCode's NetworkUtils: only the members this app calls.
package com.blankj.utilcode.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

public final class NetworkUtils {

    private NetworkUtils() {
    }

    public static boolean isConnected() {
        NetworkInfo info = activeInfo();
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected() {
        NetworkInfo info = activeInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** Wi-Fi switched on and the active network is a connected Wi-Fi one. */
    public static boolean isWifiAvailable() {
        // Only local state is checked here, whereas the library's isWifiAvailable also pings a
        // host to confirm the network works.
        WifiManager wm = (WifiManager) Utils.getApp().getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        return wm != null && wm.isWifiEnabled() && isWifiConnected();
    }

    private static NetworkInfo activeInfo() {
        ConnectivityManager cm = (ConnectivityManager) Utils.getApp()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
