/*
 * Starts the app the way a launcher would, without any assertions. It finds the package's launch
 * intent and opens that activity, then waits until it starts another and opens that one too.
 * Finally it draws the second screen's window into target/home.png, with native graphics mode so
 * the drawing yields real pixels.
 */
package com.velvavo.cplusplus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Starts the app as a launcher would (not a test): mvn test -Dtest=Launch */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    /**
     * The class comes from the intent's component name; asSubclass throws ClassCastException if
     * that class is not an Activity.
     */
    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().visible().get();
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Null when the manifest declares no launcher activity, which then fails inside open.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = open(launch);
        System.out.println("Started " + splash.getClass().getSimpleName());
        Intent next;
        // Polls every 100 ms with no upper bound until the first screen has started another
        // activity.
        while ((next = shadowOf(app).getNextStartedActivity()) == null) {
            Thread.sleep(100);
        }
        Activity home = open(next);
        System.out.println(splash.getClass().getSimpleName() + " opened " + home.getClass().getSimpleName());
        View window = home.getWindow().getDecorView();
        // Sized to the decor view's laid-out size; a zero width or height makes createBitmap
        // throw.
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the home screen: target/home.png");
    }
}
