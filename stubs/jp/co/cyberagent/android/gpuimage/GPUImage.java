// Stand-in for GPUImage for Android's GPUImage (jp.co.cyberagent.android.gpuimage), the OpenGL ES
// renderer. It draws the image through the filter's colour matrix on a Canvas instead.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

public class GPUImage {
    private Bitmap image;
    private GPUImageFilter filter = new GPUImageFilter();

    public GPUImage(Context context) {
    }

    public void setImage(Bitmap bitmap) {
        image = bitmap;
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
    }

    /** A new bitmap of the image drawn through the filter; the image itself is left as it is. */
    public Bitmap getBitmapWithFilterApplied() {
        Bitmap result = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(filter.colorMatrix()));
        new Canvas(result).drawBitmap(image, 0, 0, paint);
        return result;
    }
}
