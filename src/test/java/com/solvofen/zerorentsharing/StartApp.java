/*
 * Starts a RentalServer, points HttpManager at it through the system property, and launches the
 * app from the package's launcher intent. It prints the visible texts of the agreement dialog,
 * accepts it, and builds MainActivity from the intent the splash started. It then waits about
 * three seconds of both real and looper time so that the tabs' requests can answer, prints the
 * main screen's texts and draws its decor view into a PNG. The server is stopped in finally even
 * when a step throws.
 */
package com.solvofen.zerorentsharing;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvofen.zerorentsharing.activity.SplashActivity;
import com.solvofen.zerorentsharing.net.HttpManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;

import stubserver.RentalServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Not a test: starts the app as a user would (README: "Start the app"), with the back end's
 * stand-in, prints the texts on screen and writes target/app-start.png. Left out of `mvn test`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * Runs under JUnit only so that Robolectric supplies the Android environment; nothing is
     * asserted.
     */
    @Test
    public void start() throws Exception {
        RentalServer server = RentalServer.start();
        System.setProperty(HttpManager.SERVER_PROPERTY, server.url());
        try {
            Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
            System.out.println("== " + splash.getClass().getSimpleName() + " (agreement dialog)");
            printTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
            Intent next = shadowOf(splash).getNextStartedActivity();
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            // Let the tabs' requests come back from the stand-in.
            for (int i = 0; i < 30; i++) {
                // The sleep gives the network threads real time to answer; idleFor then runs the
                // callbacks they posted to the main looper.
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            System.out.println("== " + main.getClass().getSimpleName());
            printTexts(main.getWindow().getDecorView());
            writePng(main, "target/app-start.png");
            System.out.println("== wrote target/app-start.png");
        } finally {
            server.stop();
        }
    }

    private static void printTexts(View view) {
        // An invisible view is skipped together with its whole subtree, so hidden parts of the
        // screen print nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void writePng(Activity activity, String path) throws Exception {
        View root = activity.getWindow().getDecorView();
        // createBitmap rejects a zero width or height, so a decor view that was never laid out
        // still yields a 1 by 1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Relative to the working directory; FileOutputStream throws if the target folder does not
        // exist.
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
