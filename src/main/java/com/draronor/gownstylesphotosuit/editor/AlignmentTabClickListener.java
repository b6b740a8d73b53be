/*
 * Alignment tab handler: puts every text tab label and button back to the idle look, highlights
 * the alignment pair, hides all other text-editing panels and strips, then flips formatLayout. The
 * shared panels are reached through the editor instance, while stickerScroll and patternScroll are
 * static on Edit_Imageffect.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.graphics.Color;
import android.view.View;

/**
 * First text sub-tab: highlights alignLabel and alignmentButton, closes the other text panels and
 * toggles formatLayout.
 */
class AlignmentTabClickListener implements View.OnClickListener {
    final Edit_Imageffect imageEditor;

    AlignmentTabClickListener(Edit_Imageffect imageEditor) {
        this.imageEditor = imageEditor;
    }

    @Override
    public void onClick(View view) {
        // Highlight colour for the active tab; the other four labels go back to white.
        imageEditor.alignLabel.setTextColor(Color.parseColor("#E91E63"));
        imageEditor.colorLabel.setTextColor(Color.WHITE);
        imageEditor.fontLabel.setTextColor(Color.WHITE);
        imageEditor.sizeLabel.setTextColor(Color.WHITE);
        imageEditor.shadowLabel.setTextColor(Color.WHITE);
        Edit_Imageffect.stickerScroll.setVisibility(View.INVISIBLE);
        imageEditor.shadowButton.setBackgroundColor(Color.TRANSPARENT);
        // #00ffffff has zero alpha, so this filter leaves the icon unchanged.
        imageEditor.shadowButton.setColorFilter(Color.parseColor("#00ffffff"));
        imageEditor.changeColorButton.setBackgroundColor(Color.TRANSPARENT);
        imageEditor.changeColorButton.setColorFilter(Color.parseColor("#00ffffff"));
        imageEditor.textSizeButton.setBackgroundColor(Color.TRANSPARENT);
        imageEditor.textSizeButton.setColorFilter(Color.parseColor("#00ffffff"));
        imageEditor.fontChangeButton.setBackgroundColor(Color.TRANSPARENT);
        // Color.TRANSPARENT is also zero alpha, so this matches the parsed filters above.
        imageEditor.fontChangeButton.setColorFilter(Color.TRANSPARENT);
        imageEditor.alignmentButton.setBackgroundColor(Color.TRANSPARENT);
        // Only this button gets a visible tint; its background stays transparent like the rest.
        imageEditor.alignmentButton.setColorFilter(Color.parseColor("#E91E63"));
        // Every other panel is hidden before the toggle, so of these panels only formatLayout can
        // be visible afterwards.
        imageEditor.shadowSeekLayout.setVisibility(View.INVISIBLE);
        imageEditor.textSizeSeekLayout.setVisibility(View.INVISIBLE);
        imageEditor.shadowSeek.setVisibility(View.INVISIBLE);
        imageEditor.fontScroll.setVisibility(View.INVISIBLE);
        imageEditor.shadowColorScroll.setVisibility(View.INVISIBLE);
        imageEditor.colorScroll.setVisibility(View.INVISIBLE);
        imageEditor.textSizeSeek.setVisibility(View.INVISIBLE);
        Edit_Imageffect.patternScroll.setVisibility(View.INVISIBLE);
        // The other panels are already hidden, so a second click just closes formatLayout.
        if (imageEditor.formatLayout.getVisibility() == View.INVISIBLE) {
            // A formatLayout that is GONE takes the else branch and is set INVISIBLE, so it stays
            // hidden on that click.
            imageEditor.formatLayout.setVisibility(View.VISIBLE);
        } else {
            imageEditor.formatLayout.setVisibility(View.INVISIBLE);
        }
    }
}
