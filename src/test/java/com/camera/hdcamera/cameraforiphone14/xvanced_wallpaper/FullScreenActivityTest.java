/*
 * Tests the newer FullScreenActivity, opened with "image_name" and an empty "image_path" against
 * the server rule. READ_MEDIA_IMAGES is granted before each build, so no permission request needs
 * answering. open() waits until wallpaperView has a drawable, and choose() clicks set and then one
 * option in the dialog that appears. The tests cover saving to downloads, setting the lock screen,
 * home screen or both, reopening a saved wallpaper, sharing, and a share whose MediaStore stream
 * fails.
 */
package com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.WallpaperServerRule.downloads;
import static testsupport.WallpaperServerRule.waitFor;

import android.Manifest;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.camera.hdcamera.cameraforiphone14.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import testsupport.StubConfig;
import testsupport.WallpaperServerRule;

@RunWith(RobolectricTestRunner.class)
public class FullScreenActivityTest {
    @Rule
    public WallpaperServerRule server = new WallpaperServerRule();

    static FullScreenActivity open(String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullScreenActivity.class)
                .putExtra("image_name", name).putExtra("image_path", "");
        FullScreenActivity activity = Robolectric.buildActivity(FullScreenActivity.class, intent).setup().get();
        waitFor(() -> activity.wallpaperView.getDrawable() != null);
        return activity;
    }

    static void choose(FullScreenActivity activity, int option) {
        activity.setButton.performClick();
        // The latest dialog is the one the set click just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(option).performClick();
    }

    @Test
    public void savesTheWallpaperSetsItWhereAskedAndShowsTheSavedCopyWithItsOptions() throws Exception {
        StubConfig.save();
        // The saved name is built from the image name: "003.png" becomes Wallpaper_003.png.jpg in
        // the IphoneWallpaper folder.
        File saved = new File(downloads(), "IphoneWallpaper/Wallpaper_003.png.jpg");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        FullScreenActivity activity = open("003.png");
        assertEquals(View.VISIBLE, activity.optionsLayout.getVisibility());

        activity.saveButton.performClick();
        waitFor(saved::exists);

        WallpaperManager wallpapers = WallpaperManager.getInstance(activity);
        // Lock only: the lock slot is filled and the system slot stays empty.
        choose(activity, R.id.lock_tv);
        assertNotNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_LOCK));
        assertNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM));
        choose(activity, R.id.both_home_lock);
        // Both: the system slot is filled as well.
        assertNotNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM));

        // Once the file exists, reopening the same name shows the options but hides the save
        // button.
        FullScreenActivity again = open("003.png");
        assertEquals(View.VISIBLE, again.optionsLayout.getVisibility());
        assertEquals(View.GONE, again.saveButton.getVisibility());
    }

    @Test
    public void setsTheHomeScreenAndSharesTheShownWallpaper() {
        StubConfig.save();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        FullScreenActivity activity = open("005.png");
        WallpaperManager wallpapers = WallpaperManager.getInstance(activity);
        // Home only fills the system slot and leaves the lock slot empty.
        choose(activity, R.id.home_tv);
        assertNotNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_LOCK));

        activity.shareButton.performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The chooser wraps the share intent, which must carry a stream extra.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void aShareTheMediaStoreCannotTakeClosesTheDialogAndSaysSo() {
        StubConfig.save();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        FullScreenActivity activity = open("005.png");
        // The write for item /1 throws, so the share fails partway through.
        shadowOf(activity.getContentResolver()).registerOutputStreamSupplier(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), () -> {
            throw new IllegalStateException("no space left");
        });

        activity.shareButton.performClick();
        // Captured right after the click so the wait watches the loading dialog rather than any
        // later dialog.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
    }
}
