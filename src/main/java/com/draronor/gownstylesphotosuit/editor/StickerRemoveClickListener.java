/*
 * Removes its sticker from the parent view group on click; a sticker with no parent is left alone,
 * so a second click does nothing.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.view.View;
import android.view.ViewGroup;

class StickerRemoveClickListener implements View.OnClickListener {
    final StickerView sticker;

    StickerRemoveClickListener(StickerView sticker) {
        this.sticker = sticker;
    }

    @Override
    public void onClick(View view) {
        if (this.sticker.getParent() != null) {
            ((ViewGroup) this.sticker.getParent()).removeView(this.sticker);
        }
    }
}
