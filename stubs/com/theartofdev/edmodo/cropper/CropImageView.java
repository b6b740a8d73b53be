// Stand-in for the image cropper library (Android-Image-Cropper, com.theartofdev.edmodo.cropper):
// a small working CropImageView. It shows a bitmap fitted into the view with a crop window on
// top, which a drag moves (inside) or resizes (at a corner) and which keeps a set aspect ratio.
// The window is kept in bitmap pixels, so getCroppedImage cuts exactly what it frames.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class CropImageView extends View {

    /** Result of a crop: the bitmap, the error and the Uri of the saved image. */
    public static class CropResult {
        private final Bitmap bitmap;
        private final Uri uri;
        private final Exception error;

        CropResult(Bitmap bitmap, Uri uri, Exception error) {
            this.bitmap = bitmap;
            this.uri = uri;
            this.error = error;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public Exception getError() {
            return error;
        }

        public Uri getUri() {
            return uri;
        }
    }

    public enum CropShape {RECTANGLE, OVAL}

    public enum Guidelines {ON}

    public enum ScaleType {CENTER_INSIDE}

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    public interface OnSetImageUriCompleteListener {
        void onSetImageUriComplete(CropImageView view, Uri uri, Exception error);
    }

    private Bitmap bitmap;
    private final RectF window = new RectF();
    private int aspectX = 1, aspectY = 1;
    private boolean fixAspectRatio;
    private Guidelines guidelines;
    private ScaleType scaleType;
    private OnSetImageUriCompleteListener imageUriListener;
    private OnCropImageCompleteListener cropListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix toView = new Matrix();
    private float touchX, touchY;
    private int dragCorner = -1;
    private boolean dragging;

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        resetWindow();
    }

    /** Sets the ratio of the window's width to its height and fixes it. */
    public void setAspectRatio(int aspectX, int aspectY) {
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        setFixedAspectRatio(true);
    }

    /** Fixing refits the window to the ratio; freeing leaves the window where it is. */
    public void setFixedAspectRatio(boolean fixAspectRatio) {
        this.fixAspectRatio = fixAspectRatio;
        if (fixAspectRatio) {
            resetWindow();
        }
    }

    /** Back to the state after setImageBitmap: a free ratio and a window over the whole image. */
    public void reset() {
        fixAspectRatio = false;
        resetWindow();
    }

    public CropShape getCropShape() {
        return CropShape.RECTANGLE;
    }

    public void setOnSetImageUriCompleteListener(OnSetImageUriCompleteListener listener) {
        imageUriListener = listener;
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        cropListener = listener;
    }

    /** The part of the image under the crop window, as a new bitmap. */
    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        int left = Math.round(window.left), top = Math.round(window.top);
        int width = Math.max(1, Math.min(Math.round(window.width()), bitmap.getWidth() - left));
        int height = Math.max(1, Math.min(Math.round(window.height()), bitmap.getHeight() - top));
        return Bitmap.createBitmap(bitmap, left, top, width, height);
    }

    void setGuidelines(Guidelines guidelines) {
        this.guidelines = guidelines;
        invalidate();
    }

    void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
        invalidate();
    }

    /** Decodes the image at uri and tells the image-uri listener how it went. */
    void setImageUri(Uri uri) {
        Exception error = null;
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            Bitmap decoded = BitmapFactory.decodeStream(in);
            if (decoded == null) {
                throw new IllegalArgumentException("Not an image: " + uri);
            }
            setImageBitmap(decoded);
        } catch (Exception e) {
            error = e;
        }
        if (imageUriListener != null) {
            imageUriListener.onSetImageUriComplete(this, uri, error);
        }
    }

    /** Writes the crop as a PNG to file and tells the crop listener its Uri, or the error. */
    void saveCroppedImage(File file) {
        Bitmap cropped = null;
        Uri uri = null;
        Exception error = null;
        try (FileOutputStream out = new FileOutputStream(file)) {
            cropped = getCroppedImage();
            cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
            uri = Uri.fromFile(file);
        } catch (Exception e) {
            error = e;
        }
        if (cropListener != null) {
            cropListener.onCropImageComplete(this, new CropResult(cropped, uri, error));
        }
    }

    /** The largest window of the ratio (or the whole image when free), centred on the image. */
    private void resetWindow() {
        if (bitmap == null) {
            return;
        }
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        if (fixAspectRatio) {
            float ratio = aspectX / (float) aspectY;
            if (w / h > ratio) {
                w = h * ratio;
            } else {
                h = w / ratio;
            }
        }
        float left = (bitmap.getWidth() - w) / 2, top = (bitmap.getHeight() - h) / 2;
        window.set(left, top, left + w, top + h);
        invalidate();
    }

    private void updateMatrix() {
        float scale = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
        if (scaleType == ScaleType.CENTER_INSIDE) {
            scale = Math.min(scale, 1f);
        }
        toView.setScale(scale, scale);
        toView.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        updateMatrix();
        canvas.drawBitmap(bitmap, toView, paint);
        RectF image = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF frame = new RectF();
        toView.mapRect(image);
        toView.mapRect(frame, window);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x99000000);
        canvas.drawRect(image.left, image.top, image.right, frame.top, paint);
        canvas.drawRect(image.left, frame.bottom, image.right, image.bottom, paint);
        canvas.drawRect(image.left, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, image.right, frame.bottom, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        canvas.drawRect(frame, paint);
        if (guidelines == Guidelines.ON) {
            paint.setStrokeWidth(1);
            for (int i = 1; i < 3; i++) {
                float x = frame.left + frame.width() * i / 3, y = frame.top + frame.height() * i / 3;
                canvas.drawLine(x, frame.top, x, frame.bottom, paint);
                canvas.drawLine(frame.left, y, frame.right, y, paint);
            }
        }
    }

    /** A drag that starts at a corner resizes the window from it; one inside moves the window. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        updateMatrix();
        Matrix toImage = new Matrix();
        toView.invert(toImage);
        float[] point = {event.getX(), event.getY()};
        toImage.mapPoints(point);
        float x = point[0], y = point[1];
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float reach = 24 * getResources().getDisplayMetrics().density / toView.mapRadius(1f);
                float[][] corners = {{window.left, window.top}, {window.right, window.top},
                        {window.right, window.bottom}, {window.left, window.bottom}};
                dragCorner = -1;
                for (int i = 0; i < 4; i++) {
                    if (Math.hypot(x - corners[i][0], y - corners[i][1]) <= reach) {
                        dragCorner = i;
                    }
                }
                dragging = dragCorner >= 0 || window.contains(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragCorner >= 0) {
                    resizeFromCorner(x, y);
                } else if (dragging) {
                    float dx = Math.max(-window.left, Math.min(x - touchX, bitmap.getWidth() - window.right));
                    float dy = Math.max(-window.top, Math.min(y - touchY, bitmap.getHeight() - window.bottom));
                    window.offset(dx, dy);
                }
                invalidate();
                break;
            default:
                dragging = false;
                dragCorner = -1;
        }
        touchX = x;
        touchY = y;
        return dragging;
    }

    /** Moves the dragged corner to (x, y) inside the image; the opposite corner stays put. */
    private void resizeFromCorner(float x, float y) {
        boolean left = dragCorner == 0 || dragCorner == 3, top = dragCorner < 2;
        float fixedX = left ? window.right : window.left, fixedY = top ? window.bottom : window.top;
        float min = 16 / toView.mapRadius(1f);
        float w = Math.max(min, Math.min(Math.abs(x - fixedX), left ? fixedX : bitmap.getWidth() - fixedX));
        float h = Math.max(min, Math.min(Math.abs(y - fixedY), top ? fixedY : bitmap.getHeight() - fixedY));
        if (fixAspectRatio) {
            float ratio = aspectX / (float) aspectY;
            float room = top ? fixedY : bitmap.getHeight() - fixedY;
            w = Math.min(w, room * ratio);
            h = w / ratio;
        }
        window.set(left ? fixedX - w : fixedX, top ? fixedY - h : fixedY, left ? fixedX : fixedX + w, top ? fixedY : fixedY + h);
    }
}
