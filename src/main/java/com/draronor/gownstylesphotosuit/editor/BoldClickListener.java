package com.draronor.gownstylesphotosuit.editor;

import android.graphics.Color;
import android.view.View;

/**
 * Format tab 4. The chosen format is applied first, then only this tab is highlighted and the
 * other four are cleared to transparent.
 */
class BoldClickListener implements View.OnClickListener {
    final Edit_Imageffect imageEffect;

    BoldClickListener(Edit_Imageffect imageEffect) {
        this.imageEffect = imageEffect;
    }

    @Override
    public void onClick(View view) {
        this.imageEffect.apply_format(view);
        this.imageEffect.rightAlignButton.setBackgroundColor(Color.TRANSPARENT);
        this.imageEffect.leftAlignButton.setBackgroundColor(Color.TRANSPARENT);
        this.imageEffect.centerAlignButton.setBackgroundColor(Color.TRANSPARENT);
        this.imageEffect.boldButton.setBackgroundColor(Color.parseColor("#414a4c"));
        this.imageEffect.underlineButton.setBackgroundColor(Color.TRANSPARENT);
    }
}
