package com.draronor.gownstylesphotosuit.editor;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.draronor.gownstylesphotosuit.editor.Ads.activity.FullScreenAdBasic;
import com.draronor.gownstylesphotosuit.editor.Ads.activity.FullScreenAdGradient;
import com.draronor.gownstylesphotosuit.editor.Ads.activity.FullScreenAdRoundRect;
import com.draronor.gownstylesphotosuit.editor.Ads.adsconfig.AdConfig;
import com.draronor.gownstylesphotosuit.vq1.util.network.NetworkUtil;
import com.draronor.gownstylesphotosuit.vq1.util.ads.AdDataHolder;

class ChooseOptionHubClickListener implements View.OnClickListener {
    final Edit_ChooseOption chooseOption;

    ChooseOptionHubClickListener(Edit_ChooseOption edit_ChooseOption) {
        this.chooseOption = edit_ChooseOption;
    }

    @Override
    public void onClick(View view) {
        // The ad opens only when there is a network connection and both holders are loaded.
        // Otherwise a long toast is shown.
        if (NetworkUtil.isNetworkAvailable()) {
            if (!(AdDataHolder.categoryHolder == null || AdDataHolder.adData == null)) {
                // adStyle cycles 1, 2, 3 across clicks. Style 3 resets it to 0 before the
                // increment, so the next click uses 1 again. Every launch uses request code 100.
                if (AdConfig.adStyle == 1) {
                    this.chooseOption.startActivityForResult(new Intent(this.chooseOption, FullScreenAdBasic.class).putExtra("resultCode", 100), 100);
                } else if (AdConfig.adStyle == 2) {
                    this.chooseOption.startActivityForResult(new Intent(this.chooseOption, FullScreenAdGradient.class).putExtra("resultCode", 100), 100);
                } else if (AdConfig.adStyle == 3) {
                    AdConfig.adStyle = 0;
                    this.chooseOption.startActivityForResult(new Intent(this.chooseOption, FullScreenAdRoundRect.class).putExtra("resultCode", 100), 100);
                }
                AdConfig.adStyle++;
            } else {
                Toast.makeText(this.chooseOption.activity, "Data Not Available !", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(this.chooseOption.activity, this.chooseOption.getString(R.string.no_internet_message), Toast.LENGTH_LONG).show();
        }
    }
}
