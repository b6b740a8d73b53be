/*
 * Handles the stickers tab in the image editor. stickerScroll is read twice: once before any
 * change, to decide whether to add a sticker, and again after the other panels are reset, to flip
 * the strip. Nothing in between touches stickerScroll, so both reads see the same state. Adding
 * st1 therefore always goes with opening the strip. The text, shadow, colour, font, background,
 * pattern and format panels end up hidden either way.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.graphics.Color;
import android.view.View;

/**
 * Stickers tab: highlights itself, closes the text and background panels and toggles the sticker
 * strip.
 */
class StickersTabClickListener implements View.OnClickListener {
    final Edit_Imageffect imageEditor;

    StickersTabClickListener(Edit_Imageffect imageEditor) {
        this.imageEditor = imageEditor;
    }

    @Override
    public void onClick(View view) {
        // The click that opens the strip adds sticker st1; the closing click adds none.
        if (Edit_Imageffect.stickerScroll.getVisibility() == View.INVISIBLE) {
            // The id is kept on the editor in stickerResId as well as passed to
            // addStickerResource.
            imageEditor.stickerResId = R.drawable.st1;
            imageEditor.addStickerResource(imageEditor.stickerResId);
        }
        imageEditor.addTextTab.setTextColor(Color.WHITE);
        imageEditor.quotesTab.setTextColor(Color.WHITE);
        imageEditor.newFrameAddTab.setTextColor(Color.WHITE);
        imageEditor.effectTab.setTextColor(Color.WHITE);
        imageEditor.stickersTab.setTextColor(Color.parseColor("#E91E63"));
        imageEditor.stickersButton.setColorFilter(Color.parseColor("#E91E63"));
        imageEditor.effectButton.setColorFilter(Color.TRANSPARENT);
        imageEditor.addTextButton.setColorFilter(Color.TRANSPARENT);
        imageEditor.addTextTabLayout.setBackgroundColor(Color.TRANSPARENT);
        imageEditor.quotesButton.setColorFilter(Color.TRANSPARENT);
        // Unlike the quotes tab, this tab also clears quotesTabLayout's background.
        imageEditor.quotesTabLayout.setBackgroundColor(Color.TRANSPARENT);
        imageEditor.frameButton.setColorFilter(Color.TRANSPARENT);
        imageEditor.frameTabLayout.setBackgroundColor(Color.TRANSPARENT);
        // backImageScroll, stickerScroll and patternScroll are static on Edit_Imageffect, so their
        // visibility is shared by every editor instance.
        Edit_Imageffect.backImageScroll.setVisibility(View.INVISIBLE);
        imageEditor.modifyTextLayout.setVisibility(View.INVISIBLE);
        imageEditor.shadowSeekLayout.setVisibility(View.INVISIBLE);
        imageEditor.textSizeSeekLayout.setVisibility(View.INVISIBLE);
        imageEditor.shadowSeek.setVisibility(View.INVISIBLE);
        imageEditor.fontScroll.setVisibility(View.INVISIBLE);
        imageEditor.shadowColorScroll.setVisibility(View.INVISIBLE);
        imageEditor.colorScroll.setVisibility(View.INVISIBLE);
        imageEditor.textSizeSeek.setVisibility(View.INVISIBLE);
        // All other panels are forced hidden above, so a second click on this tab closes the
        // strip.
        if (Edit_Imageffect.stickerScroll.getVisibility() == View.INVISIBLE) {
            Edit_Imageffect.stickerScroll.setVisibility(View.VISIBLE);
        } else {
            Edit_Imageffect.stickerScroll.setVisibility(View.INVISIBLE);
        }
        // These are hidden after the toggle whatever its outcome. They are separate views, so the
        // order has no effect on the strip.
        Edit_Imageffect.patternScroll.setVisibility(View.INVISIBLE);
        imageEditor.formatLayout.setVisibility(View.INVISIBLE);

    }
}
