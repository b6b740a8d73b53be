/*
 * Colour tab handler: puts every other text tab label and button back to the idle look, highlights
 * the colour pair, hides every other text panel including formatLayout and stickerScroll, then
 * toggles colorScroll and patternScroll together. Its steps mirror AlignmentTabClickListener's and
 * differ only in the highlighted pair and the toggled views.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.graphics.Color;
import android.view.View;

/**
 * Second text sub-tab: highlights colorLabel and changeColorButton, closes the other text panels and
 * toggles the colour and pattern strips.
 */
class ColorTabClickListener implements View.OnClickListener {
    final Edit_Imageffect imageEditor;

    ColorTabClickListener(Edit_Imageffect imageEditor) {
        this.imageEditor = imageEditor;
    }

    @Override
    public void onClick(View view) {
        imageEditor.alignLabel.setTextColor(Color.WHITE);
        // The same highlight colour that the alignment tab uses for its label.
        imageEditor.colorLabel.setTextColor(Color.parseColor("#E91E63"));
        imageEditor.fontLabel.setTextColor(Color.WHITE);
        imageEditor.sizeLabel.setTextColor(Color.WHITE);
        imageEditor.shadowLabel.setTextColor(Color.WHITE);
        Edit_Imageffect.stickerScroll.setVisibility(View.INVISIBLE);
        imageEditor.shadowButton.setBackgroundColor(Color.TRANSPARENT);
        // Zero alpha white, so the filter has no visible effect.
        imageEditor.shadowButton.setColorFilter(Color.parseColor("#00ffffff"));
        imageEditor.alignmentButton.setBackgroundColor(Color.TRANSPARENT);
        imageEditor.alignmentButton.setColorFilter(Color.parseColor("#00ffffff"));
        imageEditor.textSizeButton.setBackgroundColor(Color.TRANSPARENT);
        imageEditor.textSizeButton.setColorFilter(Color.parseColor("#00ffffff"));
        imageEditor.fontChangeButton.setBackgroundColor(Color.TRANSPARENT);
        // Color.TRANSPARENT is zero alpha too, so this also leaves the icon unchanged.
        imageEditor.fontChangeButton.setColorFilter(Color.TRANSPARENT);
        // Here the tint is set before the background, the reverse of the other buttons; the two
        // calls don't depend on each other.
        imageEditor.changeColorButton.setColorFilter(Color.parseColor("#E91E63"));
        imageEditor.changeColorButton.setBackgroundColor(Color.TRANSPARENT);
        imageEditor.shadowSeekLayout.setVisibility(View.INVISIBLE);
        imageEditor.textSizeSeekLayout.setVisibility(View.INVISIBLE);
        imageEditor.shadowSeek.setVisibility(View.INVISIBLE);
        imageEditor.fontScroll.setVisibility(View.INVISIBLE);
        imageEditor.shadowColorScroll.setVisibility(View.INVISIBLE);
        // formatLayout is closed here, so the alignment panel and the colour strips never stay
        // open together.
        imageEditor.formatLayout.setVisibility(View.INVISIBLE);
        imageEditor.textSizeSeek.setVisibility(View.INVISIBLE);

        // Both strips must be closed for this click to open them. If only one is open, the click
        // closes both.
        if (imageEditor.colorScroll.getVisibility() == View.INVISIBLE && Edit_Imageffect.patternScroll.getVisibility() == View.INVISIBLE) {
            // patternScroll is static on Edit_Imageffect while colorScroll belongs to the
            // instance; both flip in one step.
            imageEditor.colorScroll.setVisibility(View.VISIBLE);
            Edit_Imageffect.patternScroll.setVisibility(View.VISIBLE);
        } else {
            imageEditor.colorScroll.setVisibility(View.INVISIBLE);
            Edit_Imageffect.patternScroll.setVisibility(View.INVISIBLE);
        }
    }
}
