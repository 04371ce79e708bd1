/*
 * Robolectric tests, in native graphics mode, of the downloaded wallpapers screen and its detail
 * screen. `wallpaper()` copies an image from stubs/wallpaper-server into Downloads/IphoneWallpaper
 * and sets its modification time. The tests check that the empty view and the grid follow the
 * folder across pause/resume, and that the empty view opens the wallpaper browser. They also check
 * that WallpaperAdapter lists newest first, and that the detail screen sets home and lock
 * wallpapers, shares through a content URI, and deletes only after confirmation.
 */
package com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.WallpaperServerRule.downloads;
import static testsupport.WallpaperServerRule.layout;
import static testsupport.WallpaperServerRule.waitFor;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.camera.hdcamera.cameraforiphone14.R;
import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.activity.Cat_WallpaperActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.gallery.list.WallpaperAdapter;
import testsupport.StubConfig;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallDownloadedActivityTest {

    /**
     * `Files.copy` without REPLACE_EXISTING throws if the target exists, so each name can be
     * written once per test. `modified` is in epoch milliseconds.
     */
    static File wallpaper(String name, String from, long modified) throws Exception {
        File folder = new File(downloads(), "IphoneWallpaper");
        folder.mkdirs();
        File file = new File(folder, name);
        Files.copy(new File("stubs/wallpaper-server/" + from).toPath(), file.toPath());
        file.setLastModified(modified);
        return file;
    }

    @Test
    public void withNothingDownloadedOffersTheWallpaperBrowser() throws Exception {
        StubConfig.save();
        downloads();
        ActivityController<WallDownloadedActivity> screen = Robolectric.buildActivity(WallDownloadedActivity.class).setup();
        WallDownloadedActivity activity = screen.get();
        View empty = activity.findViewById(R.id.nodata);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rv_listimage).getVisibility());

        // The file is added while the screen is paused, so only the resume can pick it up.
        screen.pause();
        File saved = wallpaper("a.jpg", "wallpapers/001.png", 1_000_000L);
        screen.resume();
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rv_listimage).getVisibility());
        // Deleting the file and cycling pause/resume must bring the empty view back.
        saved.delete();
        screen.pause().resume();
        assertEquals(View.VISIBLE, empty.getVisibility());

        // A tap on the empty view opens Cat_WallpaperActivity and finishes the list screen.
        empty.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Cat_WallpaperActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void listsNewestFirstAndTheDetailSetsSharesAndDeletes() throws Exception {
        StubConfig.save();
        // Times of 1,000,000, 3,000,000 and 2,000,000 ms give the order b.jpg, c.jpg, a.jpg.
        wallpaper("a.jpg", "wallpapers/001.png", 1_000_000L);
        File newest = wallpaper("b.jpg", "wallpapers/002.png", 3_000_000L);
        wallpaper("c.jpg", "wallpapers/003.png", 2_000_000L);
        WallDownloadedActivity list = Robolectric.buildActivity(WallDownloadedActivity.class).setup().get();
        RecyclerView grid = list.findViewById(R.id.rv_listimage);
        WallpaperAdapter adapter = (WallpaperAdapter) grid.getAdapter();
        assertEquals(newest.getPath(), adapter.items.get(0).path);
        assertTrue(adapter.items.get(2).path.endsWith("a.jpg"));

        // Lays out the whole window so the grid creates view holders that can be found by
        // position.
        layout(list.getWindow().getDecorView());
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(newest.getAbsolutePath(), opened.getStringExtra("path"));
        // The detail screen is built from the intent the tap produced, so it receives the same
        // "path" extra.
        DownloadWallpaperSetActivity detail = Robolectric.buildActivity(DownloadWallpaperSetActivity.class, opened).setup().get();

        WallpaperManager wallpapers = WallpaperManager.getInstance(detail);
        // `waitFor` polls until the success toast shows. The home button must then leave a system
        // wallpaper bitmap.
        detail.findViewById(R.id.btn_setwallpaper_home).performClick();
        waitFor(() -> "Set Wallpaper Successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM));
        // Reset so the next wait cannot be satisfied by the home button's toast.
        ShadowToast.reset();
        detail.findViewById(R.id.btn_setwallpaper).performClick();
        waitFor(() -> "Set Wallpaper Successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_LOCK));

        detail.findViewById(R.id.btn_share).performClick();
        // The started intent is a wrapper whose EXTRA_INTENT holds the share intent, and its
        // stream must be a content URI.
        Intent share = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());

        detail.findViewById(R.id.btn_deletewallpaper).performClick();
        // The file must survive until the positive button of the confirmation dialog is pressed.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(newest.exists());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(newest.exists());
        assertEquals("Deleted Successfully.", ShadowToast.getTextOfLatestToast());
    }
}
