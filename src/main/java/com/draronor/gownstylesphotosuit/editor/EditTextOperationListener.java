package com.draronor.gownstylesphotosuit.editor;

import android.view.MotionEvent;
import android.view.View;

/**
 * Callbacks from a quote text. Like StickerOperationListener, every action works on
 * imageEditor.editableText, the most recently added text.
 */
class EditTextOperationListener implements StickerView.StickerListener {
    final Edit_Imageffect imageEditor;

    EditTextOperationListener(Edit_Imageffect imageEditor) {
        this.imageEditor = imageEditor;
    }

    @Override
    public void onStickerPressed(View.OnTouchListener touchListener) {
        // Shows the text's controls and the text tools, and closes the sticker strip.
        imageEditor.editableText.setControlsVisible(true);
        imageEditor.modifyTextLayout.setVisibility(View.VISIBLE);
        Edit_Imageffect.stickerScroll.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onStickerReleased(View.OnTouchListener touchListener) {
        imageEditor.editableText.bringToFront();
    }

    @Override
    public void onStickerTapped(MotionEvent event) {
        imageEditor.showTextDialog();
    }
}
