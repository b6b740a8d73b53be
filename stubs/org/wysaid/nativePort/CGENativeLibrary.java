// Stand-in for org.wysaid.nativePort.CGENativeLibrary of android-gpuimage-plus (the native CGE
// filter library, not served here). It keeps the texture loader the app registers; nothing here
// renders, so the loader is only held.
package org.wysaid.nativePort;

import android.graphics.Bitmap;

public class CGENativeLibrary {

    public interface LoadImageCallback {
        Bitmap loadImage(String name, Object arg);

        void loadImageOK(Bitmap bmp, Object arg);
    }

    static LoadImageCallback loadImageCallback;
    static Object callbackArg;

    public static void setLoadImageCallback(LoadImageCallback callback, Object arg) {
        loadImageCallback = callback;
        callbackArg = arg;
    }
}
