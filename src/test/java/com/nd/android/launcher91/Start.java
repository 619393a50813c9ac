/*
 * The custom runner picks the application class from the same system property the test reads, so
 * both agree on which activity runs. The test then publishes the server address, checks that the
 * manifest resolves the activity, builds it, and drives the main looper in real time before
 * drawing the decor view into a bitmap.
 */
package com.nd.android.launcher91;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import com.nd.android.launcherbussinesssdk.BussinessApplication;
import com.nd.hilauncherdev.net.HttpRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import server.ReplacementServer;

/**
 * The start: starts the replacement server and points launcher.server at it, runs the activity
 * named by -Dactivity (through the manifest) under Robolectric, lets the main looper run and saves
 * a PNG of its window under target/screens/.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    /**
     * The trailing dot keeps a package that only starts with the same letters from matching.
     */
    static final String DEMO_PACKAGE = "com.nd.android.launcherbussinesssdk.";

    /**
     * Read again on every call, with Launcher as the default, so the runner and the test always
     * see one value.
     */
    static String activityName() {
        return System.getProperty("activity", "com.nd.hilauncherdev.launcher.Launcher");
    }

    /** The SDK demo runs with its own application, as its own package would. */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected Config buildGlobalConfig() {
            // Settings left unset keep Robolectric's defaults; only the application class can
            // change.
            Config.Builder config = new Config.Builder();
            if (activityName().startsWith(DEMO_PACKAGE)) {
                config.setApplication(BussinessApplication.class);
            }
            return config.build();
        }
    }

    @Test
    public void start() throws Exception {
        // The address is published before the activity is created, so anything the activity reads
        // from that setting during setup already sees the server.
        ReplacementServer server = ReplacementServer.start(0);
        System.setProperty(HttpRequest.SERVER_SETTING, server.address());
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), activityName());
        // Fails here with the activity's name when the manifest does not declare it, rather than
        // later inside Robolectric.
        assertNotNull("not in the manifest: " + activityName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(activityName());
        // Frames follow the clock, so a screen that animates without end (the ad screen) starts.
        ShadowChoreographer.setPaused(true);
        // setup() takes the activity through create, start, resume and visible, so its window is
        // laid out before the frames run.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Two seconds, in real time too, so that what workers fetch from the server reaches the screen.
        for (int i = 0; i < 200; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);
        }

        View root = activity.getWindow().getDecorView();
        // Uses the laid-out size of the decor view; createBitmap throws IllegalArgumentException
        // if either side is zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.BLACK); // no wallpaper under Robolectric
        root.draw(canvas);
        File dir = new File("target/screens");
        // The result is ignored, so a directory that already exists is fine.
        dir.mkdirs();
        // Named after the class's simple name, so a second run of the same activity overwrites the
        // earlier PNG.
        File png = new File(dir, type.getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
        server.stop();
    }
}
