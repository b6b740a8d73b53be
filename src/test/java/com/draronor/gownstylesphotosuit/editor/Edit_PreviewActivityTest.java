/*
 * Drives the image preview screen through Robolectric. Each test builds the screen with an intent
 * carrying a saved PNG's absolute path, taps its buttons through click, and then checks the next
 * started activity, the latest toast or dialog, and files on disk. setUp pauses the choreographer,
 * empties FileProvider's root cache, resets the app controller and the ad holder, then saves the
 * image and builds the screen, in that order, so the screen starts from fresh ad state and a
 * provider bound to this test's storage. addActivity and imageShareFilter register fake apps with
 * the package manager so that share targets can resolve.
 */
package com.draronor.gownstylesphotosuit.editor;

import static com.draronor.gownstylesphotosuit.editor.Edit_GridviewTest.idle;
import static com.draronor.gownstylesphotosuit.editor.Edit_GridviewTest.saveImage;
import static com.draronor.gownstylesphotosuit.editor.Edit_GridviewTest.requestModel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.draronor.gownstylesphotosuit.editor.Ads.adsconfig.AdConfig;
import com.draronor.gownstylesphotosuit.editor.Ads.adsconfig.AppController;
import com.draronor.gownstylesphotosuit.editor.Ads.rest.model.AdResponse;
import com.draronor.gownstylesphotosuit.vq1.util.ads.AdDataHolder;
import com.flaviofaria.kenburnsview.KenBurnsView;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class Edit_PreviewActivityTest {
    /**
     * Every shared URI must carry this authority. It is compared through Uri.getAuthority in the
     * share, set-as and per-app tests.
     */
    static final String AUTHORITY = "com.draronor.gownstylesphotosuit.vq1.provider";
    File image;
    Edit_PreviewActivity preview;

    // FileProvider keeps the roots it read in a static map, and each test has its own storage folder.
    static void resetFileProvider() throws Exception {
        // The private static field is read by reflection. If it is renamed, getDeclaredField
        // throws NoSuchFieldException and every test fails in setUp.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @Before
    public void setUp() throws Exception {
        ShadowChoreographer.setPaused(true);
        // This must run before the screen is built, because roots cached from an earlier test
        // would point at that test's storage folder.
        resetFileProvider();
        AppController.initialize();
        // Cleared so the screen built below finds no ad data and hides its ad tile; the ad test
        // checks that hidden state before it supplies data.
        AdDataHolder.categoryHolder = null;
        image = saveImage("Image_crop_5.png");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Edit_PreviewActivity.class).putExtra("ImagePath", image.getAbsolutePath());
        // setup() runs create, start and resume, so the image is loaded and the buttons are wired
        // before any test body runs.
        preview = Robolectric.buildActivity(Edit_PreviewActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    /**
     * Taps the view, drains the main looper so posted dialogs and toasts complete, and returns the
     * next activity the screen started, or null if there is none. Each call takes that intent off
     * the shadow's queue.
     */
    Intent click(int id) {
        preview.findViewById(id).performClick();
        idle();
        return shadowOf(preview).getNextStartedActivity();
    }

    /**
     * Registers a component under the given package and class and attaches the filter, so that
     * intents matching the filter resolve to it.
     */
    static ShadowPackageManager addActivity(String pkg, String cls, IntentFilter filter) {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName name = new ComponentName(pkg, cls);
        pm.addActivityIfNotPresent(name);
        pm.addIntentFilterForActivity(name, filter);
        return pm;
    }

    /**
     * Matches an ACTION_SEND in the default category with any image MIME type, which is the kind
     * of intent the share tests expect the screen to send.
     */
    static IntentFilter imageShareFilter() throws Exception {
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("image/*");
        return filter;
    }

    @Test
    public void previewShowsTheImageSharesItAndGoesBack() {
        // The casts require the KenBurnsView's drawable to be a BitmapDrawable that holds the
        // decoded file.
        Bitmap shown = ((BitmapDrawable) ((KenBurnsView) preview.findViewById(R.id.iv_image)).getDrawable()).getBitmap();
        assertEquals(40, shown.getWidth());

        // Sharing wraps an ACTION_SEND in a chooser. The image travels as EXTRA_STREAM, using a
        // content URI from the provider rather than a file path.
        Intent chooser = click(R.id.share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(AUTHORITY, uri.getAuthority());

        // The set-as button also goes through a chooser. It wraps ACTION_ATTACH_DATA, whose data
        // is the same provider URI, with a read grant so the receiving app can open it.
        Intent setAs = click(R.id.profile).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, setAs.getAction());
        assertEquals(uri, setAs.getData());
        assertTrue((setAs.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        // No idle follows this tap, so the screen must finish inside the click itself.
        preview.findViewById(R.id.btnBack).performClick();
        assertTrue(preview.isFinishing());
    }

    @Test
    public void facebookGoesToAFacebookActivityElseToasts() throws Exception {
        // An unrelated app that accepts image shares must not count. With only that app installed,
        // the fb button starts nothing and shows a toast.
        addActivity("com.example.mail", "com.example.mail.ComposeActivity", imageShareFilter());
        assertNull(click(R.id.fb));
        assertEquals("Facebook not installed", ShadowToast.getTextOfLatestToast());

        // Once an activity from the expected package accepts image shares, the tap targets that
        // exact component with an ACTION_SEND.
        addActivity("com.facebook.katana", "com.facebook.composer.shareintent.ImplicitShareIntentHandler", imageShareFilter());
        int toasts = ShadowToast.shownToastCount();
        Intent share = click(R.id.fb);
        assertEquals("com.facebook.composer.shareintent.ImplicitShareIntentHandler", share.getComponent().getClassName());
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(AUTHORITY, ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
        // Exactly one activity is started and no toast is added, so the not-installed branch is
        // not also taken.
        assertNull(shadowOf(preview).getNextStartedActivity());
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void instagramGetsTheImageElseToasts() {
        // With nothing installed, the insta button starts nothing and shows the not-installed
        // toast.
        assertNull(click(R.id.insta));
        assertEquals("Instagram not installed", ShadowToast.getTextOfLatestToast());

        // Only a launcher entry is registered, not a share filter, yet sharing still goes ahead.
        // The intent sent is pinned to the package rather than to a component.
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        addActivity("com.instagram.android", "com.instagram.android.MainActivity", launcher);
        Intent share = click(R.id.insta);
        assertEquals("com.instagram.android", share.getPackage());
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(AUTHORITY, ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
    }

    /** Robolectric 4.18.1's own WallpaperManager shadow needs an SDK 36 class; this one keeps the bitmap set. */
    @Implements(WallpaperManager.class)
    public static class WallpaperShadow {
        static Bitmap wallpaper;

        /**
         * Records the bitmap so the test can read it back. The returned id is never checked.
         */
        @Implementation
        protected int setBitmap(Bitmap bitmap, Rect visibleCropHint, boolean allowBackup, int which) {
            wallpaper = bitmap;
            return 1;
        }
    }

    @Test
    @Config(shadows = WallpaperShadow.class)
    public void wallpaperIsSetOnYesAndLeftOnNo() {
        // The field is static, so it is reset here to drop any bitmap left by an earlier test.
        WallpaperShadow.wallpaper = null;
        click(R.id.wall);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // No closes the dialog and leaves the wallpaper unset.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertNull(WallpaperShadow.wallpaper);

        click(R.id.wall);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Yes sets the shown image itself, so its width is the same 40 seen on the preview.
        assertEquals(40, WallpaperShadow.wallpaper.getWidth());
    }

    @Test
    public void deleteAsksFirstThenRemovesTheImageFromTheGrid() throws Exception {
        // A second image keeps the grid non-empty, so after the delete the grid must list exactly
        // that one.
        File other = saveImage("PhotoEffect_6.png");
        click(R.id.delete);
        // Cancelling the confirmation keeps the file.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(image.exists());

        click(R.id.delete);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(image.exists());
        assertEquals("Deleted Successfully..", ShadowToast.getTextOfLatestToast());
        assertTrue(preview.isFinishing());
        // After deleting, the screen finishes and starts the grid. Building the grid from that
        // intent shows it no longer lists the deleted path.
        Intent gridIntent = shadowOf(preview).getNextStartedActivity();
        Edit_Gridview grid = Robolectric.buildActivity(Edit_Gridview.class, gridIntent).setup().get();
        assertEquals(1, grid.adapter.getCount());
        assertEquals(other.getAbsolutePath(), grid.imagePaths.get(0));
    }

    @Test
    public void adTileShowsWithAdDataTapOpensItsLinkAndHidesWithout() throws Exception {
        assertEquals(View.GONE, preview.findViewById(R.id.llAdView).getVisibility());

        // Worked case: currentIndex starts at 1. The rebuilt screen shows the first entry and
        // leaves the index at 0, and tapping the tile opens that entry's link and moves the index
        // to 1.
        AdDataHolder.categoryHolder = new Gson().fromJson(Edit_GridviewTest.TWO_ADS, AdResponse.class);
        AdConfig.currentIndex = 1;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Edit_PreviewActivity.class).putExtra("ImagePath", image.getAbsolutePath());
        preview = Robolectric.buildActivity(Edit_PreviewActivity.class, intent).setup().get();
        assertEquals("http://ads.example/one.png", requestModel(preview.findViewById(R.id.imgAd)));
        assertEquals(View.VISIBLE, preview.findViewById(R.id.llAdView).getVisibility());
        assertEquals(0, AdConfig.currentIndex);

        Intent link = click(R.id.imgAd);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.com/one", link.getDataString());
        assertEquals(1, AdConfig.currentIndex);
    }
}
