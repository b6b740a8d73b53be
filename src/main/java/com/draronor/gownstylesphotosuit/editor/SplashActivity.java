/*
 * Shows a splash screen and loads the ad configuration, then five seconds after onCreate either
 * starts the ad flow or goes to Edit_ChooseOption. onStart fetches the config with Retrofit when
 * the network is up and hands the reply to SplashConfigCallback. Offline, it parses the cached
 * config file into AdDataHolder.categoryHolder and copies its lists through cacheAdsList. The
 * delayed task runs on the handler field, which onDestroy clears, and showAd picks the ad network
 * from two flags.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.draronor.gownstylesphotosuit.editor.Ads.adsconfig.AdConfig;
import com.draronor.gownstylesphotosuit.editor.Ads.adsconfig.AppController;
import com.draronor.gownstylesphotosuit.editor.Ads.rest.ApiInterface;
import com.draronor.gownstylesphotosuit.editor.Ads.rest.RetrofitClient;
import com.draronor.gownstylesphotosuit.editor.Ads.rest.model.AdResponse;
import com.draronor.gownstylesphotosuit.vq1.helper.utils.AdFileStore;
import com.draronor.gownstylesphotosuit.vq1.util.ads.AdDataHolder;
import com.draronor.gownstylesphotosuit.vq1.util.network.NetworkUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

public class SplashActivity extends AppCompatActivity {
    /**
     * Created with the activity on the main thread, so the delayed splash task runs on the UI
     * thread and can start activities.
     */
    private final Handler handler = new Handler();

    /**
     * Replaces the ads lists only with a non-empty list, so an empty or null list keeps the earlier
     * one. The banners and the update offer are taken from the config as they are.
     */
    final void cacheAdsList() {
        if ((AdDataHolder.categoryHolder.getAdsList() != null) && (AdDataHolder.categoryHolder.getAdsList().size() != 0))
            AdDataHolder.adsList = AdDataHolder.adData = AdDataHolder.fullScreenAdData = AdDataHolder.categoryHolder.getAdsList();
        AdDataHolder.bannerList = AdDataHolder.categoryHolder.getBanners();
        // A strictly larger config version code is needed: with AppController.versionCode 12, a
        // config code of 12 gives false and 13 gives true.
        AdConfig.updateAvailable = AdDataHolder.categoryHolder.getVersionCode() > AppController.versionCode;
        AdConfig.latestVersion = AdDataHolder.categoryHolder.getVersionName();
    }


    final void openChooseOption() {
        startActivity(new Intent(SplashActivity.this, Edit_ChooseOption.class));
        // finish removes the splash from the back stack, so Back from the next screen does not
        // return here.
        finish();
    }


    // Loads the ad data from the local config file.
    final void readAdsConfigFile() {

        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(AdFileStore.getCacheFile(SplashActivity.this)));
            StringBuilder builder = new StringBuilder();
            String line = null;
            try {
                line = reader.readLine();
            } catch (IOException io) {
                io.printStackTrace();
            }
            // Line breaks are restored as \n, and Gson ignores them between tokens, so the file's
            // exact line endings do not matter.
            while (line != null) {
                builder.append(line);
                builder.append("\n");
                try {
                    line = reader.readLine();
                } catch (IOException io) {
                    io.printStackTrace();
                }
            }
            AdDataHolder.categoryHolder = new Gson().fromJson(builder.toString(), AdResponse.class);
            // An empty file makes Gson return null, which leaves categoryHolder null and skips
            // cacheAdsList, so the list fields stay as they were. A missing file or malformed JSON
            // throws before any assignment and is only printed below.
            if (AdDataHolder.categoryHolder != null) {
                cacheAdsList();
            }
        } catch (FileNotFoundException | JsonSyntaxException e2) {
            e2.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException io) {
                    io.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        AppController.initialize();
        AppController.loadSettings();
        try {
            // After 5000 ms the network is checked again. With a connection the Google
            // interstitial path starts via showAd(true, false); otherwise the user goes straight
            // on.
            handler.postDelayed(() -> {
                if (NetworkUtil.isNetworkAvailable()) {
                    showAd(true, false);
                } else {
                    openChooseOption();
                }
            }, 5000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Leaving before the 5 seconds end drops the pending ad or next screen.
     */
    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, so the config is fetched or re-read each
        // time, not only once.
        if (NetworkUtil.isNetworkAvailable()) {
            RetrofitClient.getClient().create(ApiInterface.class).getHomeAdsData(
                    getPackageName()).enqueue(new SplashConfigCallback(this));
            return;
        }
        readAdsConfigFile();
    }

    /**
     * true/any requests a Google interstitial for SplashGoogleAdListener. false/true requests the
     * Facebook interstitial for AdLoadedListener if the StartApp ad is loaded, otherwise it falls
     * through once to false/false. false/false requests a StartApp ad in AUTOMATIC mode.
     */
    public void showAd(boolean isGoogleAd, boolean isFacebookAd) {
        if (isGoogleAd) {
            AdConfig.requestAd(new SplashGoogleAdListener(this));
        } else if (isFacebookAd) {
            if (AdConfig.startAppAd.isAdLoaded()) {
                AdConfig.requestAd(new AdLoadedListener(this));
            } else {
                showAd(false, false);
            }
        } else {
            AdConfig.requestStartAppAd(this, StartAppAd.AdMode.AUTOMATIC, new SplashAdListener(this));
        }
    }
}
