// Stand-in for GPUImage for Android's GPUImageSharpenFilter (obfuscated p), a GL convolution in
// the library. Without a GL renderer it keeps its sharpness and returns the image as it is.
package jp.co.cyberagent.android.gpuimage;

public class p extends GPUImageFilter {
    float sharpness;

    public void a(float sharpness) {
        this.sharpness = sharpness;
    }
}
