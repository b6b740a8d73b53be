/*
 * textSizeSeek and textSizeSeekLayout are treated as a pair: every path leaves them both VISIBLE
 * or both INVISIBLE. Nothing else is read, so the resets before the toggle run the same way
 * whether the slider opens or closes. The view that was tapped is ignored.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.graphics.Color;
import android.view.View;

/**
 * Size button: highlights sizeLabel and the size button, hides every other tool panel, then
 * toggles the text size slider.
 */
class TextSizeTabClickListener implements View.OnClickListener {
    final Edit_Imageffect activity;

    TextSizeTabClickListener(Edit_Imageffect edit_Imageffect) {
        activity = edit_Imageffect;
    }

    @Override
    public void onClick(View v) {
        // #E91E63 is the same highlight that the editor's main tabs use. The other four labels go
        // back to white.
        activity.sizeLabel.setTextColor(Color.parseColor("#E91E63"));
        activity.colorLabel.setTextColor(Color.WHITE);
        activity.alignLabel.setTextColor(Color.WHITE);
        activity.fontLabel.setTextColor(Color.WHITE);
        activity.shadowLabel.setTextColor(Color.WHITE);
        // Each tool button gets both its background and its tint reset, and only textSizeButton
        // keeps a coloured tint.
        activity.shadowButton.setBackgroundColor(Color.TRANSPARENT);
        // Alpha 00 makes this tint fully transparent, clearing any earlier highlight.
        activity.shadowButton.setColorFilter(Color.parseColor("#00ffffff"));
        activity.alignmentButton.setBackgroundColor(Color.TRANSPARENT);
        activity.alignmentButton.setColorFilter(Color.parseColor("#00ffffff"));
        activity.changeColorButton.setBackgroundColor(Color.TRANSPARENT);
        // Color.TRANSPARENT and #00ffffff both have alpha 0, so either one clears the tint.
        activity.changeColorButton.setColorFilter(Color.TRANSPARENT);
        activity.textSizeButton.setBackgroundColor(Color.TRANSPARENT);
        activity.textSizeButton.setColorFilter(Color.parseColor("#E91E63"));
        activity.fontChangeButton.setBackgroundColor(Color.TRANSPARENT);
        activity.fontChangeButton.setColorFilter(Color.TRANSPARENT);
        Edit_Imageffect.stickerScroll.setVisibility(View.INVISIBLE);
        activity.shadowSeekLayout.setVisibility(View.INVISIBLE);
        activity.shadowSeek.setVisibility(View.INVISIBLE);
        activity.shadowColorScroll.setVisibility(View.INVISIBLE);
        activity.colorScroll.setVisibility(View.INVISIBLE);
        activity.formatLayout.setVisibility(View.INVISIBLE);
        activity.fontScroll.setVisibility(View.INVISIBLE);
        Edit_Imageffect.patternScroll.setVisibility(View.INVISIBLE);
        // Opens only when both are hidden; any other mix hides both, so a second tap closes it.
        if (activity.textSizeSeek.getVisibility() == View.INVISIBLE && activity.textSizeSeekLayout.getVisibility() == View.INVISIBLE) {
            activity.textSizeSeekLayout.setVisibility(View.VISIBLE);
            activity.textSizeSeek.setVisibility(View.VISIBLE);
            // The early return skips the two hiding lines below, which would otherwise undo the
            // open.
            return;
        }
        activity.textSizeSeekLayout.setVisibility(View.INVISIBLE);
        activity.textSizeSeek.setVisibility(View.INVISIBLE);
    }
}
