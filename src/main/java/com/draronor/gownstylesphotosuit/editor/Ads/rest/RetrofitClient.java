package com.draronor.gownstylesphotosuit.editor.Ads.rest;

import android.os.Handler;
import android.os.Looper;

import com.draronor.gownstylesphotosuit.editor.Ads.adsconfig.AppController;
import com.draronor.gownstylesphotosuit.editor.R;

import retrofit2.Retrofit;

/**
 * One Retrofit for the config server. Its base URL is the ads_server_url setting unless
 * setBaseUrl has named another; replies are delivered on the main thread.
 */
public class RetrofitClient {
    private static String baseUrl;
    private static Retrofit retrofit;

    public static void setBaseUrl(String url) {
        baseUrl = url;
        retrofit = null;
    }

    public static Retrofit getClient() {
        if (retrofit == null) {
            Handler main = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl != null ? baseUrl : AppController.getContext().getString(R.string.ads_server_url))
                    .callbackExecutor(main::post)
                    .build();
        }
        return retrofit;
    }
}
