package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.camera.hdcamera.cameraforiphone14.ComboAdsUtils.datamodel.AppAdAllData_Pojo;
import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.dataonline.ApiClient;
import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.dataonline.ApiInterface;
import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.dataonline.Constant;
import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.modal.CategoryModal;

import androidx.core.content.FileProvider;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;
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

    /** The server's categories, as the app's client reads them. */
    public static CategoryModal categories() throws IOException {
        return ApiClient.getClient().create(ApiInterface.class).getData(Constant.basicoth, Constant.key_id).execute().body();
    }

    /**
     * The public Downloads folder, which a device has from the start, in external storage; the
     * FileProvider's roots, kept for the life of the JVM, are read again for this test's storage.
     */
    public static File downloads() throws ReflectiveOperationException {
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        ShadowEnvironment.setExternalStorageDirectory(downloads.getParentFile().toPath());
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        downloads.mkdirs();
        return downloads;
    }

    /** Lays the view out on a phone-sized screen, so that lists make their rows. */
    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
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
