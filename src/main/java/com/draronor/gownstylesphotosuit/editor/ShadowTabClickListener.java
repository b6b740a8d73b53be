package com.draronor.gownstylesphotosuit.editor;

import android.graphics.Color;
import android.view.View;

class ShadowTabClickListener implements View.OnClickListener {
    final Edit_Imageffect imageEffect;

    ShadowTabClickListener(Edit_Imageffect imageffect) {
        this.imageEffect = imageffect;
    }

    @Override
    public void onClick(View view) {
        // Selecting this tab highlights its own label and the shadow button, and resets every
        // other tab label and button.
        this.imageEffect.shadowLabel.setTextColor(Color.parseColor("#E91E63"));
        this.imageEffect.colorLabel.setTextColor(Color.WHITE);
        this.imageEffect.fontLabel.setTextColor(Color.WHITE);
        this.imageEffect.sizeLabel.setTextColor(Color.WHITE);
        this.imageEffect.alignLabel.setTextColor(Color.WHITE);
        this.imageEffect.fontChangeButton.setBackgroundColor(0);
        // A fully transparent filter leaves the icon in its normal colors.
        this.imageEffect.fontChangeButton.setColorFilter(Color.parseColor("#00ffffff"));
        this.imageEffect.textSizeButton.setBackgroundColor(0);
        this.imageEffect.textSizeButton.setColorFilter(Color.parseColor("#00ffffff"));
        this.imageEffect.changeColorButton.setBackgroundColor(0);
        this.imageEffect.changeColorButton.setColorFilter(Color.parseColor("#00ffffff"));
        this.imageEffect.alignmentButton.setBackgroundColor(0);
        this.imageEffect.alignmentButton.setColorFilter(Color.parseColor("#00ffffff"));
        this.imageEffect.shadowButton.setBackgroundColor(0);
        this.imageEffect.shadowButton.setColorFilter(Color.parseColor("#E91E63"));
        // Hides every other tool panel so only the shadow tools can show.
        Edit_Imageffect.stickerScroll.setVisibility(4);
        this.imageEffect.textSizeSeekLayout.setVisibility(4);
        this.imageEffect.colorScroll.setVisibility(4);
        this.imageEffect.fontScroll.setVisibility(4);
        this.imageEffect.formatLayout.setVisibility(4);
        this.imageEffect.textSizeSeek.setVisibility(4);
        Edit_Imageffect.patternScroll.setVisibility(4);
        // Works as a toggle. The panels open only when all three are exactly INVISIBLE (4), so a
        // GONE panel counts as open.
        if (this.imageEffect.shadowColorScroll.getVisibility() == 4 && this.imageEffect.shadowSeek.getVisibility() == 4 && this.imageEffect.shadowSeekLayout.getVisibility() == 4) {
            try {
                this.imageEffect.shadowColorScroll.setVisibility(View.VISIBLE);
                this.imageEffect.shadowSeek.setVisibility(View.VISIBLE);
                this.imageEffect.shadowSeekLayout.setVisibility(View.VISIBLE);
                // Returns early so the hide steps below do not undo the show.
                return;
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e2) {
                e2.printStackTrace();
            } catch (StackOverflowError e3) {
                e3.printStackTrace();
            }
        }
        // Reached when the shadow panels were already open, or when showing them threw.
        this.imageEffect.shadowColorScroll.setVisibility(4);
        this.imageEffect.shadowSeek.setVisibility(4);
        this.imageEffect.shadowSeekLayout.setVisibility(4);
    }
}
