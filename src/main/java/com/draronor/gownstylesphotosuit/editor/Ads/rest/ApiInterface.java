package com.draronor.gownstylesphotosuit.editor.Ads.rest;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The config server: the home ad config (AdResponse JSON) of a package, and the apps hub
 * catalogue (AppsData JSON).
 */
public interface ApiInterface {
    @GET("home_ads")
    Call<ResponseBody> getHomeAdsData(@Query("package") String packageName);

    @GET("store_ads")
    Call<ResponseBody> getStoreAdsData();
}
