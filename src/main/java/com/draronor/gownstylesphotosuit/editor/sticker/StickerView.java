/*
 * setComponentInfo must run before the view is drawn or released, because onDraw uses the drawable
 * and ACTION_UP reads info, and both are loaded there. A drag moves the view by the change in raw
 * coordinates between events. The listener hears each press and release, and a release without
 * movement reports the sticker's type through onItemChosen. borderVisible decides both whether the
 * frame and delete icon are drawn and whether the corner accepts a delete tap.
 */
package com.draronor.gownstylesphotosuit.editor.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.draronor.gownstylesphotosuit.editor.R;

import callback.TouchCallback;

/**
 * An image sticker. It draws its drawable at the size, position and rotation of its StickerInfo
 * and follows a dragging finger. While its border shows, the delete control in the top right
 * corner removes it.
 */
public class StickerView extends View {

    /**
     * Adds delete and choice events to the press and release calls that come from TouchCallback.
     */
    public interface StickerListener extends TouchCallback {

        void onDelete();

        void onItemChosen(View view, String item);
    }

    private StickerInfo info;
    private Drawable image;
    private final Drawable deleteIcon;
    private final Paint borderPaint = new Paint();
    /**
     * Side of the square delete control in pixels: 24 dp times the screen density, so 72 px at
     * density 3.
     */
    private final int controlSize;
    private StickerListener listener;
    private boolean borderVisible;
    private float lastRawX;
    private float lastRawY;
    private boolean moved;

    public StickerView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        controlSize = (int) (24 * density);
        deleteIcon = ContextCompat.getDrawable(context, R.drawable.remove);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
        borderPaint.setColor(Color.parseColor("#E91E63"));
    }

    public void setComponentInfo(StickerInfo info) {
        this.info = info;
        image = ContextCompat.getDrawable(getContext(), info.getResId());
        // The width and height from the info become layout params, so the parent lays the sticker
        // out at that pixel size.
        setLayoutParams(new ViewGroup.LayoutParams(info.getWidth(), info.getHeight()));
        setX(info.getX());
        setY(info.getY());
        setRotation(info.getRotation());
    }

    public void setListener(StickerListener listener) {
        this.listener = listener;
    }

    public void setBorderVisibility(boolean visible) {
        borderVisible = visible;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        image.setBounds(0, 0, getWidth(), getHeight());
        image.draw(canvas);
        if (borderVisible) {
            // Insetting by half the stroke width keeps the whole border inside the view. A 2 dp
            // stroke at density 3 is 6 px wide, so it is drawn 3 px in.
            float inset = borderPaint.getStrokeWidth() / 2;
            canvas.drawRect(inset, inset, getWidth() - inset, getHeight() - inset, borderPaint);
            deleteIcon.setBounds(getWidth() - controlSize, 0, getWidth(), controlSize);
            deleteIcon.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The delete control only answers while it is drawn.
                if (borderVisible && event.getX() >= getWidth() - controlSize && event.getY() <= controlSize) {
                    ((ViewGroup) getParent()).removeView(this);
                    // onDelete fires after the sticker has been removed from its parent.
                    if (listener != null) {
                        listener.onDelete();
                    }
                    return true;
                }
                // The listener clears the other borders first, then this one shows its own.
                if (listener != null) {
                    listener.onTouchDown(this);
                }
                setBorderVisibility(true);
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                moved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Raw coordinates are relative to the screen, so they do not shift as the view
                // moves. For example, raw x going from 100 to 130 moves the sticker 30 px right.
                float dx = event.getRawX() - lastRawX;
                float dy = event.getRawY() - lastRawY;
                // Once moved is true it stays true until the next ACTION_DOWN, so any movement in
                // the gesture prevents the choice on release.
                moved = moved || dx != 0 || dy != 0;
                setX(getX() + dx);
                setY(getY() + dy);
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                return true;
            case MotionEvent.ACTION_UP:
                if (listener != null) {
                    listener.onTouchUp(this);
                    // A touch that did not move chooses the sticker.
                    if (!moved) {
                        listener.onItemChosen(this, info.getType());
                    }
                }
                return true;
            // Other actions, such as ACTION_CANCEL, are consumed and do nothing, so a cancelled
            // gesture sends no onTouchUp.
            default:
                return true;
        }
    }
}
