/*
 * Handles the add-text button of Edit_Imageffect. It marks the add-text tab active, clears the
 * other tabs and hides their panels, then builds a new EditableTextView with default text, colour,
 * shadow and size. It syncs the shadow controls to the new text, adds it to parentLayout and shows
 * its edit controls. The StickerOperationListener attached to the text later reaches the activity
 * through this listener's imageEditor.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.graphics.Color;
import android.view.View;

class TextOverlayButtonListener implements View.OnClickListener {
    final Edit_Imageffect imageEditor;

    TextOverlayButtonListener(Edit_Imageffect imageEditor) {
        this.imageEditor = imageEditor;
    }

    @Override
    public void onClick(View view) {
        // #E91E63 marks the active tab.
        imageEditor.addTextButton.setColorFilter(Color.parseColor("#E91E63"));
        imageEditor.addTextTab.setTextColor(Color.parseColor("#E91E63"));
        imageEditor.effectButton.setColorFilter(Color.TRANSPARENT);
        imageEditor.quotesButton.setColorFilter(Color.TRANSPARENT);
        imageEditor.quotesTabLayout.setBackgroundColor(Color.TRANSPARENT);
        imageEditor.quotesTab.setTextColor(Color.WHITE);
        imageEditor.newFrameAddTab.setTextColor(Color.WHITE);
        imageEditor.stickersTab.setTextColor(Color.WHITE);
        imageEditor.effectTab.setTextColor(Color.WHITE);
        imageEditor.frameButton.setColorFilter(Color.TRANSPARENT);
        imageEditor.frameTabLayout.setBackgroundColor(Color.TRANSPARENT);
        imageEditor.stickersButton.setColorFilter(Color.TRANSPARENT);
        imageEditor.stickersTabLayout.setBackgroundColor(Color.TRANSPARENT);
        Edit_Imageffect.stickerScroll.setVisibility(View.INVISIBLE);
        Edit_Imageffect.patternScroll.setVisibility(View.INVISIBLE);
        Edit_Imageffect.backImageScroll.setVisibility(View.INVISIBLE);
        imageEditor.formatLayout.setVisibility(View.INVISIBLE);
        imageEditor.modifyTextLayout.setVisibility(View.VISIBLE);
        // Each tap makes a new text view and points editableText at it. Views from earlier taps
        // remain in parentLayout, since nothing here removes them.
        imageEditor.editableText = new EditableTextView(imageEditor.getApplicationContext());
        imageEditor.editableText.setText("Double Click To Edit");
        imageEditor.editableText.setTextColor(Color.BLACK);
        imageEditor.editableText.setTextShadow(Color.WHITE, 0);
        imageEditor.editableText.setTextSize(24.0f);
        // The activity's shadow colour, style and shadowSeek are read back from the new text, so
        // the Shadow tab starts from this text's values instead of the previous one's.
        imageEditor.shadowColor = imageEditor.editableText.getShadowColor();
        imageEditor.shadowStyle = imageEditor.editableText.getShadowWidth();
        imageEditor.shadowSeek.setProgress(imageEditor.shadowStyle);
        imageEditor.editableText.setOperationListener(new StickerOperationListener(this));
        imageEditor.parentLayout.addView(imageEditor.editableText);
        imageEditor.showEditControls(imageEditor.editableText);
        imageEditor.forceGc();

    }
}
