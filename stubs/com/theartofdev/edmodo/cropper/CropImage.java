// Stand-in for the image cropper library's CropImage (Android-Image-Cropper): the builder that
// opens the stand-in's crop screen, CropImageActivity, the reader of its result and the oval
// helper toOvalBitmap.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.net.Uri;

public final class CropImage {
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;
    static final String EXTRA_ERROR = "CROP_IMAGE_EXTRA_ERROR";

    private CropImage() {
    }

    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    /** A copy of the bitmap with everything outside the inscribed oval made transparent. */
    public static Bitmap toOvalBitmap(Bitmap bitmap) {
        Bitmap oval = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(oval);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawOval(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return oval;
    }

    /** The crop screen's answer: getUri() is the cropped image's file Uri, getError() the error; null without data. */
    public static CropImageView.CropResult getActivityResult(Intent data) {
        if (data == null) {
            return null;
        }
        return new CropImageView.CropResult(null, data.getData(), (Exception) data.getSerializableExtra(EXTRA_ERROR));
    }

    public static final class ActivityBuilder {
        private final Intent options = new Intent();

        ActivityBuilder(Uri uri) {
            options.setData(uri);
        }

        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            options.putExtra(CropImageActivity.GUIDELINES, guidelines);
            return this;
        }

        public ActivityBuilder setScaleType(CropImageView.ScaleType scaleType) {
            options.putExtra(CropImageActivity.SCALE_TYPE, scaleType);
            return this;
        }

        /** Aspect ratio of the crop window, which also fixes it. */
        public ActivityBuilder setAspectRatio(int aspectX, int aspectY) {
            options.putExtra(CropImageActivity.ASPECT_X, aspectX).putExtra(CropImageActivity.ASPECT_Y, aspectY);
            return setFixAspectRatio(true);
        }

        /** Whether the crop window keeps its aspect ratio. */
        public ActivityBuilder setFixAspectRatio(boolean fixAspectRatio) {
            options.putExtra(CropImageActivity.FIXED, fixAspectRatio);
            return this;
        }

        /** Opens the crop screen; the answer comes back for request 203. */
        public void start(Activity activity) {
            Intent intent = new Intent(options).setClass(activity, CropImageActivity.class);
            activity.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }
}
