/*
 * Starts the home activity against WallpaperServerRule's local server and checks what is stored
 * under the "walldatas" key of Constant.preferences. When the server accepts the key, the category
 * list must be stored as JSON that Gson reads back into a CategoryModal. When the key is refused,
 * nothing may be stored.
 */
package app.handlers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.WallpaperServerRule.waitFor;

import android.os.Looper;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.IphoneCam_HomeActivity;
import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.dataonline.ApiClient;
import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.dataonline.Constant;
import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.modal.CategoryModal;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import testsupport.StubConfig;
import testsupport.WallpaperServerRule;

/** The home screen's category prefetch (excluded from the test build until the home screen is in). */
@RunWith(RobolectricTestRunner.class)
public class CategoryCallbackTest {
    @Rule
    public WallpaperServerRule server = new WallpaperServerRule();

    @Test
    public void theHomeScreenCachesTheServersCategories() {
        StubConfig.save();
        Robolectric.buildActivity(IphoneCam_HomeActivity.class).setup();
        // The fetch is asynchronous, so the check polls until the cached string is non-empty.
        waitFor(() -> Constant.preferences.getString("walldatas", "").length() > 0);
        CategoryModal cached = new Gson().fromJson(Constant.preferences.getString("walldatas", ""), CategoryModal.class);
        // Index 1 is the server's "Nature" category with ten images; the check proves the whole
        // response was stored and not just a part.
        assertEquals("Nature", cached.getData().get(1).getCategory());
        assertEquals(10, cached.getData().get(1).getImages().size());
    }

    @Test
    public void aRefusedKeyCachesNothing() {
        StubConfig.save();
        Constant.key_id = "wrong";
        AtomicBoolean answered = new AtomicBoolean();
        // With a refused key nothing is written, so the dispatcher's idle callback is what signals
        // that the request has finished.
        Dispatcher calls = ((OkHttpClient) ApiClient.getClient().callFactory()).dispatcher();
        calls.setIdleCallback(() -> answered.set(true));
        try {
            Robolectric.buildActivity(IphoneCam_HomeActivity.class).setup();
            waitFor(answered::get);
            // Running the main looper flushes any response handling posted there, so the empty
            // check comes after any write could have happened.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("", Constant.preferences.getString("walldatas", ""));
        } finally {
            // The callback is removed even when an assertion fails, so it cannot fire during other
            // work.
            calls.setIdleCallback(null);
        }
    }
}
