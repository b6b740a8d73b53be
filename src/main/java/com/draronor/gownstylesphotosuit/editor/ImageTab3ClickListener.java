package com.draronor.gownstylesphotosuit.editor;

import android.graphics.Color;
import android.view.View;

/**
 * Format tab 3. The chosen format is applied first, then only this tab is highlighted and the
 * other four are cleared to transparent (0).
 */
class ImageTab3ClickListener implements View.OnClickListener {
    final Edit_Imageffect imageEffect;

    ImageTab3ClickListener(Edit_Imageffect imageEffect) {
        this.imageEffect = imageEffect;
    }

    @Override
    public void onClick(View view) {
        this.imageEffect.apply_format(view);
        this.imageEffect.formatTab1.setBackgroundColor(0);
        this.imageEffect.formatTab2.setBackgroundColor(0);
        this.imageEffect.formatTab3.setBackgroundColor(Color.parseColor("#414a4c"));
        this.imageEffect.formatTab4.setBackgroundColor(0);
        this.imageEffect.formatTab5.setBackgroundColor(0);
    }
}
