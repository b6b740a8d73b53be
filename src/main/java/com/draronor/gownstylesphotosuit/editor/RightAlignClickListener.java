package com.draronor.gownstylesphotosuit.editor;

import android.graphics.Color;
import android.view.View;

/**
 * Format tab 1. The chosen format is applied first, then only this tab is highlighted and the
 * other four are cleared to transparent (0).
 */
class RightAlignClickListener implements View.OnClickListener {
    final Edit_Imageffect imageEffect;

    RightAlignClickListener(Edit_Imageffect imageEffect) {
        this.imageEffect = imageEffect;
    }

    @Override
    public void onClick(View view) {
        this.imageEffect.apply_format(view);
        this.imageEffect.rightAlignButton.setBackgroundColor(Color.parseColor("#414a4c"));
        this.imageEffect.leftAlignButton.setBackgroundColor(0);
        this.imageEffect.centerAlignButton.setBackgroundColor(0);
        this.imageEffect.boldButton.setBackgroundColor(0);
        this.imageEffect.underlineButton.setBackgroundColor(0);
    }
}
