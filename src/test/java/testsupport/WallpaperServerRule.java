package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.camera.hdcamera.cameraforiphone14.ComboAdsUtils.datamodel.AppAdAllData_Pojo;
import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.dataonline.Constant;

import org.junit.rules.ExternalResource;

import java.io.File;
import java.util.function.BooleanSupplier;

import e.d.a.a.ui.AppConfig;
import localserver.WallpaperServer;

/**
 * Runs the stand-in wallpaper server (stubs/wallpaper-server) on its port for one test, with the
 * `cam` data's connection strings set as the splash sets them.
 */
public class WallpaperServerRule extends ExternalResource {
    public final WallpaperServer server = new WallpaperServer(new File("stubs/wallpaper-server"));

    @Override
    protected void before() throws Throwable {
        server.start(WallpaperServer.PORT);
        AppAdAllData_Pojo cam = StubConfig.cam();
        String[] parts = cam.getOther_id_or_url().split("@");
        Constant.basicoth = parts[0];
        Constant.key_id = parts[1];
        Constant.url = parts[2];
        AppConfig.imagePath = cam.getWallpaper1();
        AppConfig.baseUrl = cam.getWallpaper2();
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
