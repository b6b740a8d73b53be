/*
 * Opens the link of the promo item that the activity's promoIndex selects from the loaded category
 * data.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.view.View;

import com.draronor.gownstylesphotosuit.vq1.util.ads.ActionHelper;
import com.draronor.gownstylesphotosuit.vq1.util.ads.AdDataHolder;

class ChooseOptionPromoClickListener implements View.OnClickListener {
    final Edit_ChooseOption chooseOption;

    ChooseOptionPromoClickListener(Edit_ChooseOption edit_ChooseOption) {
        this.chooseOption = edit_ChooseOption;
    }

    @Override
    public void onClick(View view) {
        // AdDataHolder.categoryHolder must already be loaded and promoIndex must address one of
        // its items, or this lookup throws.
        ActionHelper.openLink(this.chooseOption, AdDataHolder.categoryHolder.getItems().get(this.chooseOption.promoIndex).getLink());
    }
}
