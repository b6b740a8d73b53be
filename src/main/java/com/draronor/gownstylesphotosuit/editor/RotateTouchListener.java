/*
 * Rotates a sticker when a handle inside it is dragged. ACTION_DOWN stores the screen center of
 * the handle's parent, its current rotation and the finger's angle around that center, and keeps
 * the difference as angleOffset. Each ACTION_MOVE sets the parent's rotation to the finger's new
 * angle plus that offset. Down and up also notify the shared textEditListener with "gone" and
 * "view".
 */
package com.draronor.gownstylesphotosuit.editor;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

// Rotation handle: turns the parent sticker around its visible center
class RotateTouchListener implements View.OnTouchListener {
    final StickerView target;

    RotateTouchListener(StickerView imageSticker) {
        this.target = imageSticker;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Rect rViewParent = new Rect();
                ((View) view.getParent()).getGlobalVisibleRect(rViewParent);
                this.target.centerX = rViewParent.exactCenterX();
                this.target.centerY = rViewParent.exactCenterY();
                this.target.startRotation = ((View) view.getParent()).getRotation();
                // Angle of the vector from the finger to the center, in degrees; a finger straight
                // left of the center gives atan2(0, positive), which is 0.
                this.target.startAngle = (Math.atan2((double) (this.target.centerY - event.getRawY()), (double) (this.target.centerX - event.getRawX())) * 180.0d) / Math.PI;
                // The offset keeps the sticker from jumping on the first move: with the parent at
                // 30° and the finger at 0°, angleOffset is 30, and moving the finger to 10°
                // rotates the parent to 40°.
                this.target.angleOffset = this.target.startRotation - ((float) this.target.startAngle);
                if (StickerView.textEditListener != null) {
                    StickerView.textEditListener.onTextEdited(this.target, "gone");
                    break;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (StickerView.textEditListener != null) {
                    StickerView.textEditListener.onTextEdited(this.target, "view");
                    break;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // savedAngle is static, so it is shared by all stickers.
                StickerView.savedAngle = (Math.atan2((double) (this.target.centerY - event.getRawY()), (double) (this.target.centerX - event.getRawX())) * 180.0d) / Math.PI;
                ((View) view.getParent()).setRotation((float) (StickerView.savedAngle + ((double) this.target.angleOffset)));
                ((View) view.getParent()).invalidate();
                ((View) view.getParent()).requestLayout();
                break;
        }

        return true;
    }
}
