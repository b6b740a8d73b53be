/*
 * Resizes a StickerView from drags on its handle. ACTION_DOWN stores the raw touch point, the
 * sticker's size and its margins in fields on the sticker. ACTION_MOVE measures the drag from that
 * stored point, projects it onto the rotated sticker's axes and writes a new width, height and
 * margins into its layout params. ACTION_UP records the resulting size, so each move depends on
 * the values saved at the preceding down.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

// Resize handle: drags change the sticker's size around its original position
class ResizeTouchListener implements View.OnTouchListener {
    final StickerView target;

    ResizeTouchListener(StickerView imageSticker) {
        this.target = imageSticker;
    }

    @Override
    @SuppressLint({"NewApi"})
    public boolean onTouch(View v, MotionEvent event) {
        // Screen coordinates are used because the view under the finger keeps changing size and
        // position during the drag.
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) this.target.getLayoutParams();
        int dx;
        int dy;
        int axisDx;
        int axisDy;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.target.invalidate();
                this.target.touchStartX = x;
                this.target.touchStartY = y;
                this.target.startWidth = this.target.getWidth();
                this.target.startHeight = this.target.getHeight();
                int[] location = new int[2];
                this.target.getLocationOnScreen(location);
                this.target.startLeftMargin = p.leftMargin;
                this.target.startTopMargin = p.topMargin;
                break;
            case MotionEvent.ACTION_UP:
                // lastWidth and lastHeight take the layout params size, which has changed only if
                // some move step passed the minimum checks.
                this.target.lastWidth = this.target.getLayoutParams().width;
                this.target.lastHeight = this.target.getLayoutParams().height;
                break;
            case MotionEvent.ACTION_MOVE:
                // Direction of the drag in degrees, shifted into the 0 to 360 range; subtracting
                // the sticker's rotation below turns it into an angle relative to the sticker's
                // own axes.
                float angle = (float) Math.toDegrees(Math.atan2((double) (y - this.target.touchStartY), (double) (x - this.target.touchStartX)));
                if (angle < 0.0f) {
                    angle += 360.0f;
                }
                dx = x - this.target.touchStartX;
                dy = y - this.target.touchStartY;
                // Projects the drag onto the sticker's own axes. Unrotated, dx=30 and dy=40 give
                // an angle of 53.13, an axisDx of 50·0.6=30 and an axisDy of 50·0.8=40.
                axisDx = (int) (Math.sqrt((double) ((dx * dx) + (dy * dy))) * Math.cos(Math.toRadians((double) (angle - this.target.getRotation()))));
                axisDy = (int) (Math.sqrt((double) ((dx * dx) + (dy * dy))) * Math.sin(Math.toRadians((double) (angle - this.target.getRotation()))));
                // Doubled because the margin moves back by the same amount, so both sides grow and
                // the center stays put. An axisDx of 30 adds 60 and shifts leftMargin by -30.
                int movetodx = axisDx * 2;
                int movetody = axisDy * 2;
                int newWidth = movetodx + this.target.startWidth;
                // dy is reused here to hold the candidate height rather than the vertical drag.
                dy = movetody + this.target.startHeight;
                // Width and height are checked separately, so one side can stop at its minimum
                // while the other keeps changing; a candidate at or below minWidth or minHeight is
                // dropped and the last accepted value stays.
                if (newWidth > this.target.minWidth) {
                    try {
                        p.width = newWidth;
                        p.leftMargin = this.target.startLeftMargin - axisDx;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (dy > this.target.minHeight) {
                    try {
                        p.height = dy;
                        p.topMargin = this.target.startTopMargin - axisDy;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                this.target.setLayoutParams(p);
                // Fires the sticker's long-click handling on every move event, so whatever it does
                // repeats throughout the resize.
                this.target.performLongClick();
                break;
        }
        // Consuming every event, including ACTION_DOWN, keeps the rest of the gesture coming to
        // this handle through ACTION_UP.
        return true;
    }
}
