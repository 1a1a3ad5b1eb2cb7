/*
 * Starts the backend, points the app's base URL and the JVM's http proxy at its port, and runs the
 * nested Run class through JUnitCore so main can print failure traces and exit with a status. Run
 * creates the splash activity, drains the main looper, then creates whichever activity the splash
 * started, or keeps the splash if it started none. It prints that screen's class and visible
 * texts, then draws its decor view into a bitmap and writes a PNG to the path main left in a
 * system property.
 */
package com.zenvalio.lexiangwuxian;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvalio.lexiangwuxian.ui.main.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the replacement backend and plays Android's part for the app, from the
 * manifest's Application and launcher activity, with no token stored. It prints the screen it
 * reached with its texts and saves a PNG of it. Not a test (surefire skips it).
 */
public class StartApp {
    /**
     * The proxy port is read back with backend.port() after start rather than taken from the
     * argument, so the proxy follows the port the backend really got.
     */
    public static void main(String[] args) throws Exception {
        Backend backend = Backend.start(0);
        System.setProperty("lxwx.base.url", backend.baseUrl());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(backend.port()));
        // The path travels as a system property because JUnitCore creates Run itself and passes it
        // nothing; with no argument it is target/screenshot.png.
        System.setProperty("startapp.png", args.length > 0 ? args[0] : "target/screenshot.png");
        Result r = JUnitCore.runClasses(Run.class);
        for (Failure f : r.getFailures()) System.err.println(f.getTrace());
        System.out.println(r.wasSuccessful() ? "StartApp: OK" : "StartApp: FAILED");
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    /**
     * NATIVE graphics mode lets draw() put real pixels into the bitmap; the qualifiers give a 360
     * by 640 dp screen at xhdpi's density of 2.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public static class Run {
        @Test
        public void start() throws Exception {
            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            ShadowLooper.idleMainLooper();
            // getNextStartedActivity removes the intent it returns; null means the splash had
            // started nothing by the time the looper went idle.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // The started class is loaded by name from the intent's component and created with
            // that same intent, so it sees what the splash put in it.
            Activity screen = next == null ? splash : Robolectric
                    .buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
            ShadowLooper.idleMainLooper();
            View root = screen.getWindow().getDecorView().getRootView();
            StringBuilder texts = new StringBuilder();
            collectTexts(root, texts);
            System.out.println("StartApp: reached " + screen.getClass().getName() + ", texts:" + texts);
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File(System.getProperty("startapp.png")).getAbsoluteFile();
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality of 100 does not change the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("StartApp: wrote " + file);
        }

        /**
         * Unlike AppTestBase.texts, empty texts are skipped and each text is bracketed; an
         * invisible view returns before its children, hiding its whole subtree. A visible TextView
         * showing 登录 beside an empty one adds " [登录]".
         */
        private static void collectTexts(View view, StringBuilder out) {
            if (view.getVisibility() != View.VISIBLE) return;
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                out.append(" [").append(((TextView) view).getText()).append(']');
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    collectTexts(((ViewGroup) view).getChildAt(i), out);
                }
            }
        }
    }
}
