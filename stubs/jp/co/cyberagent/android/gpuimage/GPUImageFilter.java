// Stand-in for GPUImage for Android's GPUImageFilter (jp.co.cyberagent.android.gpuimage), which
// renders through OpenGL ES. Here a filter is a colour matrix; the plain filter leaves colours as
// they are.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.ColorMatrix;

public class GPUImageFilter {

    /** The colour transform GPUImage draws the image through. */
    ColorMatrix colorMatrix() {
        return new ColorMatrix();
    }
}
