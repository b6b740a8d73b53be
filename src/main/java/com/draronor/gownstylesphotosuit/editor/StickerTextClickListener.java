package com.draronor.gownstylesphotosuit.editor;

import android.view.View;

class StickerTextClickListener implements View.OnClickListener {

    final StickerView sticker;

    StickerTextClickListener(StickerView sticker) {
        this.sticker = sticker;
    }

    @Override
    public void onClick(View view) {
        // The sticker's text view is stored on the shared instance before the text dialog opens.
        EditorApplication.instance.editableText = this.sticker.getCurrentTextView();
        EditorApplication.instance.showTextDialog();
    }
}
