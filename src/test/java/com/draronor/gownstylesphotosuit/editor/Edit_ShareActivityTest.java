/*
 * Checks that the share screen shows the bitmap handed over in ImageUtils.tempBitmap and then
 * clears that field. Its Facebook button toasts when no Facebook activity resolves. Once one is
 * registered, the button starts ACTION_SEND to it with a content Uri from the file provider.
 * Helpers shared with Edit_PreviewActivityTest register the fake activity and reset the provider.
 */
package com.draronor.gownstylesphotosuit.editor;

import static com.draronor.gownstylesphotosuit.editor.Edit_PreviewActivityTest.addActivity;
import static com.draronor.gownstylesphotosuit.editor.Edit_PreviewActivityTest.imageShareFilter;
import static com.draronor.gownstylesphotosuit.editor.Edit_PreviewActivityTest.resetFileProvider;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class Edit_ShareActivityTest {

    @Test
    public void showsTheQuoteEditorsImageAndSendsItToFacebookElseToasts() throws Exception {
        resetFileProvider();
        // Edit_Imageffect hands its image over in tempBitmap.
        ImageUtils.cachedBitmap = null;
        // cachedBitmap is cleared first, so the image shown can only have come from tempBitmap.
        ImageUtils.tempBitmap = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        Bitmap sent = ImageUtils.tempBitmap;
        File saved = Edit_GridviewTest.saveImage("PhotoEffect_3.png");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Edit_ShareActivity.class)
                .putExtra("imageToShare-uri", Uri.fromFile(saved).toString());
        Edit_ShareActivity share = Robolectric.buildActivity(Edit_ShareActivity.class, intent).setup().get();
        // The view holds the very same bitmap object, and tempBitmap is nulled afterwards, so the
        // hand-over happens once.
        assertSame(sent, Edit_ResultImageTest.bitmapOf(share.findViewById(R.id.share_image)));
        assertNull(ImageUtils.tempBitmap);

        share.findViewById(R.id.share_fb).performClick();
        // With no matching activity nothing is started and only the toast appears.
        assertNull(shadowOf(share).getNextStartedActivity());
        assertEquals("Facebook not installed", ShadowToast.getTextOfLatestToast());

        // Registers a Facebook share activity with an image-share filter, so the send intent now
        // resolves.
        addActivity("com.facebook.katana", "com.facebook.composer.shareintent.ImplicitShareIntentHandler", imageShareFilter());
        share.findViewById(R.id.share_fb).performClick();
        Intent sentIntent = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sentIntent.getAction());
        assertEquals("com.facebook.composer.shareintent.ImplicitShareIntentHandler", sentIntent.getComponent().getClassName());
        // The stream extra uses the file provider's authority rather than a file Uri.
        assertEquals(Edit_PreviewActivityTest.AUTHORITY, ((Uri) sentIntent.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
    }
}
