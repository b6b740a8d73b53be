package com.draronor.gownstylesphotosuit.vq1.util.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.draronor.gownstylesphotosuit.editor.Ads.adsconfig.AppController;

public class NetworkUtil {
    /**
     * True when the device has a connected network, checked with the app context.
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) AppController.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
