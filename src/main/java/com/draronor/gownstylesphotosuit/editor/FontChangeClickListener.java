package com.draronor.gownstylesphotosuit.editor;

import android.graphics.Color;
import android.view.View;

class FontChangeClickListener implements View.OnClickListener {
    final Edit_Imageffect imageffect;

    FontChangeClickListener(Edit_Imageffect edit_Imageffect) {
        this.imageffect = edit_Imageffect;
    }

    public void onClick(View view) {
        this.imageffect.textLabel3.setTextColor(Color.parseColor("#E91E63"));
        this.imageffect.textLabel2.setTextColor(-1);
        this.imageffect.textLabel4.setTextColor(-1);
        this.imageffect.textLabel1.setTextColor(-1);
        this.imageffect.textLabel5.setTextColor(-1);
        this.imageffect.shadowButton.setBackgroundColor(0);
        this.imageffect.shadowButton.setColorFilter(Color.parseColor("#00ffffff"));
        this.imageffect.alignmentButton.setBackgroundColor(0);
        this.imageffect.alignmentButton.setColorFilter(Color.parseColor("#00ffffff"));
        this.imageffect.changeColorButton.setBackgroundColor(0);
        this.imageffect.changeColorButton.setColorFilter(Color.parseColor("#00ffffff"));
        this.imageffect.opacityButton.setBackgroundColor(0);
        this.imageffect.opacityButton.setColorFilter(0);
        this.imageffect.fontChangeButton.setBackgroundColor(0);
        this.imageffect.fontChangeButton.setColorFilter(Color.parseColor("#E91E63"));
        this.imageffect.seekbarLayout1.setVisibility(4);
        this.imageffect.seekbarLayout.setVisibility(4);
        this.imageffect.shadowSeek.setVisibility(4);
        this.imageffect.shadowColorScroll.setVisibility(4);
        this.imageffect.colorScroll.setVisibility(4);
        this.imageffect.formatLayout.setVisibility(4);
        this.imageffect.textOpacitySeek.setVisibility(4);
        Edit_Imageffect.stickerColorScroll.setVisibility(4);
        Edit_Imageffect.patternScroll.setVisibility(4);
        if (this.imageffect.fontScroll.getVisibility() == 4) {
            this.imageffect.fontScroll.setVisibility(0);
        } else {
            this.imageffect.fontScroll.setVisibility(4);
        }
    }
}
