/*
 * Walks the chain of screens the app opens by itself. Each activity is set up, drawn, and given
 * six seconds of simulated main-looper time, and the activity it started next becomes the new
 * screen. The walk stops at the first screen that starts nothing with an explicit component.
 */
package com.draronor.gownstylesphotosuit.editor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * Starts the app as its users do, with Robolectric as the host: boots the launcher activity, lets
 * the splash run out and saves a PNG of each screen it reaches under target/screens/.
 * Run with: mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        while (screen != null) {
            save(screen);
            // Simulated time lets delayed posts, such as a splash timer, fire without any real
            // waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            Intent next = shadowOf(screen).getNextStartedActivity();
            // An implicit intent names no class that could be built here, so the walk ends
            // instead.
            if (next == null || next.getComponent() == null) {
                break;
            }
            Class<? extends Activity> type =
                    Class.forName(next.getComponent().getClassName(), true, getClass().getClassLoader())
                            .asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, next).setup().get();
        }
    }

    private static void save(Activity activity) throws IOException {
        View root = activity.getWindow().getDecorView();
        // The decor view's size after setup sets the bitmap size; a zero width or height would
        // make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // Files are named after the activity class, so a screen type reached twice overwrites its
        // earlier image.
        File file = new File(dir, activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }
}
