/*
 * Builds and shows the exit confirmation dialog, and when the shared ad list has entries it fills
 * the dialog's ad slot with one item chosen by AdConfig.adIndex and loads that item's image with
 * Glide. A single ExitDialogClickListener serves every clickable view, reading the dialog, the
 * activity and the chosen item back through this class's package-visible fields.
 */
package com.draronor.gownstylesphotosuit.vq1.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.draronor.gownstylesphotosuit.editor.Ads.adsconfig.AdConfig;
import com.draronor.gownstylesphotosuit.editor.Ads.rest.model.AdResponse;
import com.draronor.gownstylesphotosuit.editor.R;
import com.draronor.gownstylesphotosuit.vq1.util.ads.AdDataHolder;

/**
 * Asks before leaving the app, showing one app of the config's ads list. Exit finishes the app,
 * Cancel stays, and a tap on the app opens its link.
 */
public class ExitDialog {
    final Activity activity;
    /**
     * Replaced on every showDialog call, so the listener always dismisses the dialog that is
     * currently shown.
     */
    Dialog dialog;
    /**
     * Stays null when there is no ad data; in that case the ad image gets no click listener, so
     * the listener never reads it.
     */
    AdResponse.AdItem item;

    public ExitDialog(Activity activity) {
        this.activity = activity;
    }

    public void showDialog() {
        dialog = new Dialog(activity);
        dialog.setContentView(R.layout.exit_dialog);
        ExitDialogClickListener listener = new ExitDialogClickListener(this);
        if (AdDataHolder.adData != null && !AdDataHolder.adData.isEmpty()) {
            // The modulo keeps any non-negative adIndex inside the list, e.g. adIndex 5 with 3 ads
            // picks item 2.
            item = AdDataHolder.adData.get(AdConfig.adIndex % AdDataHolder.adData.size());
            ImageView image = (ImageView) dialog.findViewById(R.id.exitAdImage);
            Glide.with(activity).load("http://cdn.example/" + item.getImage()).into(image);
            ((TextView) dialog.findViewById(R.id.exitAdName)).setText(item.getAppName());
            image.setOnClickListener(listener);
        }
        dialog.findViewById(R.id.exitYes).setOnClickListener(listener);
        dialog.findViewById(R.id.exitNo).setOnClickListener(listener);
        dialog.show();
    }
}
