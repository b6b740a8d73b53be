package com.draronor.gownstylesphotosuit.editor;

import android.graphics.Color;
import android.view.View;

/**
 * First text sub-tab: highlights textLabel1 and alignmentButton, closes the other text panels and
 * toggles formatLayout.
 */
class AlignmentTabClickListener implements View.OnClickListener {
    final Edit_Imageffect imageEditor;

    AlignmentTabClickListener(Edit_Imageffect imageEditor) {
        this.imageEditor = imageEditor;
    }

    @Override
    public void onClick(View view) {
        imageEditor.textLabel1.setTextColor(Color.parseColor("#E91E63"));
        imageEditor.textLabel2.setTextColor(-1);
        imageEditor.textLabel3.setTextColor(-1);
        imageEditor.textLabel4.setTextColor(-1);
        imageEditor.textLabel5.setTextColor(-1);
        Edit_Imageffect.stickerColorScroll.setVisibility(View.INVISIBLE);
        imageEditor.shadowButton.setBackgroundColor(Color.TRANSPARENT);
        // #00ffffff has zero alpha, so this filter leaves the icon unchanged.
        imageEditor.shadowButton.setColorFilter(Color.parseColor("#00ffffff"));
        imageEditor.changeColorButton.setBackgroundColor(Color.TRANSPARENT);
        imageEditor.changeColorButton.setColorFilter(Color.parseColor("#00ffffff"));
        imageEditor.opacityButton.setBackgroundColor(Color.TRANSPARENT);
        imageEditor.opacityButton.setColorFilter(Color.parseColor("#00ffffff"));
        imageEditor.fontChangeButton.setBackgroundColor(Color.TRANSPARENT);
        imageEditor.fontChangeButton.setColorFilter(Color.TRANSPARENT);
        imageEditor.alignmentButton.setBackgroundColor(Color.TRANSPARENT);
        imageEditor.alignmentButton.setColorFilter(Color.parseColor("#E91E63"));
        imageEditor.seekbarLayout1.setVisibility(View.INVISIBLE);
        imageEditor.seekbarLayout.setVisibility(View.INVISIBLE);
        imageEditor.shadowSeek.setVisibility(View.INVISIBLE);
        imageEditor.fontScroll.setVisibility(View.INVISIBLE);
        imageEditor.shadowColorScroll.setVisibility(View.INVISIBLE);
        imageEditor.colorScroll.setVisibility(View.INVISIBLE);
        imageEditor.textOpacitySeek.setVisibility(View.INVISIBLE);
        Edit_Imageffect.patternScroll.setVisibility(View.INVISIBLE);
        // The other panels are already hidden, so a second click just closes formatLayout.
        if (imageEditor.formatLayout.getVisibility() == View.INVISIBLE) {
            imageEditor.formatLayout.setVisibility(View.VISIBLE);
        } else {
            imageEditor.formatLayout.setVisibility(View.INVISIBLE);
        }
    }
}
