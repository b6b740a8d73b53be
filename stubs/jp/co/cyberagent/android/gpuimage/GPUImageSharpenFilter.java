// Stand-in for GPUImage for Android's GPUImageSharpenFilter, a GL convolution in the library.
// Without a GL renderer it keeps its sharpness and returns the image as it is.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageSharpenFilter extends GPUImageFilter {
    float sharpness;

    public void setSharpness(float sharpness) {
        this.sharpness = sharpness;
    }
}
