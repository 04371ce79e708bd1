package com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.WallpaperServerRule.downloads;
import static testsupport.WallpaperServerRule.waitFor;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;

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
        File downloaded = new File(downloads(), "IphoneWallpaper");
        AWallPaperActivity activity = Robolectric.buildActivity(AWallPaperActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.grid_view);
        waitFor(() -> grid.getAdapter() != null);
        assertEquals(8, grid.getAdapter().getCount());
        assertEquals("001.png", AdsApplication.instance.getWallpapers().get(0).thumbName);

        AWallPaperActivity again = Robolectric.buildActivity(AWallPaperActivity.class).setup().get();
        GridView cached = again.findViewById(R.id.grid_view);
        assertEquals(8, cached.getAdapter().getCount());
        SwipeRefreshLayout refresh = again.findViewById(R.id.swipeToRefresh);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        assertFalse(refresh.isRefreshing());
        assertEquals(8, cached.getAdapter().getCount());
        // The pre-cache goes into the cache folder, not the user's downloads.
        File cache = new File(again.getCacheDir(), "IphoneWallpaper");
        waitFor(() -> cache.list().length == 8);
        assertFalse(downloaded.exists() && downloaded.list().length > 0);

        cached.performItemClick(null, 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(again).getNextStartedActivity();
        assertEquals(FullScreenActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("003.png", opened.getStringExtra("image_name"));
    }
}
