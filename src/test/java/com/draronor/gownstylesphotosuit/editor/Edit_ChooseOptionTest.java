/*
 * Tests the home screen: its three main buttons under each interstitial turn and full-screen ad
 * style, the apps hub button, share, the rotating promo slot, the update prompt and both back
 * paths. Ad state lives in static fields of AdConfig, AdDataHolder and AdState, so setUp puts them
 * back to a known state before each test. The config comes from SplashActivityTest.CONFIG parsed
 * with Gson. The slot table expects a full-screen ad only at turn 2, and the ad's class follows
 * the style number from 1 to 3.
 */
package com.draronor.gownstylesphotosuit.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.draronor.gownstylesphotosuit.editor.Ads.activity.FullScreenAdBasic;
import com.draronor.gownstylesphotosuit.editor.Ads.activity.FullScreenAdGradient;
import com.draronor.gownstylesphotosuit.editor.Ads.activity.FullScreenAdRoundRect;
import com.draronor.gownstylesphotosuit.editor.Ads.adsconfig.AdConfig;
import com.draronor.gownstylesphotosuit.editor.Ads.adsconfig.AppController;
import com.draronor.gownstylesphotosuit.editor.Ads.rest.model.AdResponse;
import com.draronor.gownstylesphotosuit.editor.Ads.rest.model.AdState;
import com.draronor.gownstylesphotosuit.vq1.Ads.activity.AppsHubActivity;
import com.draronor.gownstylesphotosuit.vq1.helper.utils.AdFileStore;
import com.draronor.gownstylesphotosuit.vq1.util.ads.AdDataHolder;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Edit_ChooseOptionTest {
    /** Ad slots as {interstitialTurn, fullScreenAdStyle}: every turn, and turn 2 in each style. */
    static final int[][] SLOTS = {{0, 1}, {1, 1}, {2, 1}, {2, 2}, {2, 3}, {3, 1}};
    /**
     * Indexed by fullScreenAdStyle minus one, so style 1 maps to FullScreenAdBasic and style 3 to
     * FullScreenAdRoundRect.
     */
    static final List<Class<? extends FullScreenAdBasic>> STYLES = Arrays.asList(FullScreenAdBasic.class, FullScreenAdGradient.class, FullScreenAdRoundRect.class);

    /**
     * Parses a new AdResponse on each call, so a test that changes its copy does not affect the
     * others.
     */
    static AdResponse config() {
        return new Gson().fromJson(SplashActivityTest.CONFIG, AdResponse.class);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each call builds a new home activity, which reads the static ad state as it stands at that
     * moment.
     */
    static Edit_ChooseOption home() {
        return Robolectric.buildActivity(Edit_ChooseOption.class).setup().get();
    }

    /**
     * Sets the application's active network info to null, the state that
     * NetworkUtil.isNetworkAvailable reports as no connection.
     */
    static void goOffline() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Before
    public void setUp() {
        // Resets the static ad fields: no config, no ads, turn 0, style 1, no update, and the
        // prompt not yet shown.
        AppController.initialize();
        AdDataHolder.categoryHolder = null;
        AdDataHolder.adData = null;
        AdConfig.interstitialTurn = 0;
        AdConfig.fullScreenAdStyle = 1;
        AdConfig.adStyle = 1;
        AdConfig.updateAvailable = false;
        AdState.updateDialogShown = false;
    }

    @After
    public void tearDown() {
        // Clears Glide's global state so image loads from one test do not reach the next.
        Glide.tearDown();
    }

    /** Taps the view in every ad slot; a full-screen ad is closed, then check sees where the tap ended. */
    static void tapInEverySlot(Edit_ChooseOption home, int id, int adRequest, Runnable check) {
        // Ads are loaded so that the turn-2 slot has something to show.
        AdDataHolder.adData = config().getAds();
        ShadowActivity shadow = shadowOf(home);
        for (int[] slot : SLOTS) {
            AdConfig.interstitialTurn = slot[0];
            AdConfig.fullScreenAdStyle = slot[1];
            home.findViewById(id).performClick();
            idle();
            // At turn 2 the started ad's class, request code and resultCode extra are checked,
            // e.g. slot {2, 3} expects FullScreenAdRoundRect with the button's request code. A
            // cancelled result is then delivered so home carries on with the tapped action.
            if (slot[0] == 2) {
                ShadowActivity.IntentForResult ad = shadow.getNextStartedActivityForResult();
                assertEquals(STYLES.get(slot[1] - 1).getName(), ad.intent.getComponent().getClassName());
                assertEquals(adRequest, ad.requestCode);
                assertEquals(adRequest, ad.intent.getIntExtra("resultCode", 0));
                shadow.receiveResult(ad.intent, Activity.RESULT_CANCELED, null);
            }
            // The check runs for every slot, so the tapped action must follow whether or not an ad
            // came first.
            check.run();
        }
    }

    @Test
    public void pickAPhotoInEverySlotThenThePickedImageOpensTheEditor() {
        Edit_ChooseOption home = home();
        ShadowActivity shadow = shadowOf(home);
        // A one-element array carries the last pick intent out of the lambda, so a result can be
        // delivered to it after the loop.
        Intent[] pick = new Intent[1];
        tapInEverySlot(home, R.id.firstLayout, 200, () -> {
            ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_PICK, request.intent.getAction());
            assertEquals("image/*", request.intent.getType());
            assertEquals(20, request.requestCode);
            pick[0] = request.intent;
        });

        // Delivering an image Uri to the pick request must open the editor with that Uri in the
        // image_Uri extra as a string.
        shadow.receiveResult(pick[0], Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/5")));
        Intent editor = shadow.getNextStartedActivity();
        assertEquals(Edit_ResultImage.class.getName(), editor.getComponent().getClassName());
        assertEquals("content://media/external/images/5", editor.getStringExtra("image_Uri"));
    }

    @Test
    public void textEditorOpensInEverySlot() {
        Edit_ChooseOption home = home();
        tapInEverySlot(home, R.id.secondlayout, 300, () ->
                assertEquals(Edit_Imageffect.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName()));
    }

    @Test
    public void myCreationsOpenInEverySlot() {
        Edit_ChooseOption home = home();
        tapInEverySlot(home, R.id.third_layout, 400, () -> {
            assertEquals(Edit_Gridview.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            assertTrue(Edit_ChooseOption.isGridLaunched);
            // The flag is cleared after each slot, so the next slot shows it being set again.
            Edit_ChooseOption.isGridLaunched = false;
        });
    }

    @Test
    public void adRotationWrapsAround() {
        Edit_ChooseOption home = home();
        AdDataHolder.adData = config().getAds();
        AdConfig.interstitialTurn = 2;
        AdConfig.fullScreenAdStyle = 3;
        home.findViewById(R.id.secondlayout).performClick();
        // From turn 2, style 3, one tap moves to turn 3 and wraps the style to 1; the next tap
        // wraps the turn from 3 to 0.
        assertEquals(3, AdConfig.interstitialTurn);
        assertEquals(1, AdConfig.fullScreenAdStyle);
        home.findViewById(R.id.secondlayout).performClick();
        assertEquals(0, AdConfig.interstitialTurn);

        // Offline, a tap leaves the turn at 0, so the rotation only advances while a network is
        // available.
        goOffline();
        home.findViewById(R.id.secondlayout).performClick();
        assertEquals(0, AdConfig.interstitialTurn);
    }

    @Test
    public void appsHubGoesThroughEachFullScreenAdStyleInTurn() {
        Edit_ChooseOption home = home();
        View hub = home.findViewById(R.id.rlhub);
        hub.performClick();
        // With no category config loaded, the hub button only shows a toast.
        assertEquals("Data Not Available !", ShadowToast.getTextOfLatestToast());

        AdDataHolder.categoryHolder = config();
        AdDataHolder.adData = AdDataHolder.categoryHolder.getAds();
        ShadowActivity shadow = shadowOf(home);
        List<String> shown = new ArrayList<>();
        // Three taps in a row must show the three styles in order, starting from the style 1 set
        // in setUp. Each ad is built, closed with result 100, and that result must lead on to
        // AppsHubActivity.
        for (Class<? extends FullScreenAdBasic> style : STYLES) {
            hub.performClick();
            ShadowActivity.IntentForResult ad = shadow.getNextStartedActivityForResult();
            assertEquals(style.getName(), ad.intent.getComponent().getClassName());
            assertEquals(100, ad.requestCode);
            FullScreenAdBasic screen = Robolectric.buildActivity(style, ad.intent).setup().get();
            shown.add(((TextView) screen.findViewById(R.id.fullAdName)).getText().toString());
            screen.findViewById(R.id.fullAdClose).performClick();
            assertTrue(screen.isFinishing());
            assertEquals(100, shadowOf(screen).getResultCode());
            shadow.receiveResult(ad.intent, 100, null);
            assertEquals(AppsHubActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        }
        // The app names seen across the three ad screens must include both apps in the config.
        assertTrue(shown.contains("Alpha") && shown.contains("Beta"));

        goOffline();
        hub.performClick();
        // Offline, the hub tap shows the no-internet message instead of an ad.
        assertEquals(home.getString(R.string.no_internet_message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOpensTheStorePageOfTheApp() {
        Edit_ChooseOption home = home();
        home.findViewById(R.id.rlshare).performClick();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Share opens the market scheme store page for the fixed app id.
        assertEquals("market://details?id=com.draronor.gownstylesphotosuit.vq1", store.getDataString());
    }

    @Test
    public void promoSlotShowsTheConfigAppsInTurnAndOpensTheLinkOfTheOneShown() throws Exception {
        // The config is set before home is built, so the promo slot starts on the first app.
        AdDataHolder.categoryHolder = config();
        Edit_ChooseOption home = home();
        TextView name = home.findViewById(R.id.promo_button_text);
        assertEquals("Alpha", name.getText().toString());
        assertEquals("http://apps.example/alpha.png", Edit_GridviewTest.requestModel(home.findViewById(R.id.promo_button_image)));

        // After four simulated seconds the slot shows the second app, and a tap opens the link of
        // the app now shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("Beta", name.getText().toString());
        home.findViewById(R.id.llPromo).performClick();
        assertEquals("https://example.com/beta", shadowOf(home).getNextStartedActivity().getDataString());

        // An empty ads list hides the promo text at the next rotation, and restoring the config
        // shows it again; a home built while the list is empty hides the whole promo layout.
        AdResponse empty = new Gson().fromJson("{\"ads\":[]}", AdResponse.class);
        AdDataHolder.categoryHolder = empty;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.GONE, name.getVisibility());
        AdDataHolder.categoryHolder = config();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.VISIBLE, name.getVisibility());

        AdDataHolder.categoryHolder = empty;
        assertEquals(View.GONE, home().findViewById(R.id.llPromo).getVisibility());
    }

    @Test
    public void updatePromptShowsOnceForANewerVersionInTheConfig() throws Exception {
        // Caches a config whose version code is one above the installed one and starts the splash
        // offline, so the splash reads the cached file; the home screen must then show a prompt
        // titled with the config's version name.
        AppController.loadSettings();
        AdFileStore.writeToFile(AdFileStore.getCacheFile(RuntimeEnvironment.getApplication()),
                "{\"versionCode\":" + (AppController.versionCode + 1) + ",\"versionName\":\"2.0\",\"ads\":[]}");
        goOffline();
        Robolectric.buildActivity(SplashActivity.class).setup();
        Edit_ChooseOption home = home();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals("New Version 2.0 Available", ((TextView) prompt.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // The positive button opens the store page for the app's own package.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("market://details?id=" + home.getPackageName(), shadowOf(home).getNextStartedActivity().getDataString());
        // A second home screen must not add a prompt: the latest dialog is still the first one
        // while AdState.updateDialogShown stays set.
        home();
        assertSame(prompt, ShadowDialog.getLatestDialog());

        // Clearing the flag lets the prompt show again, and its negative button must dismiss it.
        AdState.updateDialogShown = false;
        home();
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotSame(prompt, again);
        ((AlertDialog) again).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(again.isShowing());
    }

    @Test
    public void backShowsTheExitDialogWithAdDataWhoseExitFinishesAndCancelStays() {
        // With ad data loaded, back shows the exit dialog: Cancel closes it and keeps home
        // running, while Exit finishes home.
        AdDataHolder.adData = config().getAds();
        Edit_ChooseOption home = home();
        home.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.exitNo).performClick();
        assertFalse(exit.isShowing());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.exitYes).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    @SuppressWarnings("removal")
    public void backWithoutAdDataFinishesTheApp() {
        // With no ad data, back is expected to call System.exit(0). The SecurityManager below
        // turns that exit into a SecurityException that the test catches and checks.
        Edit_ChooseOption home = home();
        SecurityManager old = System.getSecurityManager();
        try {
            System.setSecurityManager(new SecurityManager() {
                // Permission checks are allowed here, so installing the manager and the rest of
                // the test are not blocked.
                @Override
                public void checkPermission(Permission perm) {
                }

                @Override
                public void checkExit(int status) {
                    throw new SecurityException("exit " + status);
                }
            });
        } catch (UnsupportedOperationException e) {
            // Newer JVMs refuse to install a SecurityManager; the test is then skipped rather than
            // failed.
            Assume.assumeNoException("this JVM cannot catch System.exit", e);
        }
        try {
            home.onBackPressed();
            fail("the app did not exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // The previous manager is restored in finally, so later tests run without the exit
            // trap.
            System.setSecurityManager(old);
        }
        // Besides exiting, the activity must also have been finishing.
        assertTrue(home.isFinishing());
    }
}
