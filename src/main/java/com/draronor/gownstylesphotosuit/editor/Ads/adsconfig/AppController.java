package com.draronor.gownstylesphotosuit.editor.Ads.adsconfig;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import com.facebook.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;

/**
 * The application: keeps the app context for the helpers that take none, and sets up the ads.
 */
public class AppController extends Application {
    private static Context context;
    /**
     * The app's own versionCode, read by loadSettings; a config naming a higher one offers an update.
     */
    public static int versionCode;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    /**
     * Makes the ad objects and starts loading the Facebook and StartApp interstitials.
     */
    public static void initialize() {
        AdConfig.interstitialAd = new InterstitialAd(context);
        AdConfig.interstitialAd.loadAd();
        AdConfig.googleInterstitialAd = new com.google.android.gms.ads.InterstitialAd(context);
        AdConfig.startAppAd = new StartAppAd(context);
        AdConfig.startAppAd.loadAd(StartAppAd.AdMode.AUTOMATIC);
    }

    public static void loadSettings() {
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
