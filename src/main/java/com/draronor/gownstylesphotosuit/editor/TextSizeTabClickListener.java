package com.draronor.gownstylesphotosuit.editor;

import android.graphics.Color;
import android.view.View;

/**
 * Fourth-tab handler: highlights textLabel4 and the opacity button, hides every other tool panel,
 * then toggles the opacity slider.
 */
class TextSizeTabClickListener implements View.OnClickListener {
    final Edit_Imageffect activity;

    TextSizeTabClickListener(Edit_Imageffect edit_Imageffect) {
        activity = edit_Imageffect;
    }

    @Override
    public void onClick(View v) {
        // -1 is 0xFFFFFFFF, opaque white, so only textLabel4 stays highlighted.
        activity.textLabel4.setTextColor(Color.parseColor("#E91E63"));
        activity.textLabel2.setTextColor(-1);
        activity.textLabel1.setTextColor(-1);
        activity.textLabel3.setTextColor(-1);
        activity.textLabel5.setTextColor(-1);
        activity.shadowButton.setBackgroundColor(0);
        // Alpha 00 makes this tint fully transparent, clearing any earlier highlight.
        activity.shadowButton.setColorFilter(Color.parseColor("#00ffffff"));
        activity.alignmentButton.setBackgroundColor(0);
        activity.alignmentButton.setColorFilter(Color.parseColor("#00ffffff"));
        activity.changeColorButton.setBackgroundColor(0);
        activity.changeColorButton.setColorFilter(0);
        activity.opacityButton.setBackgroundColor(0);
        activity.opacityButton.setColorFilter(Color.parseColor("#E91E63"));
        activity.fontChangeButton.setBackgroundColor(0);
        activity.fontChangeButton.setColorFilter(0);
        Edit_Imageffect.stickerColorScroll.setVisibility(View.INVISIBLE);
        activity.seekbarLayout1.setVisibility(View.INVISIBLE);
        activity.shadowSeek.setVisibility(View.INVISIBLE);
        activity.shadowColorScroll.setVisibility(View.INVISIBLE);
        activity.colorScroll.setVisibility(View.INVISIBLE);
        activity.formatLayout.setVisibility(View.INVISIBLE);
        activity.fontScroll.setVisibility(View.INVISIBLE);
        Edit_Imageffect.patternScroll.setVisibility(View.INVISIBLE);
        // Opens only when both are hidden; any other mix hides both, so a second tap closes it.
        if (activity.textOpacitySeek.getVisibility() == View.INVISIBLE && activity.seekbarLayout.getVisibility() == View.INVISIBLE) {
            activity.seekbarLayout.setVisibility(View.VISIBLE);
            activity.textOpacitySeek.setVisibility(View.VISIBLE);
            return;
        }
        activity.seekbarLayout.setVisibility(View.INVISIBLE);
        activity.textOpacitySeek.setVisibility(View.INVISIBLE);
    }
}
