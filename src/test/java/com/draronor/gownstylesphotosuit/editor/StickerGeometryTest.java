package com.draronor.gownstylesphotosuit.editor;

import static com.draronor.gownstylesphotosuit.editor.Edit_ImageffectTest.touch;
import static com.draronor.gownstylesphotosuit.editor.Edit_ResultImageTest.idle;
import static org.junit.Assert.assertEquals;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** How the text sticker's handles turn and resize it. */
@RunWith(RobolectricTestRunner.class)
public class StickerGeometryTest {
    EditableTextView text;
    View rotate;
    View scale;

    @Before
    public void setUp() {
        Edit_Imageffect editor = Robolectric.buildActivity(Edit_Imageffect.class).setup().get();
        editor.findViewById(R.id.addText).performClick();
        idle();
        text = editor.editableText;
        rotate = text.findViewWithTag("iv_rotate");
        scale = text.findViewWithTag("iv_scale");
    }

    RelativeLayout.LayoutParams params() {
        return (RelativeLayout.LayoutParams) text.getLayoutParams();
    }

    /** Drags the scale handle by (dx, dy) from an arbitrary point. */
    void resize(int dx, int dy) {
        touch(scale, MotionEvent.ACTION_DOWN, 200, 200);
        touch(scale, MotionEvent.ACTION_MOVE, 200 + dx, 200 + dy);
        touch(scale, MotionEvent.ACTION_UP, 200 + dx, 200 + dy);
    }

    @Test
    public void rotationFollowsTheFingersTurnAroundTheCentre() {
        text.setRotation(30);
        Rect box = new Rect();
        text.getGlobalVisibleRect(box);
        // From straight right of the centre to 45 degrees below it turns the sticker 45 more.
        touch(rotate, MotionEvent.ACTION_DOWN, box.exactCenterX() + 80, box.exactCenterY());
        touch(rotate, MotionEvent.ACTION_MOVE, box.exactCenterX() + 60, box.exactCenterY() + 60);
        assertEquals(75f, (text.getRotation() + 360) % 360, 0.01f);
    }

    @Test
    public void resizeGrowsBothSidesByTwiceTheDragAndKeepsTheCentre() {
        int width = text.getWidth();
        int height = text.getHeight();
        int left = params().leftMargin;
        int top = params().topMargin;
        resize(120, 90);
        assertEquals(width + 240, params().width, 2);
        assertEquals(height + 180, params().height, 2);
        assertEquals(left - 120, params().leftMargin, 1);
        assertEquals(top - 90, params().topMargin, 1);
    }

    @Test
    public void resizeOfATurnedStickerFollowsItsOwnAxes() {
        // Turned 90 degrees, the sticker's own y axis points left on screen.
        text.setRotation(90);
        int width = text.getWidth();
        int height = text.getHeight();
        resize(-100, 0);
        assertEquals(height + 200, params().height, 2);
        assertEquals(width, params().width);
    }

    @Test
    public void resizeStopsAtTheMinimumSize() {
        int width = text.getWidth();
        resize(-40, 0);
        // The sticker starts below the 200 dp minimum, so shrinking leaves it as it is.
        assertEquals(width, params().width);
    }
}
