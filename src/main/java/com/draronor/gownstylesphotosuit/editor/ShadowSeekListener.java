/*
 * Makes the seek bar's progress the shadow value of the Edit_Imageffect's editable text, storing
 * it in shadowStyle and reapplying it with the current shadowColor on every change, whether or not
 * it came from the user.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.widget.SeekBar;

class ShadowSeekListener implements SeekBar.OnSeekBarChangeListener
{
    final Edit_Imageffect imageffect;

    ShadowSeekListener(Edit_Imageffect imageffect)
    {
        this.imageffect=imageffect;
    }
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
        imageffect.shadowStyle = progress;
        System.out.println(imageffect.shadowStyle);
        imageffect.editableText.setTextShadow(imageffect.shadowColor, imageffect.shadowStyle);
    }

    public void onStartTrackingTouch(SeekBar seekBar)
    {
    }

    public void onStopTrackingTouch(SeekBar seekBar)
    {
    }
}
