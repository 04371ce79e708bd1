/*
 * One long flow through the wallpaper grid. The first start fetches eight themes from the rule's
 * server, stores them in AdsApplication and pre-caches each image under the cache directory. The
 * server is then stopped, so the second start must work from that stored list. It must show it,
 * survive a refresh, load a thumbnail and open the tapped theme in FullScreenActivity. Last, it
 * must share that cached file's bytes through a content URI.
 */
package com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.WallpaperServerRule.downloads;
import static testsupport.WallpaperServerRule.layout;
import static testsupport.WallpaperServerRule.waitFor;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.camera.hdcamera.cameraforiphone14.R;
import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.FullScreenActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import app.ads.AdsApplication;
import testsupport.StubConfig;
import testsupport.WallpaperServerRule;

@RunWith(RobolectricTestRunner.class)
public class AWallPaperActivityTest {
    @Rule
    public WallpaperServerRule server = new WallpaperServerRule();

    @Test
    public void listsTheServersThemesThenTheCachedOnesAndOpensTheTappedOne() throws Exception {
        StubConfig.save();
        // The user's downloads folder is checked later, to prove the pre-cache did not write
        // there.
        File downloaded = new File(downloads(), "IphoneWallpaper");
        AWallPaperActivity activity = Robolectric.buildActivity(AWallPaperActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.grid_view);
        waitFor(() -> grid.getAdapter() != null);
        assertEquals(8, grid.getAdapter().getCount());
        assertEquals("001.png", AdsApplication.instance.getWallpapers().get(0).thumbName);
        // The pre-cache goes into the cache folder, not the user's downloads, and into the stored list.
        File cache = new File(activity.getCacheDir(), "IphoneWallpaper");
        // The wait lasts until the first stored theme points at its cached copy, for example
        // 001.png becoming Wallpaper_001.png.jpg in cache/IphoneWallpaper.
        waitFor(() -> new File(cache, "Wallpaper_001.png.jpg").getPath().equals(AdsApplication.instance.getWallpapers().get(0).fullUrl));
        assertEquals(8, cache.list().length);
        // Passes when the folder is missing or empty.
        assertFalse(downloaded.exists() && downloaded.list().length > 0);
        // With the server stopped, everything after this must come from the cache and the stored
        // list.
        server.server.stop();

        AWallPaperActivity again = Robolectric.buildActivity(AWallPaperActivity.class).setup().get();
        GridView cached = again.findViewById(R.id.grid_view);
        // No wait is needed here: the adapter is already set from the stored list when setup
        // returns.
        assertEquals(8, cached.getAdapter().getCount());
        SwipeRefreshLayout refresh = again.findViewById(R.id.swipeToRefresh);
        // SwipeRefreshLayout offers no public way to fire its listener, so the private mListener
        // field is read and called as a swipe would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        // With the server down, the refresh must still end rather than leave the spinner running.
        assertFalse(refresh.isRefreshing());
        assertEquals(8, cached.getAdapter().getCount());
        // Laying out the window makes the GridView create its child views, which getChildAt needs.
        layout(again.getWindow().getDecorView());
        ImageView shown = cached.getChildAt(0).findViewById(R.id.app_icon);
        waitFor(() -> shown.getDrawable() != null);
        assertEquals(View.GONE, cached.getChildAt(0).findViewById(R.id.progressBar).getVisibility());

        // Position 2 is the third theme, so the viewer must get 003.png and its cached path.
        cached.performItemClick(null, 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(again).getNextStartedActivity();
        assertEquals(FullScreenActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("003.png", opened.getStringExtra("image_name"));
        assertEquals(new File(cache, "Wallpaper_003.png.jpg").getPath(), opened.getStringExtra("image_path"));
        FullScreenActivity viewer = Robolectric.buildActivity(FullScreenActivity.class, opened).setup().get();
        waitFor(() -> viewer.wallpaperView.getDrawable() != null);

        shadowOf(viewer.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        viewer.shareButton.performClick();
        // The started intent carries the share intent inside EXTRA_INTENT, as a chooser does.
        Intent share = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // Identical bytes prove the URI serves the cached file itself.
        assertArrayEquals(Files.readAllBytes(new File(cache, "Wallpaper_003.png.jpg").toPath()),
                viewer.getContentResolver().openInputStream(stream).readAllBytes());
    }
}
