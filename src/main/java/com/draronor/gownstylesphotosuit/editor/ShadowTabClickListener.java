/*
 * Switches the text-effect panel of Edit_Imageffect to its Shadow tab. The shadow label and shadow
 * button are tinted #E91E63, the other labels turn white, and the other tool buttons lose their
 * background and tint. The other tool panels listed here are hidden, and then the three shadow
 * panels are opened or closed together. stickerScroll and patternScroll are static fields of
 * Edit_Imageffect, so they are reached through the class.
 */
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
        this.imageEffect.shadowLabel.setTextColor(Color.parseColor("#E91E63"));
        this.imageEffect.colorLabel.setTextColor(Color.WHITE);
        this.imageEffect.fontLabel.setTextColor(Color.WHITE);
        this.imageEffect.sizeLabel.setTextColor(Color.WHITE);
        this.imageEffect.alignLabel.setTextColor(Color.WHITE);
        // The #00ffffff filter has zero alpha, so these four buttons show no tint.
        this.imageEffect.fontChangeButton.setBackgroundColor(Color.TRANSPARENT);
        this.imageEffect.fontChangeButton.setColorFilter(Color.parseColor("#00ffffff"));
        this.imageEffect.textSizeButton.setBackgroundColor(Color.TRANSPARENT);
        this.imageEffect.textSizeButton.setColorFilter(Color.parseColor("#00ffffff"));
        this.imageEffect.changeColorButton.setBackgroundColor(Color.TRANSPARENT);
        this.imageEffect.changeColorButton.setColorFilter(Color.parseColor("#00ffffff"));
        this.imageEffect.alignmentButton.setBackgroundColor(Color.TRANSPARENT);
        this.imageEffect.alignmentButton.setColorFilter(Color.parseColor("#00ffffff"));
        this.imageEffect.shadowButton.setBackgroundColor(Color.TRANSPARENT);
        this.imageEffect.shadowButton.setColorFilter(Color.parseColor("#E91E63"));
        // Hiding these first means none of these other tool panels stays open beside the shadow
        // controls, whichever tab was active before.
        Edit_Imageffect.stickerScroll.setVisibility(View.INVISIBLE);
        this.imageEffect.textSizeSeekLayout.setVisibility(View.INVISIBLE);
        this.imageEffect.colorScroll.setVisibility(View.INVISIBLE);
        this.imageEffect.fontScroll.setVisibility(View.INVISIBLE);
        this.imageEffect.formatLayout.setVisibility(View.INVISIBLE);
        this.imageEffect.textSizeSeek.setVisibility(View.INVISIBLE);
        Edit_Imageffect.patternScroll.setVisibility(View.INVISIBLE);
        // Works as a toggle. The panels open only when all three are exactly INVISIBLE, so a
        // GONE panel counts as open.
        if (this.imageEffect.shadowColorScroll.getVisibility() == View.INVISIBLE && this.imageEffect.shadowSeek.getVisibility() == View.INVISIBLE && this.imageEffect.shadowSeekLayout.getVisibility() == View.INVISIBLE) {
            try {
                this.imageEffect.shadowColorScroll.setVisibility(View.VISIBLE);
                this.imageEffect.shadowSeek.setVisibility(View.VISIBLE);
                this.imageEffect.shadowSeekLayout.setVisibility(View.VISIBLE);
                // The return keeps the opened panels from being hidden by the lines after the try.
                // If setting a visibility throws, the catch prints it and control falls through,
                // so all three panels end INVISIBLE. The same path closes them when any one of
                // them was not INVISIBLE, e.g. shadowSeek VISIBLE alone.
                return;
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e2) {
                e2.printStackTrace();
            } catch (StackOverflowError e3) {
                e3.printStackTrace();
            }
        }
        this.imageEffect.shadowColorScroll.setVisibility(View.INVISIBLE);
        this.imageEffect.shadowSeek.setVisibility(View.INVISIBLE);
        this.imageEffect.shadowSeekLayout.setVisibility(View.INVISIBLE);
    }
}
