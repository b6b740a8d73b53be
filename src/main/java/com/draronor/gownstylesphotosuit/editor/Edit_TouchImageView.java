package com.draronor.gownstylesphotosuit.editor;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that fits its image to the view and then scales it by a zoom factor around the
 * centre. Taps reach its click listener like any view's.
 */
public class Edit_TouchImageView extends ImageView {

    float zoom = 1f;

    public Edit_TouchImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
    }

    public Edit_TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public void setZoom(float zoom) {
        this.zoom = zoom;
        updateMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    // The field initialiser has not run while ImageView's constructor sets a drawable, so zoom
    // is 0 then; the view has no size yet either, and nothing is done.
    private void updateMatrix() {
        Drawable d = getDrawable();
        if (d == null || getWidth() == 0 || getHeight() == 0 || zoom <= 0
                || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        float scale = Math.min((float) getWidth() / d.getIntrinsicWidth(),
                (float) getHeight() / d.getIntrinsicHeight()) * zoom;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        matrix.postTranslate((getWidth() - d.getIntrinsicWidth() * scale) / 2,
                (getHeight() - d.getIntrinsicHeight() * scale) / 2);
        setImageMatrix(matrix);
    }
}
