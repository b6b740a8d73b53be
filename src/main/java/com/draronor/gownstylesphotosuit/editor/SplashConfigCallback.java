/*
 * Handles the ad config reply for SplashActivity. A non-null body is read as text and parsed with
 * Gson into AdResponse, which is stored in the shared AdDataHolder.categoryHolder. On a non-null
 * result cacheAdsList runs and the raw text is written to the cache file, so a later
 * readAdsConfigFile can use it.
 */
package com.draronor.gownstylesphotosuit.editor;

import com.draronor.gownstylesphotosuit.editor.Ads.rest.model.AdResponse;
import com.draronor.gownstylesphotosuit.vq1.helper.utils.AdFileStore;
import com.draronor.gownstylesphotosuit.vq1.util.ads.AdDataHolder;
import com.google.gson.Gson;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Network failure, an error reply (null body), any exception, or a null result fall back to
 * readAdsConfigFile.
 */
class SplashConfigCallback implements Callback<ResponseBody>
{
    final SplashActivity activity;

    SplashConfigCallback(SplashActivity activity){
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        try {
            t.printStackTrace();
        } catch (Exception e2){}
        activity.readAdsConfigFile();
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

        try {
            if (response.body() != null)
            {
                // string() reads and closes the body, so it can be read only once; the text is
                // kept in body for both parsing and caching.
                String body = response.body().string();

                // The static holder is assigned before the null check, so a null parse result also
                // replaces any earlier config.
                AdDataHolder.categoryHolder = new Gson().fromJson(body, AdResponse.class);
                if (AdDataHolder.categoryHolder != null) {
                    activity.cacheAdsList();
                    // The raw reply, not the parsed object, is stored, so the cache holds exactly
                    // what the server sent.
                    AdFileStore.writeToFile(AdFileStore.getCacheFile(activity), body);
                } else {
                    activity.readAdsConfigFile();
                }


            } else {
                activity.readAdsConfigFile();
            }
        }
        catch (Exception e){
            e.printStackTrace();
            activity.readAdsConfigFile();
        }


    }
}
