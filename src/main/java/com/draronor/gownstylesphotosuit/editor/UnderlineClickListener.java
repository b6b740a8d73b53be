/*
 * Toggles underline on the editable text and then highlights the underline button, clearing the
 * backgrounds of the bold button and the three alignment buttons.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.graphics.Color;
import android.view.View;

class UnderlineClickListener implements View.OnClickListener {
    final Edit_Imageffect imageEffect;

    UnderlineClickListener(Edit_Imageffect edit_Imageffect) {
        this.imageEffect = edit_Imageffect;
    }

    @Override
    public void onClick(View view) {
        if (!this.imageEffect.underlined) {
            // This branch doesn't set underlined itself; the flag changes only through
            // apply_format.
            this.imageEffect.apply_format(view);
        } else if (this.imageEffect.underlined) {
            this.imageEffect.editableText.removeUnderline();
            this.imageEffect.underlined = false;
        }
        this.imageEffect.rightAlignButton.setBackgroundColor(Color.TRANSPARENT);
        this.imageEffect.leftAlignButton.setBackgroundColor(Color.TRANSPARENT);
        this.imageEffect.centerAlignButton.setBackgroundColor(Color.TRANSPARENT);
        this.imageEffect.boldButton.setBackgroundColor(Color.TRANSPARENT);
        // The button stays highlighted even after the underline is removed, so its colour marks
        // the last tool used, not the current style.
        this.imageEffect.underlineButton.setBackgroundColor(Color.parseColor("#414a4c"));
    }
}
