package com.draronor.gownstylesphotosuit.editor;

import android.graphics.Color;
import android.view.View;

class FontChangeClickListener implements View.OnClickListener {
    final Edit_Imageffect imageffect;

    FontChangeClickListener(Edit_Imageffect edit_Imageffect) {
        this.imageffect = edit_Imageffect;
    }

    public void onClick(View view) {
        this.imageffect.fontLabel.setTextColor(Color.parseColor("#E91E63"));
        this.imageffect.colorLabel.setTextColor(-1);
        this.imageffect.sizeLabel.setTextColor(-1);
        this.imageffect.alignLabel.setTextColor(-1);
        this.imageffect.shadowLabel.setTextColor(-1);
        this.imageffect.shadowButton.setBackgroundColor(0);
        this.imageffect.shadowButton.setColorFilter(Color.parseColor("#00ffffff"));
        this.imageffect.alignmentButton.setBackgroundColor(0);
        this.imageffect.alignmentButton.setColorFilter(Color.parseColor("#00ffffff"));
        this.imageffect.changeColorButton.setBackgroundColor(0);
        this.imageffect.changeColorButton.setColorFilter(Color.parseColor("#00ffffff"));
        this.imageffect.textSizeButton.setBackgroundColor(0);
        this.imageffect.textSizeButton.setColorFilter(0);
        this.imageffect.fontChangeButton.setBackgroundColor(0);
        this.imageffect.fontChangeButton.setColorFilter(Color.parseColor("#E91E63"));
        this.imageffect.shadowSeekLayout.setVisibility(4);
        this.imageffect.textSizeSeekLayout.setVisibility(4);
        this.imageffect.shadowSeek.setVisibility(4);
        this.imageffect.shadowColorScroll.setVisibility(4);
        this.imageffect.colorScroll.setVisibility(4);
        this.imageffect.formatLayout.setVisibility(4);
        this.imageffect.textSizeSeek.setVisibility(4);
        Edit_Imageffect.stickerScroll.setVisibility(4);
        Edit_Imageffect.patternScroll.setVisibility(4);
        if (this.imageffect.fontScroll.getVisibility() == 4) {
            this.imageffect.fontScroll.setVisibility(0);
        } else {
            this.imageffect.fontScroll.setVisibility(4);
        }
    }
}
