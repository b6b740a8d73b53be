/*
 * Robolectric tests of the crop screen, run over a 320x240 PNG written in setUp and passed by Uri
 * string. They cover the ratio buttons, free-form cropping and the reset. They also cover the done
 * path, which writes a PNG under Crop_Images, records one content-resolver insert and returns
 * result code 4 with the file Uri, and the two paths where nothing is returned. setUp makes
 * AsyncTask bodies run inline, so a click followed by idling the main looper finishes the whole
 * save before the asserts. drag turns image coordinates into view coordinates with the same
 * fit-and-centre scale, and ratio reads the aspect of the current crop.
 */
package com.draronor.gownstylesphotosuit.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Edit_CropActivityTest {
    Intent intent;

    /** A 320x240 red photo with a green band over its top 30 rows. */
    @Before
    public void setUp() throws Exception {
        // Runs every paused AsyncTask body on the calling thread, so the save started by the done
        // button has completed once the main looper is idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        // Overwrites rows 0 to 29 with the values of a fresh int array, so those rows differ from
        // the red body; the check on pixel (0,0) after a 16:9 crop relies on this.
        bitmap.setPixels(new int[320 * 30], 0, 320, 0, 0, 320, 30);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The crop screen reads the photo location from the "image_Uri" extra as a string, not as
        // intent data.
        intent = new Intent(RuntimeEnvironment.getApplication(), Edit_CropActivity.class)
                .putExtra("image_Uri", Uri.fromFile(photo).toString());
    }

    @Test
    public void cropDoneSavesTheChosenRatioAndTheEditorShowsIt() throws Exception {
        Edit_CropActivity a = Robolectric.buildActivity(Edit_CropActivity.class, intent).setup().get();
        // With no ratio button pressed yet, the crop window covers the whole 320x240 image.
        assertEquals(320, a.cropView.getCroppedImage().getWidth());
        assertEquals(240, a.cropView.getCroppedImage().getHeight());

        a.findViewById(R.id.ratio169btn).performClick();
        a.cropDoneButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Result code 4 is the code passed to the editor's onActivityResult further down.
        assertEquals(4, shadowOf(a).getResultCode());
        Intent result = shadowOf(a).getResultIntent();
        File saved = new File(Uri.parse(result.getStringExtra("URI")).getPath());
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Crop_Images"), saved.getParentFile());
        // The file number in the name may have one to three digits.
        assertTrue(saved.getName().matches("Image_crop_\\d{1,3}\\.png"));
        Bitmap cropped = BitmapFactory.decodeStream(new FileInputStream(saved));
        assertEquals(320, cropped.getWidth());
        assertEquals(180, cropped.getHeight());
        // A 16:9 window over the full 320 width is 320x180, so it can start no higher than row
        // (240-180)/2 = 30 and centred starts exactly there; the rows overwritten in setUp fall
        // outside and the crop's first pixel is red.
        assertEquals(Color.RED, cropped.getPixel(0, 0));
        assertEquals("image/png", shadowOf(a.getContentResolver()).getInsertStatements().get(0)
                .getContentValues().getAsString("mime_type"));

        // A second screen is built with the same intent and fed the crop result under its own
        // requestUri code; its current bitmap takes on the 180-pixel height of the crop.
        Edit_ResultImage editor = Robolectric.buildActivity(Edit_ResultImage.class, intent).setup().get();
        editor.onActivityResult(editor.requestUri, 4, result);
        assertEquals(180, editor.currentBitmap.getHeight());
    }

    @Test
    public void cropDoneOnAPhotoThatFailedToOpenSaysSoAndStays() {
        // Points at a file that does not exist, so the crop view has no image; pressing done then
        // shows the failure toast and the screen does not finish.
        intent.putExtra("image_Uri", "file:///missing.png");
        Edit_CropActivity a = Robolectric.buildActivity(Edit_CropActivity.class, intent).setup().get();
        a.cropDoneButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Image crop failed", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void aCropThatCannotBeWrittenIsNeitherRegisteredNorReturned() throws Exception {
        // A plain file where the Crop_Images folder should be: the crop cannot be opened for writing.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Crop_Images").createNewFile());
        Edit_CropActivity a = Robolectric.buildActivity(Edit_CropActivity.class, intent).setup().get();
        a.cropDoneButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // When writing fails, no MediaStore row is inserted and no result ends the screen.
        assertTrue(shadowOf(a.getContentResolver()).getInsertStatements().isEmpty());
        assertFalse(a.isFinishing());
    }

    /**
     * Width divided by height of the current crop as a float, e.g. 320x180 gives about 1.78.
     */
    static float ratio(CropImageView view) {
        Bitmap crop = view.getCroppedImage();
        return crop.getWidth() / (float) crop.getHeight();
    }

    /** Drags the crop window's corner at image point (fromX, fromY) to image point (toX, toY). */
    static void drag(CropImageView view, float fromX, float fromY, float toX, float toY) {
        // The image is fitted inside the view keeping its aspect, so scale is the smaller of the
        // two axis factors, and left/top are the margins that centre it. For a 640x600 view, scale
        // = min(2, 2.5) = 2, left = 0 and top = (600-480)/2 = 60, so image point (280,240) lands
        // at (560,540).
        float scale = Math.min(view.getWidth() / 320f, view.getHeight() / 240f);
        float left = (view.getWidth() - 320 * scale) / 2, top = (view.getHeight() - 240 * scale) / 2;
        // Down, move and up share one timestamp, so the gesture is a single instantaneous drag.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, left + fromX * scale, top + fromY * scale, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, left + toX * scale, top + toY * scale, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, left + toX * scale, top + toY * scale, 0));
    }

    @Test
    public void ratioButtonsFixTheWindowRatio3FreesItFlipResetsIt() {
        Edit_CropActivity a = Robolectric.buildActivity(Edit_CropActivity.class, intent).setup().get();
        int[] ids = {R.id.ratio11btn, R.id.ratio34btn, R.id.ratio43btn, R.id.ratio169btn,
                R.id.ratio916btn, R.id.ratio54btn, R.id.ratio1, R.id.ratio2};
        // The ratios pair with the ids in the same order, so ratio1 gives 12:5 and ratio2 gives
        // 8:10.
        float[] ratios = {1f, 3 / 4f, 4 / 3f, 16 / 9f, 9 / 16f, 5 / 4f, 12 / 5f, 8 / 10f};
        for (int i = 0; i < ids.length; i++) {
            a.findViewById(ids[i]).performClick();
            assertEquals(ratios[i], ratio(a.cropView), 0.01f);
        }

        a.findViewById(R.id.ratio11btn).performClick();
        // A 1:1 window on 320x240 is a 240-pixel square spanning x 40 to 280, so its bottom-right
        // corner is (280,240). Moving it to x 220 leaves a width of 180, and the fixed ratio holds
        // the height at 180 too.
        drag(a.cropView, 280, 240, 220, 120);
        assertEquals(180, a.cropView.getCroppedImage().getWidth());
        assertEquals(1f, ratio(a.cropView), 0.01f);

        // With the ratio freed, the 180-pixel square from (40,0) to (220,180) has its corner moved
        // up to y 120, giving 180x120.
        a.findViewById(R.id.ratio3).performClick();
        drag(a.cropView, 220, 180, 220, 120);
        assertEquals(180, a.cropView.getCroppedImage().getWidth());
        assertEquals(120, a.cropView.getCroppedImage().getHeight());

        // flip restores the full-image window.
        a.findViewById(R.id.flip).performClick();
        assertEquals(320, a.cropView.getCroppedImage().getWidth());
        assertEquals(240, a.cropView.getCroppedImage().getHeight());
    }
}
