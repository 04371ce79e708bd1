package com.camera.hdcamera.cameraforiphone14;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.IphoneCam_HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import localserver.WallpaperServer;

/**
 * The README's start command: does the host's part of starting the app. It boots the app from its
 * manifest, starts the launcher screen with the launcher intent, runs the main looper as a device
 * would, follows each screen the app starts, prints it, and writes a picture of the last one to
 * target/screen.png. The stand-in config, wallpaper server and hosts file come from stubs/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {

    @Test
    public void startsOnTheHomeScreen() throws Exception {
        WallpaperServer server = new WallpaperServer(new File("stubs/wallpaper-server"));
        server.start(WallpaperServer.PORT);
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity screen = null;
            long end = System.currentTimeMillis() + 15000;
            while (System.currentTimeMillis() < end) {
                if (next != null && next.getComponent() == null) {
                    System.out.println("asks: " + next.getAction());
                } else if (next != null) {
                    screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                    System.out.println("screen: " + screen.getClass().getSimpleName());
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
                next = shadowOf(app).getNextStartedActivity();
                if (next == null && screen instanceof IphoneCam_HomeActivity) {
                    break;
                }
            }
            writePicture(screen, new File("target/screen.png"));
            assertEquals(IphoneCam_HomeActivity.class, screen.getClass());
        } finally {
            server.stop();
        }
    }

    private static void writePicture(Activity screen, File file) throws IOException {
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + file.getPath());
    }
}
