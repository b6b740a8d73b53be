package com.draronor.gownstylesphotosuit.editor;

import android.view.MotionEvent;
import android.view.View;

/**
 * Callbacks from the text view. Every action works on host.imageEditor.editableText, the most
 * recently added text, not on the view passed in.
 */
class StickerOperationListener implements StickerView.StickerListener {
    final TextOverlayButtonListener host;

    StickerOperationListener(TextOverlayButtonListener host) {
        this.host = host;
    }

    @Override
    public void onStickerPressed(View.OnTouchListener touchListener) {
        if (host.imageEditor.editableText != null) {
            host.imageEditor.editableText.setControlsVisible(false);

        }
        // The current text always ends with its controls shown, and the text editing layout is
        // shown.
        host.imageEditor.editableText.setControlsVisible(true);
        host.imageEditor.modifyTextLayout.setVisibility(View.VISIBLE);
        // The sticker strip is closed so only the text tools stay open.
        if (Edit_Imageffect.stickerScroll.getVisibility() == View.VISIBLE) {
            Edit_Imageffect.stickerScroll.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onStickerReleased(View.OnTouchListener touchListener) {

        // Moves the current text to the end of layerViews so it becomes the top layer. For
        // example, in a list of 3 with the text at index 0 the order becomes 1, 2, 0. If it is
        // already last, nothing changes.
        int currentIndex = host.imageEditor.layerViews.indexOf(host.imageEditor.editableText);
        if (currentIndex != host.imageEditor.layerViews.size() - 1) {
            host.imageEditor.layerViews.add(host.imageEditor.layerViews.remove(currentIndex));
        }

    }

    @Override
    public void onStickerTapped(MotionEvent event) {
        // The text dialog is bound to the current text, not to anything in the event.
        host.imageEditor.textDialog.attachTarget(host.imageEditor.editableText);
        host.imageEditor.textDialog.show();
    }
}
