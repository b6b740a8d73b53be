/*
 * Drives the editable text's size in Edit_Imageffect from a seek bar: each change is stored in
 * seekProgress and applied with setTextSize.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.widget.SeekBar;

class TextSizeSeekListener implements SeekBar.OnSeekBarChangeListener
{
    final Edit_Imageffect imageffect;

    TextSizeSeekListener(Edit_Imageffect imageffect)
    {
        this.imageffect=imageffect;
    }

    public void onStopTrackingTouch(SeekBar seekBar)
    {
        // On release the bar is set to the stored seekProgress, the last value onProgressChanged
        // saw.
        seekBar.setProgress(imageffect.seekProgress);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        imageffect.seekProgress = progress;
        System.out.println(imageffect.seekProgress);
        imageffect.editableText.setTextSize(imageffect.seekProgress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }
}
