/*
 * Tests the apps hub screen. It requests /store_ads and builds one ViewPager page for each
 * non-empty store list and each category. It saves the JSON to AdFileStore's local file and falls
 * back to that file when the request fails or there is no network. It shows a no-data text when
 * neither gives data. A third test seeds AdDataHolder and AdConfig directly to check the rotating
 * ad image, the banner card and the toolbar, like and home taps. setUp redirects RetrofitClient
 * and clears the holders; tearDown also tears Glide down so its singleton starts fresh in the next
 * test.
 */
package com.draronor.gownstylesphotosuit.vq1.Ads.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.draronor.gownstylesphotosuit.editor.Ads.adsconfig.AdConfig;
import com.draronor.gownstylesphotosuit.editor.Ads.rest.RetrofitClient;
import com.draronor.gownstylesphotosuit.editor.Ads.rest.model.AdResponse;
import com.draronor.gownstylesphotosuit.editor.Edit_ChooseOption;
import com.draronor.gownstylesphotosuit.editor.Edit_GridviewTest;
import com.draronor.gownstylesphotosuit.editor.R;
import com.draronor.gownstylesphotosuit.vq1.helper.utils.AdFileStore;
import com.draronor.gownstylesphotosuit.vq1.util.ads.AdDataHolder;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class AppsHubActivityTest {
    /**
     * "top" is empty, so the hub builds four pages: Home, New, then the two categories in order.
     */
    static final String STORE = "{\"home\":[" + app("H1") + "," + app("H2") + "],\"top\":[],\"new\":[" + app("N1") + "],"
            + "\"categories\":[{\"title\":\"Tools\",\"apps\":[" + app("T1") + "]},"
            + "{\"title\":\"Games\",\"apps\":[" + app("G1") + "," + app("G2") + "]}]}";
    /**
     * Config for the ad test: two ads to rotate between and one banner card.
     */
    static final String CONFIG = "{\"ads\":[" + app("Alpha") + "," + app("Beta") + "],"
            + "\"banners\":[{\"icon\":\"b.png\",\"name\":\"Banner App\",\"description\":\"Great app. Free\","
            + "\"rating\":\"4.5\",\"installs\":\"1,000+\",\"link\":\"https://example.com/banner\"}]}";

    final MockWebServer server = new MockWebServer();

    static String app(String name) {
        return "{\"appName\":\"" + name + "\",\"link\":\"https://example.com/" + name + "\",\"image\":\"" + name + ".png\"}";
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void goOffline() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /**
     * The store JSON lives in AdFileStore's local file, apart from the cache file the splash
     * screen uses.
     */
    static File localFile() {
        return AdFileStore.getLocalFile(RuntimeEnvironment.getApplication());
    }

    /** Starts the hub and runs the main looper until its pages or its no-data message are up. */
    static AppsHubActivity startHub() throws InterruptedException {
        AppsHubActivity hub = Robolectric.buildActivity(AppsHubActivity.class).setup().get();
        // Polls for up to 3000 rounds of 10 ms, stopping as soon as an adapter is set or the
        // no-data text is shown, whichever comes first.
        for (int i = 0; i < 3000 && hub.viewPager.getAdapter() == null && !hub.findViewById(R.id.textNoData).isShown(); i++) {
            Thread.sleep(10);
            idle();
        }
        return hub;
    }

    static List<String> titles(AppsHubActivity hub) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < hub.viewPager.getAdapter().getCount(); i++) {
            titles.add(hub.viewPager.getAdapter().getPageTitle(i).toString());
        }
        return titles;
    }

    /** Runs an animation to its end, as the frames of the screen would (frames are paused: the zooms loop forever). */
    static void finish(Animation animation) {
        long now = AnimationUtils.currentAnimationTimeMillis();
        // The first call at the current time sets the animation's start. The second lands one past
        // its duration, so with a 500 ms animation it lands at now plus 501, ends the animation
        // and fires its end listener.
        animation.getTransformation(now, new Transformation());
        animation.getTransformation(now + animation.getDuration() + 1, new Transformation());
    }

    @Before
    public void setUp() throws Exception {
        server.start();
        RetrofitClient.setBaseUrl(server.url("/").toString());
        AdDataHolder.categoryHolder = null;
        AdDataHolder.bannerList = null;
    }

    @After
    public void tearDown() throws Exception {
        RetrofitClient.setBaseUrl(null);
        server.shutdown();
        Glide.tearDown();
    }

    @Test
    public void pagesFromTheServerAreTitledAndListTheirApps() throws Exception {
        server.enqueue(new MockResponse().setBody(STORE));
        AppsHubActivity hub = startHub();

        assertEquals("/store_ads", server.takeRequest().getPath());
        // The empty "top" list gets no page.
        assertEquals(Arrays.asList("Home", "New", "Tools", "Games"), titles(hub));
        assertEquals(4, ((TabLayout) hub.findViewById(R.id.tabViewPagerApps)).getTabCount());
        assertEquals(View.GONE, hub.findViewById(R.id.progressBar).getVisibility());
        String[][] apps = {{"H1", "H2"}, {"N1"}, {"T1"}, {"G1", "G2"}};
        ViewPager pager = hub.viewPager;
        for (int i = 0; i < apps.length; i++) {
            // Selecting the page and idling lets its fragment build its view before the list is
            // read.
            pager.setCurrentItem(i);
            idle();
            ListView list = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView().findViewById(R.id.hubList);
            assertEquals(apps[i].length, list.getAdapter().getCount());
            for (int j = 0; j < apps[i].length; j++) {
                assertEquals(apps[i][j], ((AdResponse.AdItem) list.getAdapter().getItem(j)).getAppName());
            }
        }
        ListView games = ((FragmentPagerAdapter) pager.getAdapter()).getItem(3).getView().findViewById(R.id.hubList);
        // Position 1 on the Games page is G2, so its link is opened as the started intent's data.
        games.performItemClick(null, 1, 1);
        assertEquals("https://example.com/G2", shadowOf(hub).getNextStartedActivity().getDataString());
        // The raw response body is saved unchanged to the local file.
        assertEquals(STORE, new String(Files.readAllBytes(localFile().toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void offlineAfterAFailedRequestOrRotatedPagesComeFromTheLocalFileElseNoData() throws Exception {
        AdFileStore.writeToFile(localFile(), STORE);
        // With the server down the request fails and the pages come from the local file.
        server.shutdown();
        assertEquals(Arrays.asList("Home", "New", "Tools", "Games"), titles(startHub()));

        goOffline();
        assertEquals(Arrays.asList("Home", "New", "Tools", "Games"), titles(startHub()));
        // A recreated activity, as after rotation, also shows the pages while offline.
        AppsHubActivity rotated = Robolectric.buildActivity(AppsHubActivity.class).setup().recreate().get();
        assertEquals(Arrays.asList("Home", "New", "Tools", "Games"), titles(rotated));

        // A truncated JSON file gives the no-data text instead of pages.
        AdFileStore.writeToFile(localFile(), "{\"home\":[");
        assertEquals(View.VISIBLE, startHub().findViewById(R.id.textNoData).getVisibility());

        localFile().delete();
        // With no file at all the pager is hidden and the no-data text shown.
        AppsHubActivity empty = startHub();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.textNoData).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.viewpagerApps).getVisibility());
    }

    @Test
    public void adImageRotatesWithTheZoomsBannerCardShowsAndTapsOpenLinksOrHome() throws Exception {
        // The holders are seeded directly and the hub starts offline, so no store data arrives and
        // only the ad views are under test.
        AdDataHolder.categoryHolder = new Gson().fromJson(CONFIG, AdResponse.class);
        AdDataHolder.bannerList = AdDataHolder.categoryHolder.getBanners();
        AdConfig.adIndex = 0;
        AdConfig.bannerIndex = 0;
        goOffline();
        // Screen frames are paused so the looping zoom animations move only when finish runs them.
        ShadowChoreographer.setPaused(true);
        AppsHubActivity hub = startHub();

        assertEquals("Banner App", ((TextView) hub.findViewById(R.id.txtAppNamebanner)).getText().toString());
        // The description is cut at its first full stop: "Great app. Free" shows as "Great app".
        assertEquals("Great app", ((TextView) hub.findViewById(R.id.txtDescriptionbanner)).getText().toString());
        assertEquals("4.5", ((TextView) hub.findViewById(R.id.txtRatingbanner)).getText().toString());
        assertEquals("1,000+", ((TextView) hub.findViewById(R.id.txtInstallsbanner)).getText().toString());
        assertEquals(1, AdConfig.adIndex);
        assertEquals("http://cdn.example/b.png", Edit_GridviewTest.requestModel(hub.findViewById(R.id.imgAppIconbanner)));
        assertEquals("http://cdn.example/Beta.png", Edit_GridviewTest.requestModel(hub.findViewById(R.id.imgAd)));

        Animation zoomIn = hub.adView.getAnimation();
        // One zoom-in then zoom-out cycle swaps to the other animation and back, and moves adIndex
        // from 1 to 0, wrapping over the two ads.
        finish(zoomIn);
        Animation zoomOut = hub.adView.getAnimation();
        assertNotSame(zoomIn, zoomOut);
        finish(zoomOut);
        assertSame(zoomIn, hub.adView.getAnimation());
        assertEquals(0, AdConfig.adIndex);

        // Tapping the ad opens Alpha's link, the ad at index 0, and advances adIndex to 1.
        hub.findViewById(R.id.imgAd).performClick();
        assertEquals("https://example.com/Alpha", shadowOf(hub).getNextStartedActivity().getDataString());
        assertEquals(1, AdConfig.adIndex);
        hub.findViewById(R.id.btnInstall2).performClick();
        assertEquals("https://example.com/banner", shadowOf(hub).getNextStartedActivity().getDataString());
        hub.findViewById(R.id.img_likeApp).performClick();
        // The like button opens the store page for the app's own package.
        assertEquals("market://details?id=" + hub.getPackageName(), shadowOf(hub).getNextStartedActivity().getDataString());
        // Home starts Edit_ChooseOption and finishes the hub.
        hub.findViewById(R.id.img_home).performClick();
        Intent home = shadowOf(hub).getNextStartedActivity();
        assertEquals(Edit_ChooseOption.class.getName(), home.getComponent().getClassName());
        assertTrue(hub.isFinishing());

        AppsHubActivity upHub = startHub();
        // The toolbar takes the Up tap once its menu is prepared, on a later frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Toolbar toolbar = upHub.findViewById(R.id.toolbar);
        ArrayList<View> up = new ArrayList<>();
        // The Up button is found through the toolbar's navigation content description.
        toolbar.findViewsWithText(up, toolbar.getNavigationContentDescription(), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        up.get(0).performClick();
        assertEquals(Edit_ChooseOption.class.getName(), shadowOf(upHub).getNextStartedActivity().getComponent().getClassName());
        assertTrue(upHub.isFinishing());

        // An empty response and no banners hide both the ad image and the banner card.
        AdDataHolder.categoryHolder = new Gson().fromJson("{}", AdResponse.class);
        AdDataHolder.bannerList = null;
        AppsHubActivity bare = startHub();
        assertEquals(View.GONE, bare.adView.getVisibility());
        assertEquals(View.GONE, bare.findViewById(R.id.qctbanner).getVisibility());
    }
}
