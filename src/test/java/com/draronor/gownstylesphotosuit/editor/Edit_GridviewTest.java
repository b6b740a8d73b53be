/*
 * Robolectric tests of the gallery grid: listing the images saved by the editors, going back home,
 * and the interstitial and ad-tile behaviour on taps. saveImage writes 40x30 PNGs into the folder
 * named by R.string.foldername, which is where the grid reads from. setUp pauses the
 * Choreographer, re-initializes AppController and clears the static AdDataHolder fields. Each test
 * then sets the static AdConfig counters and styles it needs, because the screen reads and
 * advances them on every tap. requestModel reads the model of the Glide request attached to a view
 * by reflection, so the tile's image address can be checked without waiting for a load.
 */
package com.draronor.gownstylesphotosuit.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.draronor.gownstylesphotosuit.editor.Ads.activity.FullScreenAdBasic;
import com.draronor.gownstylesphotosuit.editor.Ads.activity.FullScreenAdGradient;
import com.draronor.gownstylesphotosuit.editor.Ads.activity.FullScreenAdRoundRect;
import com.draronor.gownstylesphotosuit.editor.Ads.adsconfig.AdConfig;
import com.draronor.gownstylesphotosuit.editor.Ads.adsconfig.AppController;
import com.draronor.gownstylesphotosuit.editor.Ads.rest.model.AdResponse;
import com.draronor.gownstylesphotosuit.vq1.util.ads.AdDataHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.SingleRequest;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.lang.reflect.Field;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class Edit_GridviewTest {
    /**
     * Two ads, each with a name, a link and an image file name; tests parse this with Gson into an
     * AdResponse.
     */
    static final String TWO_ADS = "{\"ads\":[{\"appName\":\"One\",\"link\":\"https://example.com/one\",\"image\":\"one.png\"},"
            + "{\"appName\":\"Two\",\"link\":\"https://example.com/two\",\"image\":\"two.png\"}]}";

    /** Saves a small PNG where both editors save their work. */
    static File saveImage(String name) throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        // The folder sits under the external storage root; mkdirs is a no-op when it already
        // exists.
        File folder = new File(Environment.getExternalStorageDirectory(), context.getString(R.string.foldername));
        folder.mkdirs();
        File file = new File(folder, name);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.MAGENTA);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    static void idle() {
        // Advancing the clock by 50 ms both runs posted work and lets the paused Choreographer
        // deliver the frames due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** The model of the Glide request set on the view, read from the request itself (no load is awaited). */
    public static Object requestModel(View view) throws Exception {
        // The view's Glide target tag holds the request Glide attached; its private model field is
        // the address or object the load was asked for.
        Field model = SingleRequest.class.getDeclaredField("model");
        model.setAccessible(true);
        return model.get(view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
    }

    @After
    public void tearDown() {
        // Clears Glide's process-wide instance so requests from one test do not carry into the
        // next.
        Glide.tearDown();
    }

    @Before
    public void setUp() {
        // The ad tile's zoom animations restart each other forever; frames then come only as the clock moves.
        ShadowChoreographer.setPaused(true);
        // The ad holders are static, so they are reset here to keep one test's ad data from
        // reaching another.
        AppController.initialize();
        AdDataHolder.categoryHolder = null;
        AdDataHolder.fullScreenAdData = null;
    }

    @Test
    public void gridShowsEverySavedImageAndBackReturnsHome() throws IOException {
        File crop = saveImage("Image_crop_7.png");
        File effect = saveImage("PhotoEffect_8.png");
        // The flag is set beforehand so the test can see back clear it.
        Edit_ChooseOption.isGridLaunched = true;
        Edit_Gridview grid = Robolectric.buildActivity(Edit_Gridview.class).setup().get();
        idle();

        GridView cells = grid.findViewById(R.id.gridviewimage);
        // Compared as sets because the order of the listing is not asserted.
        assertEquals(new HashSet<>(Arrays.asList(crop.getAbsolutePath(), effect.getAbsolutePath())), new HashSet<>(grid.imagePaths));
        assertEquals(2, cells.getChildCount());
        for (int i = 0; i < 2; i++) {
            // An intrinsic width of 40 matches the saved bitmaps, showing each cell decoded a real
            // file.
            assertEquals(40, ((ImageView) cells.getChildAt(i)).getDrawable().getIntrinsicWidth());
        }

        grid.findViewById(R.id.btnBack1).performClick();
        assertEquals(Edit_ChooseOption.class.getName(), shadowOf(grid).getNextStartedActivity().getComponent().getClassName());
        assertTrue(grid.isFinishing());
        assertFalse(Edit_ChooseOption.isGridLaunched);
    }

    @Test
    public void tapOpensPreviewInEveryAdSlotAndFullScreenStyle() throws IOException {
        File image = saveImage("PhotoEffect_1.png");
        AdDataHolder.fullScreenAdData = new Gson().fromJson(TWO_ADS, AdResponse.class).getAds();
        // Counter 0 and style 1 start the cycle at its beginning.
        AdConfig.interstitialCounter = 0;
        AdConfig.fullScreenAdStyle = 1;
        Edit_Gridview grid = Robolectric.buildActivity(Edit_Gridview.class).setup().get();
        idle();
        GridView cells = grid.findViewById(R.id.gridviewimage);
        ShadowActivity shadow = shadowOf(grid);
        Class<?>[] styles = {FullScreenAdBasic.class, FullScreenAdGradient.class, FullScreenAdRoundRect.class};

        // The counter steps through 0, 1, 2, 3 per tap and an ad opens when it reads 2, so among
        // twelve taps the ads come on taps 2, 6 and 10. The style advances after each one, so
        // styles[tap / 4] gives Basic, Gradient, then RoundRect. Each ad uses request code 200,
        // and a cancelled ad still leads to the preview.
        for (int tap = 0; tap < 12; tap++) {
            cells.performItemClick(cells.getChildAt(0), 0, 0);
            idle();
            if (tap % 4 == 2) {
                ShadowActivity.IntentForResult ad = shadow.getNextStartedActivityForResult();
                assertEquals(styles[tap / 4].getName(), ad.intent.getComponent().getClassName());
                assertEquals(200, ad.requestCode);
                shadow.receiveResult(ad.intent, Activity.RESULT_CANCELED, null);
            }
            Intent preview = shadow.getNextStartedActivity();
            assertNotNull("tap " + tap, preview);
            assertEquals(Edit_PreviewActivity.class.getName(), preview.getComponent().getClassName());
            assertEquals(image.getAbsolutePath(), preview.getStringExtra("ImagePath"));
        }
    }

    @Test
    public void adSlotWrapsAroundAndOfflineTapsSkipTheAds() throws IOException {
        saveImage("PhotoEffect_2.png");
        AdDataHolder.fullScreenAdData = new Gson().fromJson(TWO_ADS, AdResponse.class).getAds();
        // Counter 2 makes this first tap the ad tap; style 3 opens RoundRect and then wraps to 1.
        AdConfig.interstitialCounter = 2;
        AdConfig.fullScreenAdStyle = 3;
        Edit_Gridview grid = Robolectric.buildActivity(Edit_Gridview.class).setup().get();
        idle();
        GridView cells = grid.findViewById(R.id.gridviewimage);

        cells.performItemClick(cells.getChildAt(0), 0, 0);
        assertEquals(FullScreenAdRoundRect.class.getName(), shadowOf(grid).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, AdConfig.fullScreenAdStyle);
        // The counter goes 2 to 3 on the ad tap and 3 to 0 on the next, a cycle of four.
        assertEquals(3, AdConfig.interstitialCounter);
        cells.performItemClick(cells.getChildAt(0), 0, 0);
        assertEquals(0, AdConfig.interstitialCounter);

        Context context = RuntimeEnvironment.getApplication();
        // With no active network the tap opens the preview directly and the counter is not
        // advanced.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        idle();
        // Drops intents left by earlier taps, so the next read sees only this tap's.
        shadowOf(grid).clearNextStartedActivities();
        cells.performItemClick(cells.getChildAt(0), 0, 0);
        assertEquals(Edit_PreviewActivity.class.getName(), shadowOf(grid).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, AdConfig.interstitialCounter);
    }

    @Test
    public void adTileShowsTheCurrentAdAndATapOpensItsLink() throws Exception {
        AdDataHolder.categoryHolder = new Gson().fromJson(TWO_ADS, AdResponse.class);
        // With adIndex at 0, the tile loads and links the entry whose image is two.png, with the
        // image name prefixed by a base address, and leaves adIndex unchanged.
        AdConfig.adIndex = 0;
        Edit_Gridview grid = Robolectric.buildActivity(Edit_Gridview.class).setup().get();

        assertEquals(View.VISIBLE, grid.findViewById(R.id.llAdView).getVisibility());
        assertEquals("http://ads.example/two.png", requestModel(grid.findViewById(R.id.imgAd)));
        grid.findViewById(R.id.imgAd).performClick();
        Intent link = shadowOf(grid).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.com/two", link.getDataString());
        assertEquals(0, AdConfig.adIndex);

        // Facebook, then Google, then the default banner: each an empty view.
        idle();
        ViewGroup banners = grid.findViewById(R.id.adView);
        assertEquals(3, banners.getChildCount());
        for (int i = 0; i < 3; i++) {
            // Each of the three banner slots is either a plain view or a group with no children,
            // so no banner content was added.
            assertFalse(banners.getChildAt(i) instanceof ViewGroup && ((ViewGroup) banners.getChildAt(i)).getChildCount() > 0);
        }
    }
}
