package com.draronor.gownstylesphotosuit.editor;

import android.app.Activity;
import android.view.View;

import com.draronor.gownstylesphotosuit.editor.Ads.rest.model.AdResponse;
import com.draronor.gownstylesphotosuit.vq1.util.ads.AdDataHolder;

import java.util.List;
import java.util.Random;

/**
 * Picks one of the config's house ads and hands its name, with the screen's ad label, to the
 * listener. With no ad data the label stays hidden.
 */
class AdLoader {
    final Activity activity;

    AdLoader(Activity activity) {
        this.activity = activity;
    }

    interface ItemChosenListener {
        void onItemChosen(View v, String item);
    }

    void load(ItemChosenListener listener) {
        View label = activity.findViewById(R.id.ad_label);
        List<AdResponse.AdItem> ads = AdDataHolder.adData;
        if (label == null || ads == null || ads.isEmpty()) {
            return;
        }
        AdResponse.AdItem item = ads.get(new Random().nextInt(ads.size()));
        listener.onItemChosen(label, item.getAppName());
        label.setVisibility(View.VISIBLE);
    }
}
