package com.draronor.gownstylesphotosuit.editor;

import com.draronor.gownstylesphotosuit.editor.Ads.rest.model.AdResponse;
import com.draronor.gownstylesphotosuit.vq1.helper.utils.AdDataHolder;
import com.draronor.gownstylesphotosuit.vq1.helper.utils.AdFileStore;

import e.d.d.p;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Network failure, any exception, or a null result fall back to readAdsConfigFile; a null response
 * body does nothing.
 */
class SplashConfigCallback implements Callback<f.Q>
{
    final SplashActivity activity;

    SplashConfigCallback(SplashActivity activity){
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<f.Q> call, Throwable t) {
        try {
            t.printStackTrace();
        } catch (Exception e2){}
        activity.readAdsConfigFile();
    }

    @Override
    public void onResponse(Call<f.Q> call, Response<f.Q> response) {

        try {
            if (response.body() != null)
            {
                String body = response.body().string();

                AdDataHolder.categoryHolder = new p().a(body, AdResponse.class);
                // Only a non-null result is cached and written to the cache file, so the file
                // always holds the last response that produced one.
                if (AdDataHolder.categoryHolder != null) {
                    activity.cacheAdsList();
                    AdFileStore.writeToFile(AdFileStore.getCacheFile(activity), body);
                } else {
                    activity.readAdsConfigFile();
                }


            }
        }
        catch (Exception e){
            e.printStackTrace();
            activity.readAdsConfigFile();
        }


    }
}
