/*
 * Exercises the photo editor screen under Robolectric. setUp resets the app controller, the ad
 * data and the home screen's grid flag, saves a 120 by 80 blue PNG to app storage, and opens the
 * editor with that file's URI in the image_Uri extra. Tests tap tool buttons through click, which
 * idles the main looper and returns the next started activity. They then check the top and bottom
 * image views, the sticker views under rootLayout, dialogs, files written, and the ad slot
 * counters in AdConfig. Round trips to the settings, crop and filter screens feed a result intent
 * back through receiveResult; applyFilter builds the real filter screen to produce that result.
 */
package com.draronor.gownstylesphotosuit.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.renderscript.RenderScript;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.draronor.gownstylesphotosuit.editor.Ads.activity.FullScreenAdBasic;
import com.draronor.gownstylesphotosuit.editor.Ads.adsconfig.AdConfig;
import com.draronor.gownstylesphotosuit.editor.Ads.adsconfig.AppController;
import com.draronor.gownstylesphotosuit.editor.sticker.StickerView;
import com.draronor.gownstylesphotosuit.vq1.util.ads.AdDataHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowRenderScript;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Edit_ResultImageTest {
    Uri photo;
    Edit_ResultImage editor;

    @Before
    public void setUp() throws Exception {
        AppController.initialize();
        // These static values outlive each test, so they are reset before the editor is built.
        AdDataHolder.adData = null;
        Edit_ChooseOption.isGridLaunched = false;
        photo = savePhoto("photo.png", 120, 80);
        editor = open(photo);
    }

    /**
     * Writes a solid blue PNG of the given size into the app's files folder and returns its file
     * URI. The distinct sizes let tests tell which image the editor shows by its width alone.
     */
    static Uri savePhoto(String name, int width, int height) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /**
     * Passes the URI as a string extra and idles the looper, so work posted while loading the
     * photo is done before any assert.
     */
    static Edit_ResultImage open(Uri uri) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Edit_ResultImage.class)
                .putExtra("image_Uri", uri.toString());
        Edit_ResultImage activity = Robolectric.buildActivity(Edit_ResultImage.class, intent).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    View view(int id) {
        return editor.findViewById(id);
    }

    Intent click(int id) {
        view(id).performClick();
        idle();
        return shadowOf(editor).getNextStartedActivity();
    }

    /**
     * Works only on ImageViews whose drawable is a BitmapDrawable. It returns that drawable's
     * bitmap, which may be null, and the cast throws for any other drawable.
     */
    static Bitmap bitmapOf(View imageView) {
        return ((BitmapDrawable) ((android.widget.ImageView) imageView).getDrawable()).getBitmap();
    }

    /**
     * Returns the sticker views among rootLayout's direct children in child order, so the last one
     * in the list is drawn on top.
     */
    List<StickerView> stickers() {
        List<StickerView> list = new ArrayList<>();
        for (int i = 0; i < editor.rootLayout.getChildCount(); i++) {
            if (editor.rootLayout.getChildAt(i) instanceof StickerView) {
                list.add((StickerView) editor.rootLayout.getChildAt(i));
            }
        }
        return list;
    }

    /** The sticker's border is drawn in #E91E63 along its edges. */
    static boolean borderShown(View sticker) {
        // Renders the view into an offscreen bitmap of its own size and samples one pixel at x =
        // 1, halfway down, just inside the left edge.
        Bitmap drawn = Bitmap.createBitmap(sticker.getWidth(), sticker.getHeight(), Bitmap.Config.ARGB_8888);
        sticker.draw(new Canvas(drawn));
        return drawn.getPixel(1, sticker.getHeight() / 2) == Color.parseColor("#E91E63");
    }

    @Test
    public void pickedPhotoShowsOverABlurredSquareEvenWithAStaleGridFlag() {
        // A visit to the grid leaves the flag set; the next gallery pick still opens its photo.
        Edit_ChooseOption.isGridLaunched = true;
        Edit_ChooseOption home = Robolectric.buildActivity(Edit_ChooseOption.class).setup().get();
        home.openGalleryPicker();
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(photo));
        editor = Robolectric.buildActivity(Edit_ResultImage.class, shadowOf(home).getNextStartedActivity()).setup().get();
        idle();
        // The photo is shown unscaled at its saved 120 by 80.
        Bitmap top = bitmapOf(view(R.id.top_image));
        assertEquals(120, top.getWidth());
        assertEquals(80, top.getHeight());
        // RenderScript's blur does nothing under Robolectric, so only the screen-wide square copy
        // is checked, not its blur.
        Bitmap back = bitmapOf(view(R.id.bottom_image));
        // The background is a square as wide as the screen, and rootLayout is sized to that same
        // width.
        assertEquals(editor.screenWidth, back.getWidth());
        assertEquals(editor.screenWidth, back.getHeight());
        assertEquals(editor.screenWidth, editor.rootLayout.getWidth());
    }

    @Test
    public void rotateSliderTurnsThePhotoAndKeepsStickersOnTop() {
        // One sticker is added first so the test can check it is still the last child after the
        // photo changes.
        click(R.id.button2);
        click(R.id.st1);
        click(R.id.button4);
        assertEquals(View.VISIBLE, view(R.id.rotate_layout).getVisibility());
        ((SeekBar) view(R.id.rotate_value)).setProgress(65);
        Bitmap top = bitmapOf(view(R.id.top_image));
        assertEquals(80, top.getWidth());
        assertEquals(120, top.getHeight());
        assertEquals(" 15", ((TextView) view(R.id.rotate_val)).getText().toString());
        assertTrue(editor.rootLayout.getChildAt(editor.rootLayout.getChildCount() - 1) instanceof StickerView);
    }

    @Test
    public void blurSliderShowsAHalfSizeCopyWithRadiusUpTo25() {
        click(R.id.button8);
        assertEquals(View.VISIBLE, view(R.id.Bluge_layout).getVisibility());
        SeekBar slider = (SeekBar) view(R.id.Bluge_value);
        assertEquals(24, slider.getMax());
        // The radius is progress + 1 = 25, the most RenderScript takes; its blur itself does
        // nothing under Robolectric.
        slider.setProgress(24);
        // The blurred copy is half the photo on each side, so 120 by 80 becomes 60 by 40.
        Bitmap top = bitmapOf(view(R.id.top_image));
        assertEquals(60, top.getWidth());
        assertEquals(40, top.getHeight());
        // The label shows the raw progress, not the radius.
        assertEquals(" 24", ((TextView) view(R.id.Bul_val)).getText().toString());
    }

    @Test
    public void blurSliderOnAPhotoThatFailedToOpenDoesNotCrash() {
        // No file exists at this URI, so the editor has no bitmap. Moving the slider must then
        // leave currentBitmap null rather than throw.
        editor = open(Uri.parse("file:///missing.png"));
        click(R.id.button8);
        ((SeekBar) view(R.id.Bluge_value)).setProgress(5);
        assertNull(editor.currentBitmap);
    }

    /** Keeps every RenderScript context that is created. */
    @Implements(RenderScript.class)
    public static class KeptRenderScript extends ShadowRenderScript {
        /**
         * Holds every context in creation order, so the test can inspect each one afterwards.
         */
        static final List<RenderScript> made = new ArrayList<>();

        @Implementation
        protected static RenderScript internalCreate(Context context, int sdk, RenderScript.ContextType type, int flags) {
            // Delegates to the stock shadow and keeps the result, so behaviour is unchanged apart
            // from the record.
            made.add(ShadowRenderScript.internalCreate(context, sdk, type, flags));
            return made.get(made.size() - 1);
        }
    }

    @Test
    @Config(shadows = KeptRenderScript.class)
    public void eachBlurReleasesItsRenderScript() {
        click(R.id.button8);
        ((SeekBar) view(R.id.Bluge_value)).setProgress(5);
        // Two contexts exist once the slider change has finished, and every one of them must
        // already be destroyed.
        assertEquals(2, KeptRenderScript.made.size());
        for (RenderScript rs : KeptRenderScript.made) {
            assertTrue(((ShadowRenderScript) Shadow.extract(rs)).isDestroyed());
        }
    }

    @Test
    public void eachPatternBecomesTheBackground() {
        click(R.id.button1);
        assertEquals(View.VISIBLE, view(R.id.patterns).getVisibility());
        // Each of the 30 buttons pattren1 to pattren30 is looked up by name. Each must set
        // drawable app_pattern with the same number as the bottom view's background.
        for (int i = 1; i <= 30; i++) {
            click(editor.getResources().getIdentifier("pattren" + i, "id", editor.getPackageName()));
            Bitmap expected = BitmapFactory.decodeResource(editor.getResources(),
                    editor.getResources().getIdentifier("app_pattern" + i, "drawable", editor.getPackageName()));
            View back = view(R.id.bottom_image);
            assertTrue("pattern " + i, ((BitmapDrawable) back.getBackground()).getBitmap().sameAs(expected));
            // Setting a pattern also clears the bottom view's image drawable, so only the
            // background shows.
            assertNull(bitmapOf(back));
        }
    }

    @Test
    public void stickersAreAddedCentredTouchedAndDeleted() {
        click(R.id.button2);
        assertEquals(View.VISIBLE, view(R.id.effect_Pixel_category).getVisibility());
        // Each of the 38 buttons st1 to st38 adds one sticker.
        for (int i = 1; i <= 38; i++) {
            click(editor.getResources().getIdentifier("st" + i, "id", editor.getPackageName()));
        }
        List<StickerView> stickers = stickers();
        assertEquals(38, stickers.size());
        StickerView first = stickers.get(0);
        StickerView last = stickers.get(37);
        // Worked rule: each sticker is 140 dp square, with x = rootLayout width / 2 - size / 2,
        // using integer division on both halves.
        int size = ImageUtils.dpToPx(editor, 140);
        assertEquals(size, last.getWidth());
        assertEquals(editor.rootLayout.getWidth() / 2 - size / 2, (int) last.getX());
        // The newest sticker is selected with its border shown.
        assertTrue(borderShown(last));

        // A touch down at the centre selects this sticker and removes the border from the previous
        // one.
        first.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, size / 2f, size / 2f, 0));
        assertTrue(borderShown(first));
        assertFalse(borderShown(last));

        // A touch down 2 px inside the top-right corner removes the sticker from rootLayout, so
        // the count drops from 38 to 37.
        first.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, size - 2, 2, 0));
        assertEquals(37, stickers().size());
        assertFalse(stickers().contains(first));
    }

    @Test
    public void backgroundToolbarAndScalePanelToggle() {
        // button9 toggles the background's visibility, tapping the photo toggles the toolbar, and
        // tapping the background toggles the scale panel, which starts out not visible.
        click(R.id.button9);
        assertEquals(View.INVISIBLE, view(R.id.bottom_image).getVisibility());
        click(R.id.button9);
        assertEquals(View.VISIBLE, view(R.id.bottom_image).getVisibility());
        click(R.id.top_image);
        assertEquals(View.INVISIBLE, view(R.id.button_layout).getVisibility());
        click(R.id.top_image);
        assertEquals(View.VISIBLE, view(R.id.button_layout).getVisibility());
        click(R.id.bottom_image);
        assertEquals(View.VISIBLE, view(R.id.scale_layout).getVisibility());
        click(R.id.bottom_image);
        assertEquals(View.INVISIBLE, view(R.id.scale_layout).getVisibility());
    }

    @Test
    public void saveCapturesSavesAsPngAndOpensTheShareScreenInEverySlot() throws Exception {
        // The path is built by plain concatenation, and the saved file's parent must equal it.
        File folder = new File(Environment.getExternalStorageDirectory() + editor.getString(R.string.foldername));
        // The ad list is empty but not null. With shareAdIndex 0, four saves walk through the
        // slots, and only slot 2 reaches the full-screen ad.
        AdDataHolder.adData = new ArrayList<>();
        AdConfig.shareAdIndex = 0;
        AdConfig.fullScreenAdIndex = 1;
        click(R.id.button2);
        click(R.id.st2);
        StickerView sticker = stickers().get(0);
        for (int slot = 0; slot < 4; slot++) {
            // A leftover cache file that each save must delete.
            File cached = new File(editor.getCacheDir(), "picked.tmp");
            assertTrue(cached.createNewFile());
            Intent started = click(R.id.save_image1);
            // Worked case: slots 0, 1 and 3 go straight to sharing. Slot 2 opens the ad screen
            // first, and sharing follows even when that screen is cancelled. After the fourth
            // save, shareAdIndex is back at 0.
            if (slot == 2) {
                // The full-screen ad slot: whatever the ad screen returns, sharing follows.
                assertEquals(FullScreenAdBasic.class.getName(), started.getComponent().getClassName());
                shadowOf(editor).receiveResult(started, Activity.RESULT_CANCELED, null);
                started = shadowOf(editor).getNextStartedActivity();
            }
            assertEquals("slot " + slot, Edit_ShareActivity.class.getName(), started.getComponent().getClassName());
            // The capture must not include the selection border.
            assertFalse(borderShown(sticker));
            assertFalse(cached.exists());
            File saved = new File(Uri.parse(started.getStringExtra("imageToShare-uri")).getPath());
            assertEquals(folder, saved.getParentFile());
            assertTrue(saved.getName().matches("Image_crop_\\d+\\.png"));
            Bitmap image = BitmapFactory.decodeStream(new FileInputStream(saved));
            assertEquals(editor.screenWidth, image.getWidth());
            // The saved pixels must equal ImageUtils.cachedBitmap.
            assertTrue(image.sameAs(ImageUtils.cachedBitmap));
            List<ShadowContentResolver.InsertStatement> inserts = shadowOf(editor.getContentResolver()).getInsertStatements();
            ContentValues values = inserts.get(inserts.size() - 1).getContentValues();
            // The save is recorded in MediaStore as a PNG pointing at the saved path.
            assertEquals("image/png", values.getAsString(MediaStore.Images.Media.MIME_TYPE));
            assertEquals(saved.getAbsolutePath(), values.getAsString(MediaStore.Images.Media.DATA));

            // The share screen, built from the same intent, must show the same image.
            Edit_ShareActivity share = Robolectric.buildActivity(Edit_ShareActivity.class, started).setup().get();
            assertTrue(image.sameAs(bitmapOf(share.findViewById(R.id.share_image))));
        }
        assertEquals(0, AdConfig.shareAdIndex);
    }

    @Test
    public void fullScreenSlotWithAnOutOfRangeStyleStartsOverAtTheFirstStyle() {
        AdDataHolder.adData = new ArrayList<>();
        // shareAdIndex 2 is the full-screen slot, as in the save test. After the save,
        // fullScreenAdIndex has moved from 0 to 2.
        AdConfig.shareAdIndex = 2;
        AdConfig.fullScreenAdIndex = 0;
        Intent started = click(R.id.save_image1);
        assertEquals(FullScreenAdBasic.class.getName(), started.getComponent().getClassName());
        assertEquals(2, AdConfig.fullScreenAdIndex);
    }

    @Test
    public void adjustAndFilterOpenOnEveryTapAsTheirAdSlotsWrap() {
        AdConfig.settingsAdIndex = 0;
        AdConfig.filterAdIndex = 0;
        // Three taps on each button always open its screen, and both indices end where they began.
        for (int tap = 0; tap < 3; tap++) {
            assertEquals(Edit_SettingsActivity.class.getName(), click(R.id.btnset10).getComponent().getClassName());
            assertEquals(Edit_FilterActivity.class.getName(), click(R.id.button3).getComponent().getClassName());
        }
        assertEquals(0, AdConfig.settingsAdIndex);
        assertEquals(0, AdConfig.filterAdIndex);
    }

    @Test
    public void adjustScreenResultBecomesThePhoto() throws Exception {
        AdConfig.settingsAdIndex = 0;
        // The settings screen receives the current photo URI and returns the adjusted one as a
        // string in the Image extra with RESULT_OK. The 50-wide result then replaces the photo.
        Intent started = click(R.id.btnset10);
        assertEquals(Edit_SettingsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(photo.toString(), started.getStringExtra("image_Uri"));
        Uri adjusted = savePhoto("adjusted.png", 50, 40);
        shadowOf(editor).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("Image", adjusted.toString()));
        assertEquals(50, bitmapOf(view(R.id.top_image)).getWidth());
    }

    @Test
    public void cropScreenResultBecomesThePhoto() throws Exception {
        Intent started = click(R.id.button6);
        assertEquals(Edit_CropActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(photo.toString(), started.getStringExtra("image_Uri"));
        Uri cropped = savePhoto("cropped.png", 30, 20);
        // The crop screen's result arrives with code 4 rather than RESULT_OK, with the new URI in
        // the URI extra. The 30-wide image shows it replaced the photo.
        shadowOf(editor).receiveResult(started, 4, new Intent().putExtra("URI", cropped.toString()));
        assertEquals(30, bitmapOf(view(R.id.top_image)).getWidth());
    }

    /** Applies the filter with the dialog's button, hands the result to the editor, returns its code. */
    int applyFilter(Intent started, int button) {
        Edit_FilterActivity filter = Robolectric.buildActivity(Edit_FilterActivity.class, started).setup().get();
        filter.findViewById(R.id.filter_apply).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
        assertTrue(filter.isFinishing());
        int code = shadowOf(filter).getResultCode();
        // Hands the filter screen's actual code and result intent back to the editor, as if
        // returning from it.
        shadowOf(editor).receiveResult(started, code, shadowOf(filter).getResultIntent());
        return code;
    }

    @Test
    public void filterScreenSaveSetsPhotoAndBackgroundShareSetsPhoto() {
        AdConfig.filterAdIndex = 1;
        Intent started = click(R.id.button3);
        assertEquals(photo.toString(), started.getStringExtra("EditImage"));
        Edit_FilterActivity filter = Robolectric.buildActivity(Edit_FilterActivity.class, started).setup().get();
        // The filter screen gives its GL view the same scaled bitmap and the bokeh config. At 120
        // wide, the photo is not scaled down.
        assertSame(filter.scaledBitmap, filter.glSurfaceView.imageBitmap);
        assertEquals(filter.bokehCommand, filter.glSurfaceView.filterConfig);
        assertEquals(120, filter.scaledBitmap.getWidth());

        // The positive button returns code 3. The photo stays 120 wide, and the background becomes
        // a bitmap whose width equals screenHeight.
        assertEquals(3, applyFilter(started, DialogInterface.BUTTON_POSITIVE));
        assertEquals(120, bitmapOf(view(R.id.top_image)).getWidth());
        Bitmap back = bitmapOf(view(R.id.bottom_image));
        assertEquals(editor.screenHeight, back.getWidth());

        Bitmap top = bitmapOf(view(R.id.top_image));
        // The negative button returns code 2. Only the photo is replaced with a new bitmap, and
        // the background keeps the very same bitmap object.
        assertEquals(2, applyFilter(click(R.id.button3), DialogInterface.BUTTON_NEGATIVE));
        assertNotSame(top, bitmapOf(view(R.id.top_image)));
        assertEquals(120, bitmapOf(view(R.id.top_image)).getWidth());
        assertSame(back, bitmapOf(view(R.id.bottom_image)));
    }

    @Test
    public void backAsksBeforeLeavingForHome() {
        // No keeps the editor open and starts nothing. Yes starts the home screen and finishes the
        // editor.
        editor.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(editor.isFinishing());
        assertNull(shadowOf(editor).getNextStartedActivity());

        editor.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Edit_ChooseOption.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        assertTrue(editor.isFinishing());
    }
}
