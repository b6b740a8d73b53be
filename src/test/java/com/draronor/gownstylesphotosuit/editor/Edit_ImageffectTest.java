/*
 * Robolectric tests of the photo-effect editor. They cover backgrounds taken from the frame strip
 * or from a picked photo that is saved, cropped and set, centred stickers, and text stickers with
 * their alignment, colour, pattern, font, size and shadow tools. They also cover the touch
 * gestures that drag, turn, resize, delete and re-layer a text, quotes chosen through the category
 * and list screens, saving with the share and full-screen ad counters, and the confirmation on
 * back. setUp resets the ad state and builds a fresh editor for each test. click taps a view,
 * idles and returns the next started activity, and children collects the views of one type laid on
 * parentLayout. bitmapOf, borderShown, idle and savePhoto come from Edit_ResultImageTest.
 */
package com.draronor.gownstylesphotosuit.editor;

import static com.draronor.gownstylesphotosuit.editor.Edit_ResultImageTest.bitmapOf;
import static com.draronor.gownstylesphotosuit.editor.Edit_ResultImageTest.borderShown;
import static com.draronor.gownstylesphotosuit.editor.Edit_ResultImageTest.idle;
import static com.draronor.gownstylesphotosuit.editor.Edit_ResultImageTest.savePhoto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.draronor.gownstylesphotosuit.editor.Ads.activity.FullScreenAdBasic;
import com.draronor.gownstylesphotosuit.editor.Ads.activity.FullScreenAdRoundRect;
import com.draronor.gownstylesphotosuit.editor.Ads.adsconfig.AdConfig;
import com.draronor.gownstylesphotosuit.editor.Ads.adsconfig.AppController;
import com.draronor.gownstylesphotosuit.editor.sticker.StickerView;
import com.draronor.gownstylesphotosuit.vq1.util.ads.AdDataHolder;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Edit_ImageffectTest {
    Edit_Imageffect editor;

    @Before
    public void setUp() {
        AppController.initialize();
        // With no ad data the save path skips ads, unless a test sets it.
        AdDataHolder.adData = null;
        editor = Robolectric.buildActivity(Edit_Imageffect.class).setup().get();
        idle();
    }

    View view(int id) {
        return editor.findViewById(id);
    }

    int id(String name) {
        // Looks ids up by name, so numbered buttons such as btn1 to btn19 can be tapped in a loop.
        return editor.getResources().getIdentifier(name, "id", editor.getPackageName());
    }

    /**
     * getNextStartedActivity consumes the intent it returns and gives null when the tap started
     * nothing.
     */
    Intent click(int id) {
        view(id).performClick();
        idle();
        return shadowOf(editor).getNextStartedActivity();
    }

    <T extends View> List<T> children(Class<T> type) {
        // Only direct children of parentLayout, in child order, so index 0 is the first view
        // added.
        List<T> list = new ArrayList<>();
        for (int i = 0; i < editor.parentLayout.getChildCount(); i++) {
            if (type.isInstance(editor.parentLayout.getChildAt(i))) {
                list.add(type.cast(editor.parentLayout.getChildAt(i)));
            }
        }
        return list;
    }

    /** The TextView a text sticker draws its words with. */
    static TextView words(EditableTextView text) {
        return (TextView) text.getChildAt(0);
    }

    static boolean controlsShown(EditableTextView text) {
        // The delete handle, tagged iv_delete, stands for the whole set of text controls.
        return text.findViewWithTag("iv_delete").getVisibility() == View.VISIBLE;
    }

    static void touch(View v, int action, float rawX, float rawY) {
        // Both times are 0 and the point is used exactly as given, with no view offset applied.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, rawX, rawY, 0));
    }

    EditableTextView addText() {
        // The new text sticker is read from the editor's editableText field rather than from the
        // layout.
        click(R.id.addText);
        return editor.editableText;
    }

    @Test
    public void opensFullScreenWithTheCanvasFillingTheDisplayAndFontPreviews() {
        DisplayMetrics display = editor.getResources().getDisplayMetrics();
        assertEquals(display.widthPixels, editor.parentLayout.getWidth());
        assertEquals(display.heightPixels, editor.parentLayout.getHeight());
        assertFalse(editor.getSupportActionBar().isShowing());
        assertTrue((editor.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // Each of the 19 font buttons shows its own typeface, so none may be the default one.
        for (int i = 1; i <= 19; i++) {
            Typeface font = ((Button) view(id("btn" + i))).getTypeface();
            assertNotNull(font);
            assertNotSame(Typeface.DEFAULT, font);
        }
    }

    @Test
    public void builtInBackgroundsFromTheFrameStrip() {
        click(R.id.frame_btn);
        assertEquals(View.VISIBLE, view(R.id.back_imgScroolView).getVisibility());
        // Buttons back1 to back27 map to drawables img_1 to img_27; sameAs compares pixels, not
        // objects.
        for (int i = 1; i <= 27; i++) {
            click(id("back" + i));
            Bitmap expected = BitmapFactory.decodeResource(editor.getResources(),
                    editor.getResources().getIdentifier("img_" + i, "drawable", editor.getPackageName()));
            assertTrue("back" + i, bitmapOf(view(R.id.bottom_img)).sameAs(expected));
        }
        // The frame button toggles the strip, so a second tap hides it again.
        click(R.id.frame_btn);
        assertEquals(View.INVISIBLE, view(R.id.back_imgScroolView).getVisibility());
    }

    @Test
    public void ownPhotoIsPickedScaledSavedCroppedAndBecomesTheBackground() throws Exception {
        Uri photo = savePhoto("own.png", 90, 60);
        // back0 starts a gallery pick with request code 1.
        view(R.id.back0).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
        assertEquals(1, pick.requestCode);

        // Returning the picked Uri leads the editor to start CropImageActivity with request code
        // 203.
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));
        ShadowActivity.IntentForResult crop = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(203, crop.requestCode);
        // The cropper gets the picked photo's saved copy, not the picked Uri itself.
        File copy = new File(crop.intent.getData().getPath());
        assertTrue(copy.getName().matches("PhotoEffect_\\d+\\.png"));
        assertEquals(90, BitmapFactory.decodeFile(copy.getPath()).getWidth());

        // The cropper is built from the exact intent the editor sent, so its result can be handed
        // back under the same request.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        // The stand-in's screen: the crop view above a row of Cancel and Crop.
        ViewGroup screen = (ViewGroup) ((ViewGroup) cropper.findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) screen.getChildAt(1)).getChildAt(1).performClick();
        idle();
        // The cropper's result code and intent are delivered to the editor as the reply to request
        // 203.
        shadowOf(editor).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // 600:600 is a square crop of the 90x60 photo.
        Bitmap background = bitmapOf(view(R.id.bottom_img));
        assertEquals(60, background.getWidth());
        assertEquals(60, background.getHeight());

        // A crop error leaves the background as it was.
        shadowOf(editor).receiveResult(crop.intent, 204, new Intent());
        // assertSame shows the view still holds the very same bitmap object, not a new copy.
        assertSame(background, bitmapOf(view(R.id.bottom_img)));
    }

    @Test
    public void stickersAreAddedCentredAndATouchClearsOtherBordersAndTextControls() {
        // A text is added first so the test can see a sticker touch hide its controls.
        EditableTextView text = addText();
        assertTrue(controlsShown(text));
        click(R.id.stickers);
        assertEquals(View.VISIBLE, view(R.id.sticker_color).getVisibility());
        // col1 to col38 add one sticker each, making 39 with the one the tab adds.
        for (int i = 1; i <= 38; i++) {
            click(id("col" + i));
        }
        // The stickers tab itself adds st1 too.
        List<StickerView> stickers = children(StickerView.class);
        assertEquals(39, stickers.size());
        // Stickers are 140 dp square and centred. With a 320-pixel-wide canvas and a 140-pixel
        // size, x = 160 - 70 = 90.
        int size = ImageUtils.dpToPx(editor, 140);
        StickerView last = stickers.get(38);
        assertEquals(size, last.getWidth());
        assertEquals(editor.parentLayout.getWidth() / 2 - size / 2, (int) last.getX());
        assertEquals(editor.parentLayout.getHeight() / 2 - size / 2, (int) last.getY());
        assertTrue(borderShown(last));

        StickerView first = stickers.get(0);
        // A touch at the first sticker's centre selects it, hides the last sticker's border and
        // hides the text controls.
        touch(first, MotionEvent.ACTION_DOWN, size / 2f, size / 2f);
        assertTrue(borderShown(first));
        assertFalse(borderShown(last));
        assertFalse(controlsShown(text));
    }

    @Test
    public void addedTextIsEditedByDoubleTapAndByItsEditHandle() {
        EditableTextView text = addText();
        assertEquals(1, children(EditableTextView.class).size());
        assertEquals("Double Click To Edit", text.getText());
        assertEquals(View.VISIBLE, view(R.id.linear_modifytextButton).getVisibility());

        // Down, up, down at one timestamp count as a double tap, and the text dialog opens on the
        // second down.
        touch(text, MotionEvent.ACTION_DOWN, 60, 60);
        touch(text, MotionEvent.ACTION_UP, 60, 60);
        touch(text, MotionEvent.ACTION_DOWN, 60, 60);
        typeAndConfirm("Hello there");
        assertEquals("Hello there", text.getText());

        text.findViewWithTag("iv_edit").performClick();
        typeAndConfirm("  Second words ");
        // Leading and trailing spaces are trimmed from the typed words.
        assertEquals("Second words", text.getText());
    }

    void typeAndConfirm(String words) {
        // The latest dialog must be the text-input dialog; confirming sets the words and dismisses
        // it.
        TextInputDialog dialog = (TextInputDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.textEdit_update)).setText(words);
        dialog.findViewById(R.id.setText_inStickerView).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void alignmentBoldAndUnderlineOnOffOn() {
        TextView words = words(addText());
        click(R.id.font_alligment);
        assertEquals(View.VISIBLE, view(R.id.format_allignment).getVisibility());
        click(R.id.right_align);
        // Only the horizontal gravity bits are compared, since vertical bits may be set as well;
        // the centre case compares the whole value.
        assertEquals(Gravity.RIGHT, words.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        click(R.id.leftAlign);
        assertEquals(Gravity.LEFT, words.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        click(R.id.center_align);
        assertEquals(Gravity.CENTER, words.getGravity());
        click(R.id.bold);
        assertTrue(words.getTypeface().isBold());
        // Each tap flips underlining, so three taps give on, off, on.
        for (boolean underlined : new boolean[] {true, false, true}) {
            click(R.id.underline);
            assertEquals(underlined, (words.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
        }
    }

    @Test
    public void colourPatternFontAndSize() {
        EditableTextView text = addText();
        TextView words = words(text);
        click(R.id.changeColor);
        assertEquals(View.VISIBLE, view(R.id.color_test).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.PatternScroll).getVisibility());
        // Each of the 19 patterns paints the words through a BitmapShader; a plain colour then
        // clears the shader.
        for (int i = 1; i <= 19; i++) {
            click(id("pattren" + i));
            assertTrue(words.getPaint().getShader() instanceof BitmapShader);
        }
        click(R.id.color3);
        assertNull(words.getPaint().getShader());
        assertEquals(Color.RED, words.getCurrentTextColor());
        click(R.id.color1_indian_red);
        assertEquals(Color.rgb(176, 23, 31), words.getCurrentTextColor());

        click(R.id.font_changing);
        assertEquals(View.VISIBLE, view(R.id.font_test).getVisibility());
        // Every font tap changes the typeface and stores it both as the editor's selected font and
        // on the text.
        for (int i = 1; i <= 19; i++) {
            Typeface before = words.getTypeface();
            click(id("btn" + i));
            assertNotSame(before, words.getTypeface());
            assertSame(editor.selectedFont, text.getFontType());
        }

        click(R.id.seek_opacityId);
        assertEquals(View.VISIBLE, view(R.id.relative_seekbar).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.textOpacoty_seek).getVisibility());
        ((SeekBar) view(R.id.textOpacoty_seek)).setProgress(40);
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 40, editor.getResources().getDisplayMetrics());
        assertEquals(px, words.getTextSize(), 0.01f);
    }

    @Test
    public void aColourBeforeAnyTextDoesNothing() {
        // Without a text a colour tap creates none, so editableText stays null.
        click(R.id.changeColor);
        click(R.id.color3);
        assertNull(editor.editableText);
    }

    @Test
    public void shadowButtonOpensItsPanelsForColourAndWidth() {
        TextView words = words(addText());
        click(R.id.shadow_btnID);
        assertEquals(View.VISIBLE, view(R.id.shadow_color_test).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.seek_shadowColor).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.relative_seekbar1).getVisibility());
        click(R.id.shadow_color10);
        assertEquals(Color.RED, words.getShadowColor());
        ((SeekBar) view(R.id.seek_shadowColor)).setProgress(8);
        assertEquals(8f, words.getShadowRadius(), 0f);
        assertEquals(Color.RED, words.getShadowColor());
        click(R.id.shadow_btnID);
        assertEquals(View.INVISIBLE, view(R.id.shadow_color_test).getVisibility());
    }

    @Test
    public void textStickerIsDraggedTurnedResizedAndRemoved() {
        EditableTextView text = addText();
        float x = text.getX();
        float y = text.getY();
        // Dragging from (100,100) to (130,140) moves the text by 30 across and 40 down.
        touch(text, MotionEvent.ACTION_DOWN, 100, 100);
        touch(text, MotionEvent.ACTION_MOVE, 130, 140);
        touch(text, MotionEvent.ACTION_UP, 130, 140);
        assertEquals(x + 30, text.getX(), 0.01f);
        assertEquals(y + 40, text.getY(), 0.01f);

        android.graphics.Rect box = new android.graphics.Rect();
        text.getGlobalVisibleRect(box);
        View rotate = text.findViewWithTag("iv_rotate");
        // The pointer goes from 50 pixels right of the centre to 50 pixels below it, a quarter
        // turn clockwise; the rotation is normalized into 0 to 360 before comparing with 90.
        touch(rotate, MotionEvent.ACTION_DOWN, box.exactCenterX() + 50, box.exactCenterY());
        touch(rotate, MotionEvent.ACTION_MOVE, box.exactCenterX(), box.exactCenterY() + 50);
        assertEquals(90f, (text.getRotation() + 360) % 360, 0.01f);

        text.setRotation(0);
        int width = text.getWidth();
        View scale = text.findViewWithTag("iv_scale");
        // Dragging the scale handle 100 pixels right widens the layout by 200, twice the distance;
        // e.g. 300 becomes 500.
        touch(scale, MotionEvent.ACTION_DOWN, 200, 200);
        touch(scale, MotionEvent.ACTION_MOVE, 300, 200);
        assertEquals(width + 200, text.getLayoutParams().width);

        text.findViewWithTag("iv_delete").performClick();
        assertNull(text.getParent());
        assertTrue(children(EditableTextView.class).isEmpty());
    }

    @Test
    public void touchingATextThatIsNotTheTopLayerMovesItToTheTop() {
        EditableTextView text = addText();
        View other = new View(editor);
        editor.layerViews.add(text);
        editor.layerViews.add(other);
        // Touching a text that is not last in layerViews moves it to the end, so [text, other]
        // becomes [other, text].
        touch(text, MotionEvent.ACTION_DOWN, 60, 60);
        assertEquals(List.of(other, text), editor.layerViews);
    }

    @Test
    public void theQuotesTabClosesTheTextTools() {
        click(R.id.quotes_id);
        assertEquals(View.INVISIBLE, view(R.id.linear_modifytextButton).getVisibility());
    }

    @Test
    public void quotesOpenTheCategoriesInEveryAdSlotAndAChosenQuoteBecomesAText() {
        ShadowActivity.IntentForResult started = null;
        for (int slot = 0; slot < 3; slot++) {
            // Counter values 0, 1 and 2 all open the category screen with request code 10, and
            // after the third tap the counter is back at 0.
            AdConfig.categoryAdCounter = slot;
            click(R.id.quotes_id);
            started = shadowOf(editor).getNextStartedActivityForResult();
            assertEquals("slot " + slot, Edit_CategoryGridView.class.getName(), started.intent.getComponent().getClassName());
            assertEquals(10, started.requestCode);
        }
        assertEquals(0, AdConfig.categoryAdCounter);

        // Category Love, then its second quote, back through the category screen to the editor.
        Edit_CategoryGridView grid = Robolectric.buildActivity(Edit_CategoryGridView.class, started.intent).setup().get();
        GridView categories = grid.findViewById(R.id.Sticker_id);
        // The item is clicked with a null view; only the position and id of 8 are passed.
        categories.performItemClick(null, 8, 8);
        Intent listIntent = shadowOf(grid).getNextStartedActivity();
        Edit_LIstView list = Robolectric.buildActivity(Edit_LIstView.class, listIntent).setup().get();
        ListView quotes = list.findViewById(R.id.alltextList);
        String chosen = (String) quotes.getItemAtPosition(1);
        quotes.performItemClick(null, 1, 1);
        // The list's result goes to the category screen, which finishes and passes its own result
        // back to the editor.
        shadowOf(grid).receiveResult(listIntent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertTrue(grid.isFinishing());
        shadowOf(editor).receiveResult(started.intent, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());

        // The chosen quote becomes the editor's first text sticker, in black at 24 sp.
        EditableTextView quote = editor.editableText;
        assertSame(quote, children(EditableTextView.class).get(0));
        assertEquals(chosen, quote.getText());
        assertEquals(Color.BLACK, words(quote).getCurrentTextColor());
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24, editor.getResources().getDisplayMetrics());
        assertEquals(px, words(quote).getTextSize(), 0.01f);
        // A double tap on the quote opens the text dialog as well.
        touch(quote, MotionEvent.ACTION_DOWN, 60, 60);
        touch(quote, MotionEvent.ACTION_DOWN, 60, 60);
        typeAndConfirm("Changed quote");
        assertEquals("Changed quote", quote.getText());
    }

    /** Checks the saved image and the share screen that a save opened. */
    void saveAndShare(Intent started) {
        assertEquals(Edit_ShareActivity.class.getName(), started.getComponent().getClassName());
        // The share screen receives the saved file's Uri as a string in the "imageToShare-uri"
        // extra.
        File saved = new File(Uri.parse(started.getStringExtra("imageToShare-uri")).getPath());
        // The expected folder is formed by joining the storage path and the folder name as
        // strings.
        assertEquals(new File(Environment.getExternalStorageDirectory() + editor.getString(R.string.foldername)), saved.getParentFile());
        assertTrue(saved.getName().matches("PhotoEffect_\\d+\\.png"));
        List<ShadowContentResolver.InsertStatement> inserts = shadowOf(editor.getContentResolver()).getInsertStatements();
        // The newest insert belongs to this save.
        ContentValues values = inserts.get(inserts.size() - 1).getContentValues();
        assertEquals("image/png", values.getAsString(MediaStore.Images.Media.MIME_TYPE));
        assertEquals(saved.getAbsolutePath(), values.getAsString(MediaStore.Images.Media.DATA));
        Bitmap image = BitmapFactory.decodeFile(saved.getPath());
        // The saved image is a capture of the canvas, so its width equals parentLayout's width.
        assertEquals(editor.parentLayout.getWidth(), image.getWidth());
        Edit_ShareActivity share = Robolectric.buildActivity(Edit_ShareActivity.class, started).setup().get();
        assertTrue(image.sameAs(bitmapOf(share.findViewById(R.id.share_image))));
    }

    @Test
    public void saveCapturesWithoutHandlesAndSharesInEverySlot() {
        EditableTextView text = addText();
        click(R.id.stickers);
        StickerView sticker = children(StickerView.class).get(0);
        // A non-null, empty ad list lets the ad path run. Share counter 0 and full-screen counter
        // 1 put the full-screen ad on the third save, as FullScreenAdBasic.
        AdDataHolder.adData = new ArrayList<>();
        AdConfig.shareAdCounter = 0;
        AdConfig.fullScreenAdCounter = 1;
        for (int slot = 0; slot < 3; slot++) {
            Intent started = click(R.id.save_image);
            if (slot == 2) {
                // The full-screen ad slot: whatever the ad screen returns, sharing follows.
                assertEquals(FullScreenAdBasic.class.getName(), started.getComponent().getClassName());
                shadowOf(editor).receiveResult(started, Activity.RESULT_CANCELED, null);
                started = shadowOf(editor).getNextStartedActivity();
            }
            saveAndShare(started);
            // Sticker borders and text controls stay hidden after a capture.
            assertFalse(borderShown(sticker));
            assertFalse(controlsShown(text));
        }
        // Three saves bring the share counter back to 0, a cycle of three.
        assertEquals(0, AdConfig.shareAdCounter);

        // Offline, and online without ad data, the share screen opens at once.
        AdDataHolder.adData = null;
        AdConfig.shareAdCounter = 2;
        saveAndShare(click(R.id.save_image));
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(null);
        saveAndShare(click(R.id.save_image));
    }

    @Test
    public void fullScreenSlotWithAnOutOfRangeCounterStillShowsAnAdThenStartsOver() {
        AdDataHolder.adData = new ArrayList<>();
        AdConfig.shareAdCounter = 2;
        // Full-screen counter 0 opens FullScreenAdRoundRect and leaves the counter at 1, where
        // counter 1 in the earlier test opened FullScreenAdBasic.
        AdConfig.fullScreenAdCounter = 0;
        Intent started = click(R.id.save_image);
        assertEquals(FullScreenAdRoundRect.class.getName(), started.getComponent().getClassName());
        assertEquals(1, AdConfig.fullScreenAdCounter);
    }

    @Test
    public void backAsksBeforeLeavingForHome() {
        // Declining the prompt keeps the editor open and starts nothing; accepting starts
        // Edit_ChooseOption and finishes the editor.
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
