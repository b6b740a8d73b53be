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
        // -1 is 0xFFFFFFFF, opaque white, so only sizeLabel stays highlighted.
        activity.sizeLabel.setTextColor(Color.parseColor("#E91E63"));
        activity.colorLabel.setTextColor(-1);
        activity.alignLabel.setTextColor(-1);
        activity.fontLabel.setTextColor(-1);
        activity.shadowLabel.setTextColor(-1);
        activity.shadowButton.setBackgroundColor(0);
        // Alpha 00 makes this tint fully transparent, clearing any earlier highlight.
        activity.shadowButton.setColorFilter(Color.parseColor("#00ffffff"));
        activity.alignmentButton.setBackgroundColor(0);
        activity.alignmentButton.setColorFilter(Color.parseColor("#00ffffff"));
        activity.changeColorButton.setBackgroundColor(0);
        activity.changeColorButton.setColorFilter(0);
        activity.textSizeButton.setBackgroundColor(0);
        activity.textSizeButton.setColorFilter(Color.parseColor("#E91E63"));
        activity.fontChangeButton.setBackgroundColor(0);
        activity.fontChangeButton.setColorFilter(0);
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
            return;
        }
        activity.textSizeSeekLayout.setVisibility(View.INVISIBLE);
        activity.textSizeSeek.setVisibility(View.INVISIBLE);
    }
}
