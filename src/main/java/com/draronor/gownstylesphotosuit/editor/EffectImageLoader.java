/*
 * Gives the native effect library images by name, decoding them from the assets of
 * Edit_ApplyEffect.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

import org.wysaid.nativePort.CGENativeLibrary;

class EffectImageLoader implements CGENativeLibrary.LoadImageCallback {
    final Edit_ApplyEffect activity;

    EffectImageLoader(Edit_ApplyEffect edit_ApplyEffect) {
        activity = edit_ApplyEffect;
    }

    @Override
    public Bitmap loadImage(String name, Object arg) {
        Log.i("wysaid", "Loading file: " + name);
        // Try-with-resources closes the stream after decoding; decodeStream returns null for data
        // it can't decode.
        try (InputStream stream = activity.getAssets().open(name)) {
            return BitmapFactory.decodeStream(stream);
        } catch (IOException e) {
            Log.e("wysaid", "Can not open file " + name);
            return null;
        }
    }

    @Override
    public void loadImageOK(Bitmap bmp, Object arg) {
        Log.i("wysaid", "Loading bitmap over, you can choose to recycle or cache");
        // The bitmap is recycled as soon as the library reports it loaded, so it must not be
        // cached or drawn after this.
        bmp.recycle();
    }
}
