// Stand-in for GPUImage for Android's GPUImageSmoothToonFilter, a GL filter group in the library.
// Without a GL renderer it keeps its blur size and returns the image as it is.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageSmoothToonFilter extends GPUImageFilter {
    float blurSize;

    public void setBlurSize(float blurSize) {
        this.blurSize = blurSize;
    }
}
