/*
 * Puts the image editor into quotes mode by writing only to views of the Edit_Imageffect it was
 * built with. stickerScroll, backImageScroll and patternScroll are static fields of that class, so
 * they are reached through the class and are shared by every editor instance. The other panels are
 * instance fields. The click itself is ignored, so the same state results whichever view was
 * tapped.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.graphics.Color;
import android.view.View;

/**
 * Tab that highlights quotesTab and quotesButton, hides every other panel, then opens the
 * categories.
 */
class QuotesTabClickListener implements View.OnClickListener {
    final Edit_Imageffect imageEditor;

    QuotesTabClickListener(Edit_Imageffect imageEditor) {
        this.imageEditor = imageEditor;
    }

    @Override
    public void onClick(View view) {
        // #E91E63 is the highlight that the other editor tabs also use. The unselected tabs go
        // back to white text, and their icons get a transparent tint.
        imageEditor.quotesTab.setTextColor(Color.parseColor("#E91E63"));
        imageEditor.newFrameAddTab.setTextColor(Color.WHITE);
        imageEditor.stickersTab.setTextColor(Color.WHITE);
        imageEditor.addTextTab.setTextColor(Color.WHITE);
        imageEditor.effectTab.setTextColor(Color.WHITE);
        imageEditor.quotesButton.setColorFilter(Color.parseColor("#E91E63"));
        imageEditor.effectButton.setColorFilter(Color.TRANSPARENT);
        imageEditor.stickersButton.setColorFilter(Color.TRANSPARENT);
        imageEditor.addTextButton.setColorFilter(Color.TRANSPARENT);
        // addTextTabLayout and frameTabLayout lose their background here, but quotesTabLayout is
        // left as it is.
        imageEditor.addTextTabLayout.setBackgroundColor(Color.TRANSPARENT);
        imageEditor.frameButton.setColorFilter(Color.TRANSPARENT);
        imageEditor.frameTabLayout.setBackgroundColor(Color.TRANSPARENT);
        // These panels are hidden whether or not they were showing, so any earlier tab's panel is
        // closed.
        Edit_Imageffect.stickerScroll.setVisibility(View.INVISIBLE);
        Edit_Imageffect.backImageScroll.setVisibility(View.INVISIBLE);
        imageEditor.modifyTextLayout.setVisibility(View.INVISIBLE);
        imageEditor.shadowSeekLayout.setVisibility(View.INVISIBLE);
        imageEditor.textSizeSeekLayout.setVisibility(View.INVISIBLE);
        imageEditor.shadowSeek.setVisibility(View.INVISIBLE);
        imageEditor.fontScroll.setVisibility(View.INVISIBLE);
        imageEditor.shadowColorScroll.setVisibility(View.INVISIBLE);
        imageEditor.colorScroll.setVisibility(View.INVISIBLE);
        imageEditor.textSizeSeek.setVisibility(View.INVISIBLE);
        Edit_Imageffect.patternScroll.setVisibility(View.INVISIBLE);
        imageEditor.formatLayout.setVisibility(View.INVISIBLE);

        // Runs after the panels are hidden, so the categories open with nothing else showing.
        imageEditor.openCategories();

    }
}
