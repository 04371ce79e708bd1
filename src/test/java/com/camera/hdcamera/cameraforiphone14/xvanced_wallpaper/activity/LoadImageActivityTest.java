/*
 * Robolectric tests of the single-image viewer, run against the rule's stub wallpaper server. The
 * activity gets the image URL as both its full and thumbnail extra, plus a name. The first test
 * downloads the image into the IphoneWallpaper folder under downloads(), sets it as the home
 * wallpaper and shares it. The second stops the server first and checks the failure path. Both
 * call StubConfig.save() and downloads() before the activity is built.
 */
package com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.WallpaperServerRule.downloads;
import static testsupport.WallpaperServerRule.waitFor;

import android.app.WallpaperManager;
import android.content.Intent;
import android.net.Uri;

import com.camera.hdcamera.cameraforiphone14.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import testsupport.StubConfig;
import testsupport.WallpaperServerRule;

/** The older single-image viewer, started directly with the extras it reads. */
@RunWith(RobolectricTestRunner.class)
public class LoadImageActivityTest {
    @Rule
    public WallpaperServerRule server = new WallpaperServerRule();

    @Test
    public void downloadsIntoTheDownloadedFolderThenSetsAndSharesIt() throws Exception {
        StubConfig.save();
        // The expected file sits in the IphoneWallpaper folder of downloads() under a .jpg name,
        // while the served stub is a PNG.
        File file = new File(downloads(), "IphoneWallpaper/nature_02.jpg");
        String url = "http://127.0.0.1:8089/categories/Nature/nature_02.png";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoadImageActivity.class)
                .putExtra("selectImg", url).putExtra("selectImgthm", url).putExtra("selectImgname", "nature_02");
        LoadImageActivity activity = Robolectric.buildActivity(LoadImageActivity.class, intent).setup().get();

        activity.findViewById(R.id.downImg).performClick();
        // imageReady turns true once the download has finished, and the saved file must then have
        // the stub file's byte length.
        waitFor(() -> activity.imageReady);
        assertEquals(new File("stubs/wallpaper-server/categories/Nature/nature_02.png").length(), file.length());

        // Setting the wallpaper ends in a success toast, which is polled for; after it, a system
        // wallpaper bitmap exists.
        activity.setHomeButton.performClick();
        waitFor(() -> "Wallpaper Set Successfully...".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM));

        activity.shareButton.performClick();
        // The share goes out wrapped in a chooser, whose EXTRA_INTENT carries a stream with a
        // content URI.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
    }

    @Test
    public void aFailedDownloadIsNotReportedAsDownloaded() throws Exception {
        StubConfig.save();
        downloads();
        // With the server stopped before the activity starts, the download fails; the wait ends
        // once the progress bar is no longer shown.
        server.server.stop();
        String url = "http://127.0.0.1:8089/categories/Nature/nature_03.png";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoadImageActivity.class)
                .putExtra("selectImg", url).putExtra("selectImgthm", url).putExtra("selectImgname", "nature_03");
        LoadImageActivity activity = Robolectric.buildActivity(LoadImageActivity.class, intent).setup().get();

        activity.findViewById(R.id.downImg).performClick();
        waitFor(() -> !activity.progressBar.isShown());
        assertEquals("Download Failed", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.imageReady);
    }
}
