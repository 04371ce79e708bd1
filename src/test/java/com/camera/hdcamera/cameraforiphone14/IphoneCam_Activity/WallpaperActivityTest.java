/*
 * Drives the wallpaper grid and its set screen through Robolectric. The first test checks that the
 * grid holds six items and clicks the third one. That click starts WallpaperSetActivity with a
 * drawable resource id in the "POSITION" extra. The test then sets the home and lock wallpapers,
 * saves a copy into the IphoneWallpaper folder under downloads(), and shares it. The second test
 * builds the set screen directly and puts a plain file where the save folder should be, so the
 * save step reports a failure toast. The set steps are awaited with waitFor, while the download
 * step only idles the main looper once.
 */
package com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.WallpaperServerRule.downloads;
import static testsupport.WallpaperServerRule.waitFor;

import android.app.WallpaperManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.GridView;

import com.camera.hdcamera.cameraforiphone14.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import testsupport.StubConfig;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperActivityTest {

    @Test
    public void theBundledWallpaperCanBeSetSavedAndShared() throws Exception {
        StubConfig.save();
        // The folder the download step writes into; the test later expects exactly one entry in
        // it, so it must hold no other files when the test starts.
        File folder = new File(downloads(), "IphoneWallpaper");
        WallpaperActivity grid = Robolectric.buildActivity(WallpaperActivity.class).setup().get();
        GridView wallpapers = grid.findViewById(R.id.grid_view);
        assertEquals(6, wallpapers.getAdapter().getCount());
        // Position 2 is the third item and the id is 2 as well; the view can be null because only
        // the position and id reach the listener.
        wallpapers.performItemClick(null, 2, 2);
        // Runs the work posted by the click so the started intent exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(grid).getNextStartedActivity();
        // The extra carries a resource id, not an index: position 2 maps to
        // R.drawable.wallpaper_3.
        assertEquals(R.drawable.wallpaper_3, opened.getIntExtra("POSITION", 0));

        // Reuses the captured intent so the set screen sees exactly the extras the grid sent.
        WallpaperSetActivity activity = Robolectric.buildActivity(WallpaperSetActivity.class, opened).setup().get();
        WallpaperManager manager = WallpaperManager.getInstance(activity);
        activity.findViewById(R.id.btn_setwallpaper_home).performClick();
        waitFor(() -> "Set Wallpaper Successfully".equals(ShadowToast.getTextOfLatestToast()));
        // The home button fills the system (home) wallpaper slot.
        assertNotNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));
        // Clears the last toast so the next wait cannot be met by the toast from the home step,
        // which has the same text.
        ShadowToast.reset();
        activity.findViewById(R.id.btn_setwallpaper).performClick();
        waitFor(() -> "Set Wallpaper Successfully".equals(ShadowToast.getTextOfLatestToast()));
        // The other button fills the lock-screen slot.
        assertNotNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK));

        activity.findViewById(R.id.btn_download).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Download Wallpaper Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(1, folder.list().length);

        activity.findViewById(R.id.btn_share).performClick();
        // The started activity is a chooser, and the real share intent sits inside it under
        // EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared image goes out as a content URI rather than a file path.
        assertEquals("content", stream.getScheme());
    }

    @Test
    public void aSaveThatCannotBeWrittenSaysSo() throws Exception {
        StubConfig.save();
        // A plain file where the folder should be, so nothing can be written into it.
        new File(downloads(), "IphoneWallpaper").createNewFile();
        // Gives the set screen the same drawable id the grid would send for its third item.
        Intent opened = new Intent(RuntimeEnvironment.getApplication(), WallpaperSetActivity.class).putExtra("POSITION", R.drawable.wallpaper_3);
        WallpaperSetActivity activity = Robolectric.buildActivity(WallpaperSetActivity.class, opened).setup().get();
        activity.findViewById(R.id.btn_download).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Wallpaper could not be saved", ShadowToast.getTextOfLatestToast());
    }
}
