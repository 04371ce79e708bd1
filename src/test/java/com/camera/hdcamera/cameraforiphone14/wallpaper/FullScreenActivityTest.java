/*
 * Runs FullScreenActivity against the server from WallpaperServerRule, loading "004.png" by name.
 * grantAfterAsking answers the activity's latest permission request with a grant. The first test
 * saves into the Pictures/Iphone14_Wallpapers folder, sets both wallpapers with one click, and
 * shares through a chooser. The second makes the MediaStore output stream throw, so sharing must
 * close its progress dialog and show a toast. Each step waits with waitFor for a result that
 * appears after the activity's own work.
 */
package com.camera.hdcamera.cameraforiphone14.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.WallpaperServerRule.waitFor;

import android.app.WallpaperManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import testsupport.StubConfig;
import testsupport.WallpaperServerRule;

/** The older viewer, started directly with the extra it reads. */
@RunWith(RobolectricTestRunner.class)
public class FullScreenActivityTest {
    @Rule
    public WallpaperServerRule server = new WallpaperServerRule();

    /**
     * Clears the queued started activities so the later getNextStartedActivity sees only what
     * follows the grant; a result of 0 is PackageManager.PERMISSION_GRANTED.
     */
    static void grantAfterAsking(FullScreenActivity activity) {
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        shadowOf(activity).clearNextStartedActivities();
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0});
    }

    @Test
    public void loadsTheWallpaperThenSavesSetsAndSharesIt() {
        StubConfig.save();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullScreenActivity.class).putExtra("image_name", "004.png");
        FullScreenActivity activity = Robolectric.buildActivity(FullScreenActivity.class, intent).setup().get();
        // Waits until both the options are shown and the image is set, since saving and setting
        // need the loaded picture.
        waitFor(() -> activity.optionsLayout.getVisibility() == View.VISIBLE && activity.imageView.getDrawable() != null);

        activity.saveButton.performClick();
        grantAfterAsking(activity);
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Iphone14_Wallpapers");
        // folder.list() is null until the folder exists, hence the check before reading the
        // length.
        waitFor(() -> folder.list() != null && folder.list().length == 1);

        // A single click sets both the system and lock wallpapers, with no dialog to choose
        // between them.
        activity.setButton.performClick();
        WallpaperManager manager = WallpaperManager.getInstance(activity);
        assertNotNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertNotNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK));

        activity.shareButton.performClick();
        grantAfterAsking(activity);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void aShareTheMediaStoreCannotTakeClosesTheDialogAndSaysSo() {
        StubConfig.save();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullScreenActivity.class).putExtra("image_name", "004.png");
        FullScreenActivity activity = Robolectric.buildActivity(FullScreenActivity.class, intent).setup().get();
        waitFor(() -> activity.imageView.getDrawable() != null);
        // The stream for item /1 of the images table is the one the share's insert is expected to
        // open, and any write to it throws.
        shadowOf(activity.getContentResolver()).registerOutputStreamSupplier(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), () -> {
            throw new IllegalStateException("no space left");
        });

        activity.shareButton.performClick();
        grantAfterAsking(activity);
        // Waits for the progress dialog to close before reading the toast.
        waitFor(() -> !activity.progressDialog.isShowing());
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
    }
}
