/*
 * Starts the app the way a launcher would and follows each screen it opens. It launches the
 * launcher activity, lets the main looper run, and if that screen started another activity it
 * builds that one next, up to ten hops. It then renders the last screen's window into a PNG and
 * prints the class name of that screen.
 */
package com.project.earneazee;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * The start command (see README): does the host's part only. Launches the manifest's launcher
 * activity against the backend stand-in, runs the looper until no new screen starts, prints the
 * screen that shows and writes a screenshot of it to target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class AppStart extends AppTestCase {

    @Test
    public void start() throws IOException {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup drives the activity through create, start and resume, and visible attaches its
        // window so the decor view gets laid out and can be drawn.
        Activity screen = Robolectric.buildActivity(classOf(launch), launch).setup().visible().get();
        // Ten hops at most, so a pair of screens that keep starting each other cannot loop
        // forever.
        for (int i = 0; i < 10; i++) {
            settle();
            // getNextStartedActivity removes the intent it returns, so each started screen is
            // followed only once.
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next == null) break;
            screen = (Activity) Robolectric.buildActivity(classOf(next), next).setup().visible().get();
        }
        settle();
        View decor = screen.getWindow().getDecorView();
        // The size comes from the decor view after layout; at the configured mdpi 360x640dp that
        // is 360x640 pixels, minus anything the window does not cover.
        Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Showing: " + screen.getClass().getName() + " (screenshot: target/screen.png)");
    }

    private static void settle() {
        // Thirty steps of 100 ms advance three seconds of looper time. The short real sleeps let
        // background threads, such as network responses, post their results in between.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // Needs an explicit component; an intent that has none fails here with
            // NullPointerException.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
