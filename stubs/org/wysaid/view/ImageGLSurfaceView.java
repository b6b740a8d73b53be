// Stand-in for org.wysaid.view.ImageGLSurfaceView of android-gpuimage-plus (a GLSurfaceView that
// renders CGE filters natively; no GL or native library here). A plain view: it holds and draws
// the bitmap it is given, calls the surface-created callback once attached, keeps the filter
// config, and hands the held bitmap to the callback of getResultBitmap.
package org.wysaid.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ImageGLSurfaceView extends View {

    public interface OnSurfaceCreatedCallback {
        void surfaceCreated();
    }

    public interface QueryResultBitmapCallback {
        void get(Bitmap bitmap);
    }

    public Bitmap imageBitmap;
    public String filterConfig;
    private OnSurfaceCreatedCallback surfaceCreatedCallback;

    public ImageGLSurfaceView(Context context) {
        super(context);
    }

    public ImageGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSurfaceCreatedCallback(OnSurfaceCreatedCallback callback) {
        surfaceCreatedCallback = callback;
        if (callback != null && isAttachedToWindow()) {
            callback.surfaceCreated();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (surfaceCreatedCallback != null) {
            surfaceCreatedCallback.surfaceCreated();
        }
    }

    public void setImageBitmap(Bitmap bitmap) {
        imageBitmap = bitmap;
        invalidate();
    }

    public void setFilterWithConfig(String config) {
        filterConfig = config;
    }

    public void getResultBitmap(QueryResultBitmapCallback callback) {
        callback.get(imageBitmap);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (imageBitmap == null || imageBitmap.isRecycled()) {
            return;
        }
        float scale = Math.min((float) getWidth() / imageBitmap.getWidth(),
                (float) getHeight() / imageBitmap.getHeight());
        float w = imageBitmap.getWidth() * scale;
        float h = imageBitmap.getHeight() * scale;
        float left = (getWidth() - w) / 2;
        float top = (getHeight() - h) / 2;
        canvas.drawBitmap(imageBitmap, null, new RectF(left, top, left + w, top + h), null);
    }
}
