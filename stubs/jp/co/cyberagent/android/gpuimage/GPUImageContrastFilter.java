// Stand-in for GPUImage for Android's GPUImageContrastFilter, a GL shader in the library: each
// colour channel moves away from mid grey by the contrast factor (1 unchanged).
package jp.co.cyberagent.android.gpuimage;

import android.graphics.ColorMatrix;

public class GPUImageContrastFilter extends GPUImageFilter {
    private float contrast = 1f;

    public void setContrast(float contrast) {
        this.contrast = contrast;
    }

    @Override
    ColorMatrix colorMatrix() {
        float add = 127.5f * (1 - contrast);
        return new ColorMatrix(new float[]{
                contrast, 0, 0, 0, add,
                0, contrast, 0, 0, add,
                0, 0, contrast, 0, add,
                0, 0, 0, 1, 0});
    }
}
