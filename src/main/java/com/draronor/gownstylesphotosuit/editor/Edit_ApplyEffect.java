/*
 * Activity that shows the apply-effect layout. On creation it registers its EffectImageLoader as
 * the native image library's image-loading callback, passing null as the second argument.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import org.wysaid.nativePort.CGENativeLibrary;

public class Edit_ApplyEffect extends AppCompatActivity {
    public CGENativeLibrary.LoadImageCallback loadImageCallback = new EffectImageLoader(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_effect);
        CGENativeLibrary.setLoadImageCallback(this.loadImageCallback, null);
    }
}
