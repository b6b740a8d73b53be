/*
 * Click handler for the font tool on the Edit_Imageffect screen. It marks the font label and
 * button as the active tool in pink (#E91E63) and returns the other labels and buttons to their
 * plain look. It hides every other option panel, then toggles the font list. All state it touches
 * belongs to Edit_Imageffect, including two static scroll views.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.graphics.Color;
import android.view.View;

class FontChangeClickListener implements View.OnClickListener {
    final Edit_Imageffect imageffect;

    FontChangeClickListener(Edit_Imageffect edit_Imageffect) {
        this.imageffect = edit_Imageffect;
    }

    public void onClick(View view) {
        // Only the font label gets the highlight colour; the other four labels go white, so only
        // one tool looks selected.
        this.imageffect.fontLabel.setTextColor(Color.parseColor("#E91E63"));
        this.imageffect.colorLabel.setTextColor(Color.WHITE);
        this.imageffect.sizeLabel.setTextColor(Color.WHITE);
        this.imageffect.alignLabel.setTextColor(Color.WHITE);
        this.imageffect.shadowLabel.setTextColor(Color.WHITE);
        this.imageffect.shadowButton.setBackgroundColor(Color.TRANSPARENT);
        // "#00ffffff" and Color.TRANSPARENT both have zero alpha, so these filters leave each icon
        // as drawn and clear any earlier pink tint.
        this.imageffect.shadowButton.setColorFilter(Color.parseColor("#00ffffff"));
        this.imageffect.alignmentButton.setBackgroundColor(Color.TRANSPARENT);
        this.imageffect.alignmentButton.setColorFilter(Color.parseColor("#00ffffff"));
        this.imageffect.changeColorButton.setBackgroundColor(Color.TRANSPARENT);
        this.imageffect.changeColorButton.setColorFilter(Color.parseColor("#00ffffff"));
        this.imageffect.textSizeButton.setBackgroundColor(Color.TRANSPARENT);
        this.imageffect.textSizeButton.setColorFilter(Color.TRANSPARENT);
        this.imageffect.fontChangeButton.setBackgroundColor(Color.TRANSPARENT);
        this.imageffect.fontChangeButton.setColorFilter(Color.parseColor("#E91E63"));
        // Every other panel is hidden first, so after the toggle only the font list can be
        // showing.
        this.imageffect.shadowSeekLayout.setVisibility(View.INVISIBLE);
        this.imageffect.textSizeSeekLayout.setVisibility(View.INVISIBLE);
        this.imageffect.shadowSeek.setVisibility(View.INVISIBLE);
        this.imageffect.shadowColorScroll.setVisibility(View.INVISIBLE);
        this.imageffect.colorScroll.setVisibility(View.INVISIBLE);
        this.imageffect.formatLayout.setVisibility(View.INVISIBLE);
        this.imageffect.textSizeSeek.setVisibility(View.INVISIBLE);
        // These two scrolls are static fields of Edit_Imageffect, so the change applies wherever
        // they are shared.
        Edit_Imageffect.stickerScroll.setVisibility(View.INVISIBLE);
        Edit_Imageffect.patternScroll.setVisibility(View.INVISIBLE);
        // A hidden list is shown; a visible list, or one set to GONE, becomes INVISIBLE.
        if (this.imageffect.fontScroll.getVisibility() == View.INVISIBLE) {
            this.imageffect.fontScroll.setVisibility(View.VISIBLE);
        } else {
            this.imageffect.fontScroll.setVisibility(View.INVISIBLE);
        }
    }
}
