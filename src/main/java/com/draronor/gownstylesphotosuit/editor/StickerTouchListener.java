/*
 * A single touch handler for a sticker and the views tied to it, branching on the touched view's
 * tag. A view tagged iv_scale resizes the sticker's layout params from raw-coordinate steps. Any
 * view not tagged DraggableViewGroup gets a rotation step on moves. Every event not returned early
 * then drags the sticker, reports press and release on down, and detects quick repeated downs as
 * taps. Per-sticker positions and timing live in StickerView fields, while centerX, centerY and
 * savedAngle are static on StickerView and so shared by all stickers.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.content.res.Resources;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

class StickerTouchListener implements View.OnTouchListener {

    /**
     * Every position, size and rotation change goes to this sticker, whatever view was touched.
     */
    final StickerView sticker;

    StickerTouchListener(StickerView sticker) {
        this.sticker = sticker;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Each view routed here must carry a non-null tag, since equals is called on it.
        // DraggableViewGroup skips straight to the drag code at the bottom; iv_rotate skips the
        // scale switch but still gets the rotation step.
        if (!view.getTag().equals("DraggableViewGroup")) {
            if (!view.getTag().equals("iv_rotate")) {
                try {
                    if (view.getTag().equals("iv_scale")) {
                        try {
                            // Actions other than down, up and move, such as cancel, match no case
                            // and go on to the rotation step.
                            switch (motionEvent.getAction()) {
                                // Down records the sticker's position, size
                                // and touch point so later moves can be measured against them.
                                case MotionEvent.ACTION_DOWN:
                                    Log.v("com.draronor.gownstylesphotosuit.vq1", "iv_scale action down");
                                    this.sticker.downX = this.sticker.getX();
                                    this.sticker.downY = this.sticker.getY();
                                    this.sticker.downRawX = motionEvent.getRawX();
                                    this.sticker.downRawY = motionEvent.getRawY();
                                    this.sticker.downWidth = this.sticker.getLayoutParams().width;
                                    this.sticker.downHeight = this.sticker.getLayoutParams().height;
                                    this.sticker.prevRawX = motionEvent.getRawX();
                                    this.sticker.prevRawY = motionEvent.getRawY();
                                    // The scale centre uses a quarter of the width, not half.
                                    // Example: parent x 0, sticker x 100 and width 200 give
                                    // centerX 150.
                                    StickerView.centerX = ((View) this.sticker.getParent()).getX() + this.sticker.getX() + (((float) this.sticker.getWidth()) / 4.0f);
                                    // getIdentifier returns 0 when no such dimension exists; the
                                    // height then stays 0 and no offset is added.
                                    int statusBarId = this.sticker.getResources().getIdentifier("status_bar_height", "dimen", "android");
                                    int statusBarHeight = 0;
                                    if (statusBarId > 0) {
                                        try {
                                            statusBarHeight = this.sticker.getResources().getDimensionPixelSize(statusBarId);
                                        } catch (Resources.NotFoundException e2) {
                                            e2.printStackTrace();
                                        }
                                    }
                                    // Only Y gets the status bar height, so the centre can be
                                    // compared with getRawY screen coordinates; the same quarter
                                    // offset applies to the height.
                                    StickerView.centerY = (((double) (((View) this.sticker.getParent()).getY() + this.sticker.getY())) + ((double) statusBarHeight)) + ((double) (((float) this.sticker.getHeight()) / 4.0f));
                                    break;
                                // Up is only logged here.
                                case MotionEvent.ACTION_UP:
                                    Log.v("com.draronor.gownstylesphotosuit.vq1", "iv_scale action up");
                                    System.out.println("%%%%%%%%%%%%%%%%%%%%%%");
                                    break;
                                // On a move, size changes are judged against the
                                // centre stored on the down event.
                                case MotionEvent.ACTION_MOVE:
                                    Log.v("com.draronor.gownstylesphotosuit.vq1", "iv_scale action move");
                                    float x = ((View) this.sticker.getParent()).getX() + this.sticker.getX();
                                    float width = (float) this.sticker.getWidth();
                                    int moveStatusBarId = this.sticker.getResources().getIdentifier("status_bar_height", "dimen", "android");
                                    if (moveStatusBarId > 0) {
                                        try {
                                            this.sticker.getResources().getDimensionPixelSize(moveStatusBarId);
                                        } catch (Resources.NotFoundException e3) {
                                            e3.printStackTrace();
                                        }
                                    }
                                    float y = ((View) this.sticker.getParent()).getY() + this.sticker.getY();
                                    float height = (float) this.sticker.getHeight();
                                    // Because centerX and centerY are static, the down event sets
                                    // the quarter-size centre, but after the first accepted scale
                                    // move the rotation step below has overwritten them with the
                                    // half-size centre, so later moves measure from that. Each
                                    // pair compares the centre's distance to the previous point
                                    // (downRawX/Y) and to the current touch; the Y pair uses
                                    // pointDistance and the X pair uses distance.
                                    double prevDistanceY = this.sticker.pointDistance(StickerView.centerX, StickerView.centerY, this.sticker.downRawX, this.sticker.downRawY);
                                    double newDistanceY = this.sticker.pointDistance(StickerView.centerX, StickerView.centerY, motionEvent.getRawX(), motionEvent.getRawY());
                                    double prevDistanceX = this.sticker.distance(StickerView.centerX, StickerView.centerY, this.sticker.downRawX, this.sticker.downRawY);
                                    double newDistanceX = this.sticker.distance(StickerView.centerX, StickerView.centerY, motionEvent.getRawX(), motionEvent.getRawY());
                                    // Shrinking stops once a dimension is no longer above half of
                                    // dpToPixels(150). Example: if that returns 300, a height of
                                    // 150 or less is not reduced.
                                    int dpToPx = StickerView.dpToPixels(150.0f, this.sticker.getContext());
                                    // Scaling only reacts to touches below and to the right of the centre
                                    if (motionEvent.getRawX() > StickerView.centerX && motionEvent.getRawY() > StickerView.centerY) {
                                        try {
                                            // A larger distance adds the absolute vertical step to
                                            // the height. Example: downRawY 500 and rawY 520 add
                                            // 20px, then applySize(false) applies it.
                                            if (newDistanceY > prevDistanceY) {
                                                try {
                                                    double rawY = (double) Math.abs(motionEvent.getRawY() - this.sticker.downRawY);
                                                    System.out.println("@@@@@@@@@@@");
                                                    ViewGroup.LayoutParams layoutParams = this.sticker.getLayoutParams();
                                                    layoutParams.height = (int) (((double) layoutParams.height) + rawY);
                                                    this.sticker.applySize(false);
                                                } catch (Exception e4) {
                                                    e4.printStackTrace();
                                                }
                                            } else if (newDistanceY < prevDistanceY && this.sticker.getLayoutParams().height > dpToPx / 2) {
                                                try {
                                                    System.out.println("!!!!!!!");
                                                    // Mirrors the growth, subtracting the same absolute
                                                    // step instead of adding it.
                                                    double rawY2 = (double) Math.abs(motionEvent.getRawY() - this.sticker.downRawY);
                                                    ViewGroup.LayoutParams layoutParams2 = this.sticker.getLayoutParams();
                                                    layoutParams2.height = (int) (((double) layoutParams2.height) - rawY2);
                                                    this.sticker.applySize(false);
                                                } catch (Exception e5) {
                                                    e5.printStackTrace();
                                                }
                                            }
                                            // Width follows the same rule using the X distances;
                                            // width growth calls applySize(true), while the height
                                            // paths and width shrink pass false.
                                            if (newDistanceX > prevDistanceX) {
                                                try {
                                                    System.out.println("^^^^^^^");
                                                    double rawX = (double) Math.abs(motionEvent.getRawX() - this.sticker.downRawX);
                                                    double rawX2 = (double) motionEvent.getRawX();
                                                    ViewGroup.LayoutParams layoutParams3 = this.sticker.getLayoutParams();
                                                    layoutParams3.width = (int) (((double) layoutParams3.width) + rawX);
                                                    this.sticker.applySize(true);
                                                } catch (Exception e6) {
                                                    e6.printStackTrace();
                                                }
                                            } else if (newDistanceX < prevDistanceX && this.sticker.getLayoutParams().width > dpToPx / 2) {
                                                try {
                                                    System.out.println("%%%%%%");
                                                    double rawX3 = (double) Math.abs(motionEvent.getRawX() - this.sticker.downRawX);
                                                    double rawX4 = (double) motionEvent.getRawX();
                                                    ViewGroup.LayoutParams layoutParams4 = this.sticker.getLayoutParams();
                                                    layoutParams4.width = (int) (((double) layoutParams4.width) - rawX3);
                                                    this.sticker.applySize(false);
                                                } catch (Exception e7) {
                                                    e7.printStackTrace();
                                                }
                                            }
                                            // Rebasing makes each step the distance since the
                                            // previous accepted move rather than since the down.
                                            // Example: raw Y 500, 510, 520 adds 10 then 10;
                                            // without the rebase it would add 10 then 20.
                                            this.sticker.downRawX = motionEvent.getRawX();
                                            this.sticker.downRawY = motionEvent.getRawY();
                                            // The layout params were changed in place, so
                                            // requestLayout is needed for the new size to be
                                            // measured; postInvalidate schedules a redraw.
                                            this.sticker.postInvalidate();
                                            this.sticker.requestLayout();
                                            // Breaking rather than returning lets an accepted
                                            // scale move continue into the rotation step and the
                                            // drag code below.
                                            break;
                                        } catch (Exception e8) {
                                            e8.printStackTrace();
                                            // Any other failure during the move ends handling with
                                            // false, skipping rotation and drag for this event.
                                            return false;
                                        }
                                    } else {
                                        // Touches above or left of the centre are not consumed, so
                                        // the view's own touch handling receives them and this
                                        // listener's rotation and drag are skipped.
                                        return false;
                                    }
                            }
                        } catch (Resources.NotFoundException e9) {
                            e9.printStackTrace();
                        }
                    }
                } catch (Resources.NotFoundException e10) {
                    e10.printStackTrace();
                }
            }
            // Set on every action, down and up included, for each view not tagged
            // DraggableViewGroup that reaches this point; nothing in this listener clears it.
            this.sticker.isDragging = true;
            if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                // Unlike the scale down, the rotation centre uses half the width and height.
                // Example: parent x 0, sticker x 100 and width 200 give 200.
                StickerView.centerX = ((View) this.sticker.getParent()).getX() + this.sticker.getX() + (this.sticker.getWidth() / 2.0f);
                int statusBarId = this.sticker.getResources().getIdentifier("status_bar_height", "dimen", "android");
                int statusBarHeight = 0;
                if (statusBarId > 0) {
                    try {
                        statusBarHeight = this.sticker.getResources().getDimensionPixelSize(statusBarId);
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    }
                }
                StickerView.centerY = (((double) (((View) this.sticker.getParent()).getY() + this.sticker.getY())) + ((double) statusBarHeight)) + ((double) (((float) this.sticker.getHeight()) / 2.0f));
                // atan2 of the touch's offset from the centre, turned into degrees, gives
                // savedAngle in the range -180 to 180, with Y growing downward.
                StickerView.savedAngle = (Math.atan2(((double) motionEvent.getRawY()) - StickerView.centerY, ((double) motionEvent.getRawX()) - StickerView.centerX) * 180.0d) / Math.PI;
                Log.v("com.draronor.gownstylesphotosuit.vq1", "log angle: " + StickerView.savedAngle);
                // Subtracting 135 makes a touch straight down-left of the centre (135°) give
                // rotation 0, while a touch straight to the right (0°) gives -135°.
                this.sticker.setRotation(((float) StickerView.savedAngle) - 135.0f);
                Log.v("com.draronor.gownstylesphotosuit.vq1", "getRotation(): " + this.sticker.getRotation());
                this.sticker.refresh();
                // lastX/lastY still hold the previous event's point, because the drag code below
                // has not run yet for this event; they are copied into prevRawX/Y.
                this.sticker.downRawX = motionEvent.getRawX();
                this.sticker.downRawY = motionEvent.getRawY();
                this.sticker.prevRawX = this.sticker.lastX;
                this.sticker.prevRawY = this.sticker.lastY;

            }
        }
        // Every event not returned early lands here, so a move on a view tagged iv_rotate or
        // iv_scale also drags the sticker by the raw delta after rotating it.
        int action = motionEvent.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            Log.v("com.draronor.gownstylesphotosuit.vq1", "EditSticker view action down");
            // Seeds the drag deltas, so the first move does not measure from a point left over
            // from an earlier gesture.
            this.sticker.lastX = motionEvent.getRawX();
            this.sticker.lastY = motionEvent.getRawY();
            // onStickerPressed and onStickerReleased both fire on the down, pressed first, and
            // each receives this listener; a null operationListener skips them, and a thrown
            // exception is printed and ignored.
            if (this.sticker.operationListener != null) {
                try {
                    this.sticker.operationListener.onStickerPressed(this);
                } catch (Exception e11) {
                    e11.printStackTrace();
                }
            }
            if (this.sticker.operationListener != null) {
                try {
                    this.sticker.operationListener.onStickerReleased(this);
                } catch (Exception e12) {
                    e12.printStackTrace();
                }
            }
            // A second down within 200 ms counts as a tap. Returning early there leaves
            // lastEventTime unchanged, so the next down is measured against the earlier time.
            long currentTimeMillis = System.currentTimeMillis();
            Log.d("com.draronor.gownstylesphotosuit.vq1", "" + (currentTimeMillis - this.sticker.lastEventTime));
            // Example: lastEventTime 1000 and now 1150 differ by 150, which counts as a tap; 1300
            // differs by 300 and just becomes the new lastEventTime. A null listener or an
            // exception also falls through to that update.
            if (currentTimeMillis - this.sticker.lastEventTime <= 200) {
                try {
                    if (this.sticker.operationListener != null) {
                        try {
                            this.sticker.operationListener.onStickerTapped(motionEvent);
                            return true;
                        } catch (Exception e13) {
                            e13.printStackTrace();
                        }
                    }
                } catch (Exception e14) {
                    e14.printStackTrace();
                }
            }
            this.sticker.lastEventTime = currentTimeMillis;
        } else if (action != MotionEvent.ACTION_UP) {
            if (action == MotionEvent.ACTION_MOVE) {
                Log.v("com.draronor.gownstylesphotosuit.vq1", "EditSticker view action move");
                // Moves the sticker by the raw delta since the last event, then rebases. Example:
                // lastX 100 and rawX 110 move it 10px.
                this.sticker.setX(this.sticker.getX() + (motionEvent.getRawX() - this.sticker.lastX));
                this.sticker.setY(this.sticker.getY() + (motionEvent.getRawY() - this.sticker.lastY));
                this.sticker.lastX = motionEvent.getRawX();
                this.sticker.lastY = motionEvent.getRawY();
            }
        } else {
            Log.v("com.draronor.gownstylesphotosuit.vq1", "EditSticker view action up");
        }
        // Returning true consumes the event; on a down this keeps the rest of the gesture coming
        // to this listener.
        return true;
    }
}
