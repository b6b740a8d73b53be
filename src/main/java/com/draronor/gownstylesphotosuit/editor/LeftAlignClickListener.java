package com.draronor.gownstylesphotosuit.editor;

import android.graphics.Color;
import android.view.View;

/**
 * Format tab 2. The chosen format is applied first, then only this tab is highlighted and the
 * other four are cleared to transparent.
 */
class LeftAlignClickListener implements View.OnClickListener {
    final Edit_Imageffect imageEffect;

    LeftAlignClickListener(Edit_Imageffect imageEffect) {
        this.imageEffect = imageEffect;
    }

    @Override
    public void onClick(View view) {
        this.imageEffect.apply_format(view);
        this.imageEffect.rightAlignButton.setBackgroundColor(Color.TRANSPARENT);
        this.imageEffect.leftAlignButton.setBackgroundColor(Color.parseColor("#414a4c"));
        this.imageEffect.centerAlignButton.setBackgroundColor(Color.TRANSPARENT);
        this.imageEffect.boldButton.setBackgroundColor(Color.TRANSPARENT);
        this.imageEffect.underlineButton.setBackgroundColor(Color.TRANSPARENT);
    }
}
