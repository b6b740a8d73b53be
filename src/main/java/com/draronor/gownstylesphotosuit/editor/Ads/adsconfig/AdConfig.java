package com.draronor.gownstylesphotosuit.editor.Ads.adsconfig;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

/**
 * Ad settings shared by all screens: the rotation counters and the ad objects, and the calls that
 * show interstitials and make banners. Every result reaches the listener the caller passes.
 */
public class AdConfig {
    // Rotations that count from 0.
    public static int interstitialTurn = 0;
    public static int interstitialCounter = 0;
    public static int shareAdCounter = 0;
    public static int categoryAdCounter = 0;
    public static int settingsAdIndex = 0;
    public static int filterAdIndex = 0;
    public static int shareAdIndex = 0;
    // Full-screen styles cycle 1, 2, 3.
    public static int adStyle = 1;
    public static int fullScreenAdStyle = 1;
    public static int fullScreenAdCounter = 1;
    public static int fullScreenAdIndex = 1;
    // Positions in the config's ads and banners lists.
    public static int adIndex = 0;
    public static int currentIndex = 0;
    public static int bannerIndex = 0;
    // Set from the loaded config.
    public static boolean updateAvailable = false;
    public static String latestVersion;
    // Made by AppController.initialize().
    public static InterstitialAd interstitialAd;
    public static com.google.android.gms.ads.InterstitialAd googleInterstitialAd;
    public static StartAppAd startAppAd;

    public static void showInterstitial(AdListener listener) {
        googleInterstitialAd.setAdListener(listener);
        googleInterstitialAd.show();
    }

    public static void showInterstitial(InterstitialAdListener listener) {
        interstitialAd.setAdListener(listener);
        interstitialAd.show();
    }

    public static void showInterstitialAd(AdListener listener) {
        showInterstitial(listener);
    }

    public static void showInterstitialAd(InterstitialAdListener listener) {
        showInterstitial(listener);
    }

    /**
     * Requests a new Google interstitial for the listener.
     */
    public static void requestAd(AdListener listener) {
        com.google.android.gms.ads.InterstitialAd ad = new com.google.android.gms.ads.InterstitialAd(AppController.getContext());
        ad.setAdListener(listener);
        ad.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Loads the Facebook interstitial again, reporting to the listener.
     */
    public static void requestAd(InterstitialAdListener listener) {
        interstitialAd.setAdListener(listener);
        interstitialAd.loadAd();
    }

    public static void showBackupInterstitial(AdListener listener) {
        requestAd(listener);
    }

    public static void showStartAppAd(Activity activity, StartAppAd.AdMode mode, AdDisplayListener listener) {
        if (!startAppAd.isAdLoaded()) {
            startAppAd.loadAd(mode);
        }
        startAppAd.showAd(listener);
    }

    /**
     * Loads a new StartApp ad for this activity and shows it.
     */
    public static void requestStartAppAd(Activity activity, StartAppAd.AdMode mode, AdDisplayListener listener) {
        StartAppAd ad = new StartAppAd(activity);
        ad.loadAd(mode);
        ad.showAd(listener);
    }

    /**
     * The native ad is loaded for the container; the listener hears whether it came.
     */
    public static void loadNativeAd(Activity activity, RelativeLayout container, NativeAdListener listener) {
        NativeAd nativeAd = new NativeAd(activity);
        nativeAd.setAdListener(listener);
        nativeAd.loadAd();
    }

    // Banners: Facebook first, Google when it fails, StartApp last.
    public static View createBannerView(Activity activity, AdListener listener) {
        com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(activity);
        adView.setAdListener(listener);
        adView.loadAd(new AdRequest.Builder().build());
        return adView;
    }

    public static View createAlternateBannerView(Activity activity, com.facebook.ads.AdListener listener) {
        AdView adView = new AdView(activity);
        adView.setAdListener(listener);
        adView.loadAd();
        return adView;
    }

    public static View getBannerView(Activity activity, com.facebook.ads.AdListener listener) {
        return createAlternateBannerView(activity, listener);
    }

    public static View getFallbackBannerView(Activity activity, AdListener listener) {
        return createBannerView(activity, listener);
    }

    public static View getDefaultBannerView(Activity activity) {
        return new Banner(activity);
    }

    public static View createBanner(Activity activity, com.facebook.ads.AdListener listener) {
        return createAlternateBannerView(activity, listener);
    }

    public static View createBanner(Activity activity, AdListener listener) {
        return createBannerView(activity, listener);
    }

    public static View createBanner(Activity activity) {
        return getDefaultBannerView(activity);
    }

    public static View createDefaultBanner(Activity activity) {
        return getDefaultBannerView(activity);
    }
}
