/*
 * Tests that the splash screen fetches the ad config from a MockWebServer. It fills the static
 * AdDataHolder and AdConfig fields and writes the raw JSON to AdFileStore's cache file. On a
 * server error, a non-JSON body or no network, it loads that file instead. After its timer it
 * opens Edit_ChooseOption and finishes. setUp points RetrofitClient at the mock server and clears
 * the statics, because they outlive each test and startSplash waits for categoryHolder to become
 * non-null.
 */
package com.draronor.gownstylesphotosuit.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.draronor.gownstylesphotosuit.editor.Ads.adsconfig.AdConfig;
import com.draronor.gownstylesphotosuit.editor.Ads.rest.RetrofitClient;
import com.draronor.gownstylesphotosuit.vq1.helper.utils.AdFileStore;
import com.draronor.gownstylesphotosuit.vq1.util.ads.AdDataHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Server config: versionCode 99 and versionName 9.9 feed the update flag and latestVersion
     * checked below; two ads and one banner fill the lists.
     */
    static final String CONFIG = "{\"versionCode\":99,\"versionName\":\"9.9\","
            + "\"ads\":[{\"appName\":\"Alpha\",\"link\":\"https://example.com/alpha\",\"image\":\"alpha.png\"},"
            + "{\"appName\":\"Beta\",\"link\":\"https://example.com/beta\",\"image\":\"beta.png\"}],"
            + "\"banners\":[{\"icon\":\"b.png\",\"name\":\"Banner App\",\"description\":\"Great app. Free\","
            + "\"rating\":\"4.5\",\"installs\":\"1,000+\",\"link\":\"https://example.com/banner\"}]}";
    /**
     * Holds a single ad named Saved, so a load from the file is told apart from a load from the
     * server.
     */
    static final String SAVED = "{\"ads\":[{\"appName\":\"Saved\",\"link\":\"https://example.com/saved\",\"image\":\"s.png\"}]}";

    final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        RetrofitClient.setBaseUrl(server.url("/").toString());
        AdDataHolder.categoryHolder = null;
        AdDataHolder.adsList = AdDataHolder.adData = AdDataHolder.fullScreenAdData = null;
        AdDataHolder.bannerList = null;
        AdConfig.updateAvailable = false;
    }

    @After
    public void tearDown() throws Exception {
        // Undoes the redirect before the server stops.
        RetrofitClient.setBaseUrl(null);
        server.shutdown();
    }

    static File savedFile() {
        return AdFileStore.getCacheFile(RuntimeEnvironment.getApplication());
    }

    static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /** Starts the splash and runs the main looper until the config is in, short of the 5 s timer. */
    static SplashActivity startSplash() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Polls for up to 3000 rounds of 10 ms. Sleeping lets the network call finish on its own
        // thread, and idling runs its main-thread callback. idle only runs tasks already due, so
        // the delayed start of the next screen stays pending.
        for (int i = 0; i < 3000 && AdDataHolder.categoryHolder == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return splash;
    }

    @Test
    public void onlineConfigFillsTheHoldersIsSavedAndHomeOpensAfterTheAdChain() throws Exception {
        server.enqueue(new MockResponse().setBody(CONFIG));
        SplashActivity splash = startSplash();

        // The config is requested with the app's package as a query parameter.
        assertEquals("/home_ads?package=com.draronor.gownstylesphotosuit.editor", server.takeRequest().getPath());
        assertEquals("Alpha", AdDataHolder.categoryHolder.getAds().get(0).getAppName());
        // adData and fullScreenAdData both point to the same ads list object from the parsed
        // response.
        assertSame(AdDataHolder.categoryHolder.getAds(), AdDataHolder.adData);
        assertSame(AdDataHolder.adData, AdDataHolder.fullScreenAdData);
        assertEquals("Banner App", AdDataHolder.bannerList.get(0).getName());
        assertTrue(AdConfig.updateAvailable);
        assertEquals("9.9", AdConfig.latestVersion);
        assertEquals(CONFIG, read(savedFile()));

        // Moving the looper clock 6 s passes the 5 s timer, so the next screen starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(Edit_ChooseOption.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void configComesFromTheServerFirstThenFromTheSavedFile() throws Exception {
        AdFileStore.writeToFile(savedFile(), SAVED);
        // A 500 response falls back to the saved file.
        server.enqueue(new MockResponse().setResponseCode(500));
        startSplash();
        assertEquals("Saved", AdDataHolder.categoryHolder.getAds().get(0).getAppName());

        AdDataHolder.categoryHolder = null;
        // A body that isn't JSON also falls back to the file and leaves the file's contents as
        // they were.
        server.enqueue(new MockResponse().setBody("<html>not json</html>"));
        startSplash();
        assertEquals("Saved", AdDataHolder.categoryHolder.getAds().get(0).getAppName());
        assertEquals(SAVED, read(savedFile()));

        AdDataHolder.categoryHolder = null;
        // A good response replaces the saved file with the server's JSON.
        server.enqueue(new MockResponse().setBody(CONFIG));
        startSplash();
        assertEquals("Alpha", AdDataHolder.categoryHolder.getAds().get(0).getAppName());
        assertEquals(CONFIG, read(savedFile()));

        AdDataHolder.categoryHolder = null;
        AdFileStore.writeToFile(savedFile(), SAVED);
        Context context = RuntimeEnvironment.getApplication();
        // With no active network no request is sent: the count stays at the three made above, and
        // the config still comes from the file.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SplashActivity splash = startSplash();
        assertEquals("Saved", AdDataHolder.categoryHolder.getAds().get(0).getAppName());
        assertEquals(3, server.getRequestCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(Edit_ChooseOption.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
