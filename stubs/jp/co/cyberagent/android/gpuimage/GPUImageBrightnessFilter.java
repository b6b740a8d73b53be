// Stand-in for GPUImage for Android's GPUImageBrightnessFilter, a GL shader in the library: the
// brightness (-1..1, 0 unchanged) is added to every colour channel.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.ColorMatrix;

public class GPUImageBrightnessFilter extends GPUImageFilter {
    private float brightness;

    public void setBrightness(float brightness) {
        this.brightness = brightness;
    }

    @Override
    ColorMatrix colorMatrix() {
        float add = brightness * 255f;
        return new ColorMatrix(new float[]{
                1, 0, 0, 0, add,
                0, 1, 0, 0, add,
                0, 0, 1, 0, add,
                0, 0, 0, 1, 0});
    }
}
