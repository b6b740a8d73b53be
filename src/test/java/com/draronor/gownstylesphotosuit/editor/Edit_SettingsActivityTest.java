/*
 * Robolectric tests drive the settings editor. It loads an 80x60 PNG filled with one colour,
 * passed as a file Uri extra. Each tab button shows its own title and slider, and releasing a
 * slider re-renders the preview. Cancel restores the current base bitmap. Done either commits the
 * preview as the new base, if a slider is open, or saves the image and returns its Uri. setUp
 * writes the photo and builds the intent; release and shown let each test move a slider and read
 * back the resulting colour.
 */
package com.draronor.gownstylesphotosuit.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class Edit_SettingsActivityTest {
    /**
     * The fill colour for the test photo; its known channels (200, 100, 50) let the tests predict
     * each effect's output exactly.
     */
    static final int PHOTO = Color.rgb(200, 100, 50);
    Intent intent;

    @Before
    public void setUp() throws Exception {
        // AsyncTasks run inline on the calling thread, so any rendering done in one has finished
        // before the next assertion.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(PHOTO);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // PNG at any quality is lossless, so the decoded photo keeps exactly the PHOTO colour.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        intent = new Intent(RuntimeEnvironment.getApplication(), Edit_SettingsActivity.class)
                .putExtra("image_Uri", Uri.fromFile(photo).toString());
    }

    /**
     * Sets the slider and then calls its listener's stop-tracking callback directly, as lifting a
     * finger would, then idles the main looper so any work posted from that callback runs before
     * the caller asserts.
     */
    static void release(SeekBar seekBar, int progress) {
        seekBar.setProgress(progress);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The photo is one flat colour, so the top-left pixel of the preview stands for the whole
     * image's result.
     */
    static int shown(Edit_SettingsActivity a) {
        return ((BitmapDrawable) a.imageView.getDrawable()).getBitmap().getPixel(0, 0);
    }

    @Test
    public void tabsRenderTheirEffectsAndDoneSavesTheImageForTheEditor() {
        Edit_SettingsActivity a = Robolectric.buildActivity(Edit_SettingsActivity.class, intent).setup().get();
        // The root layout is made square, screenWidth on each side.
        assertEquals(a.screenWidth, a.rootLayout.getLayoutParams().width);
        assertEquals(a.screenWidth, a.rootLayout.getLayoutParams().height);
        assertEquals(80, a.originalBitmap.getWidth());

        a.brightnessButton.performClick();
        assertEquals("Brightness", a.titleView.getText().toString());
        assertEquals(View.VISIBLE, a.brightnessSeekBar.getVisibility());
        release(a.brightnessSeekBar, 52);
        // From 200, 100, 50 each channel rises by 85: 285 clamps to 255, giving 255, 185, 135.
        assertEquals(Color.rgb(255, 185, 135), shown(a));

        a.contrastButton.performClick();
        assertEquals("Contrast", a.titleView.getText().toString());
        assertEquals(View.INVISIBLE, a.brightnessSeekBar.getVisibility());
        release(a.contrastSeekBar, 120);
        // The mask clears the green byte, so this checks full alpha, red pushed to 255 and blue
        // pushed to 0, leaving green to be checked on its own below.
        assertEquals(Color.rgb(255, 0, 0), shown(a) & 0xFFFF00FF);
        assertTrue(Color.green(shown(a)) < 100);

        a.saturationButton.performClick();
        assertEquals("Saturation", a.titleView.getText().toString());
        release(a.saturationSeekBar, 0);
        // Saturation 0 turns the pixel grey, so its red and blue channels come out equal.
        assertEquals(Color.red(shown(a)), Color.blue(shown(a)));

        a.sharpnessButton.performClick();
        assertEquals("Sharpness", a.titleView.getText().toString());
        release(a.sharpnessSeekBar, 50);
        // On a flat colour there are no edges, so sharpness 50 leaves the pixel exactly PHOTO.
        assertEquals(PHOTO, shown(a));

        a.smoothToonButton.performClick();
        assertEquals("ToonSmooth", a.titleView.getText().toString());
        assertEquals(View.VISIBLE, a.smoothToonSeekBar.getVisibility());
        release(a.smoothToonSeekBar, 50);
        assertNotSame(a.originalBitmap, ((BitmapDrawable) a.imageView.getDrawable()).getBitmap());

        // Cancel hides the open slider and puts the unchanged original back in the preview,
        // without closing the screen.
        a.cancel.performClick();
        assertEquals(View.INVISIBLE, a.smoothToonSeekBar.getVisibility());
        assertSame(a.originalBitmap, ((BitmapDrawable) a.imageView.getDrawable()).getBitmap());
        assertFalse(a.isFinishing());

        // With no slider open, done saves Setting_Images/Wallpaper.png, inserts a media row typed
        // image/png and finishes with RESULT_OK and the file Uri under "Image".
        a.doneImageButton.performClick();
        File saved = new File(Environment.getExternalStorageDirectory(), "Setting_Images/Wallpaper.png");
        assertTrue(saved.exists());
        assertEquals("image/png", shadowOf(a.getContentResolver()).getInsertStatements().get(0)
                .getContentValues().getAsString("mime_type"));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Intent result = shadowOf(a).getResultIntent();
        assertEquals(Uri.fromFile(saved).toString(), result.getStringExtra("Image"));

        Edit_ResultImage editor = Robolectric.buildActivity(Edit_ResultImage.class, intent).setup().get();
        // The result is fed to the result editor under its own request code, and the bitmap it
        // loads is screenWidth wide, the size of the square root layout.
        editor.onActivityResult(editor.requestSettings, Activity.RESULT_OK, result);
        assertEquals(a.screenWidth, editor.currentBitmap.getWidth());
    }

    @Test
    public void doneWithASliderOpenMakesThePreviewTheNewBase() {
        Edit_SettingsActivity a = Robolectric.buildActivity(Edit_SettingsActivity.class, intent).setup().get();
        a.brightnessButton.performClick();
        release(a.brightnessSeekBar, 52);

        // With a slider open, done only commits: useAlternate is set, the slider hides, the screen
        // stays and no file is written.
        a.doneImageButton.performClick();
        assertTrue(a.useAlternate);
        assertEquals(View.INVISIBLE, a.brightnessSeekBar.getVisibility());
        assertFalse(a.isFinishing());
        assertFalse(new File(Environment.getExternalStorageDirectory(), "Setting_Images/Wallpaper.png").exists());

        // The next slider renders from the committed, brightened image.
        a.saturationButton.performClick();
        release(a.saturationSeekBar, 50);
        // Samples the centre of the screenWidth-square preview; saturation 50 leaves the
        // committed, brightened colour 255, 185, 135 unchanged.
        int center = ((BitmapDrawable) a.imageView.getDrawable()).getBitmap().getPixel(a.screenWidth / 2, a.screenWidth / 2);
        assertEquals(Color.rgb(255, 185, 135), center);
    }

    @Test
    public void closeAfterDoneKeepsTheCommittedImage() {
        Edit_SettingsActivity a = Robolectric.buildActivity(Edit_SettingsActivity.class, intent).setup().get();
        a.brightnessButton.performClick();
        release(a.brightnessSeekBar, 52);
        a.doneImageButton.performClick();
        a.saturationButton.performClick();
        release(a.saturationSeekBar, 0);
        a.cancel.performClick();
        // Once done has committed, cancel goes back to alternateBitmap rather than to the original
        // photo.
        assertSame(a.alternateBitmap, ((BitmapDrawable) a.imageView.getDrawable()).getBitmap());
    }
}
