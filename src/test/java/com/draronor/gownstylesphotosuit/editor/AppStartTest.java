/*
 * Checks the cold start when the ad config request fails. A mock server answers with HTTP 500, the
 * splash gets six simulated seconds, and it must then have started the home screen and be
 * finishing. The home screen is built from that intent, and all five of its entry buttons must be
 * visible.
 */
package com.draronor.gownstylesphotosuit.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.draronor.gownstylesphotosuit.editor.Ads.rest.RetrofitClient;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void splashRunsOutIntoHomeScreenWithItsButtons() throws Exception {
        MockWebServer server = new MockWebServer();
        // Only this one error response is queued, so the splash goes on without any ad data.
        server.enqueue(new MockResponse().setResponseCode(500));
        server.start();
        // The base URL is switched before the splash is built, so requests made by the splash
        // reach the mock server.
        RetrofitClient.setBaseUrl(server.url("/").toString());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(Edit_ChooseOption.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        Edit_ChooseOption home = Robolectric.buildActivity(Edit_ChooseOption.class, next).setup().get();
        for (int id : new int[] {R.id.firstLayout, R.id.secondlayout, R.id.third_layout, R.id.rlhub, R.id.rlshare}) {
            assertTrue(home.findViewById(id).isShown());
        }
        // Shut down at the end so the server's port and threads are released.
        server.shutdown();
    }
}
