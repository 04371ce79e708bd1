/*
 * Tests the pro camera activity without a device camera. Before each test the stub configuration
 * is stored, the media player is given fake media info, CAMERA is granted and the activity is set
 * up. recordSnapshots swaps the activity's camera field for a RecordingCameraView that counts
 * snapshot requests. The tests move the main looper's clock with idle to step through the timer
 * countdown, the torch delay and the filter name hiding again. A picture is handed to the layout's
 * camera view with deliverPicture, and savedPicture waits until the save thread has written it
 * into the icamera folder.
 */
package com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.camera.hdcamera.cameraforiphone14.R;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.RecordingCameraView;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Preview;
import com.otaliastudios.cameraview.filter.Filters;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import testsupport.StubConfig;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IphoneCam_ProCameraActivityTest {
    /**
     * The controller is kept so tests can pause and resume the same activity.
     */
    ActivityController<IphoneCam_ProCameraActivity> controller;
    IphoneCam_ProCameraActivity activity;

    @Before
    public void start() {
        StubConfig.save();
        // The placeholder shutter sound: Robolectric plays no media, it only tracks the player's state.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(100, 0));
        Application app = RuntimeEnvironment.getApplication();
        // The permission is granted before the build, so the activity does not ask for it during
        // setup.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        controller = Robolectric.buildActivity(IphoneCam_ProCameraActivity.class).setup();
        activity = controller.get();
    }

    /**
     * idleFor moves the fake clock forward by millis and runs every task due by then; 0 runs only
     * what is already due.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Replaces the camera view's device side with one that records snapshot requests. */
    RecordingCameraView recordSnapshots() {
        // Only the activity's field is replaced; the view in the layout stays, which is why
        // pictures are delivered through R.id.camera.
        RecordingCameraView camera = new RecordingCameraView(activity);
        // The current flash mode is copied over, so flash taps continue from the same state.
        camera.setFlash(activity.cameraView.getFlash());
        activity.cameraView = camera;
        return camera;
    }

    static byte[] jpeg(int width, int height) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A blank bitmap encoded as JPEG at quality 90; the bytes are compared with the saved file
        // later.
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /** Waits for the save thread, then runs the thumbnail update it posts. */
    File savedPicture() throws InterruptedException {
        File folder = IphoneCam_ProCameraActivity.icameraFolder();
        // The loop polls up to 200 times with 10 ms sleeps, about two seconds, until the posted
        // thumbnail update sets an animation. Each round runs the looper so that the update can
        // run.
        for (int i = 0; i < 200 && activity.ivThumbnail.getAnimation() == null; i++) {
            Thread.sleep(10);
            idle(0);
        }
        File[] files = folder.listFiles();
        // Exactly one file must be in the folder after the save.
        assertEquals(1, files.length);
        return files[0];
    }

    @Test
    public void opensWithGlPreviewControlsAndTheFilterStrip() {
        CameraView camera = activity.findViewById(R.id.camera);
        assertEquals(Preview.GL_SURFACE, camera.getPreview());
        RecyclerView strip = activity.findViewById(R.id.rv_filters);
        assertEquals(Filters.values().length, strip.getAdapter().getItemCount());
        for (int id : new int[]{R.id.iv_shutter, R.id.tv_flash, R.id.iv_timer, R.id.iv_setting, R.id.iv_thumbnail}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
    }

    @Test
    public void selfTimerCountsDownUntouchableThenShootsWithTorchAndRestoresFlash() throws Exception {
        RecordingCameraView camera = recordSnapshots();
        // Two taps from the starting mode give ON; one tap gives AUTO, as the next test shows.
        activity.tvFlash.performClick();
        activity.tvFlash.performClick();
        assertEquals(Flash.ON, camera.getFlash());
        // The timer panel opens, and picking 3 seconds closes it.
        activity.ivTimer.performClick();
        assertEquals(View.VISIBLE, activity.timerLayout.getVisibility());
        activity.findViewById(R.id.timer_3).performClick();
        assertEquals(View.GONE, activity.timerLayout.getVisibility());

        // Frames run only as the clock moves, so the countdown's fade animation does not run the clock on.
        ShadowChoreographer.setPaused(true);
        activity.findViewById(R.id.iv_shutter).performClick();
        // During the countdown the window ignores touches.
        int flags = activity.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < 3; i++) {
            // The first read, taken at once, shows 3, and each read one second later shows the
            // next number, so the three reads together give "321".
            idle(i == 0 ? 0 : 1000);
            shown.append(activity.tvCountdown.getText());
        }
        assertEquals("321", shown.toString());
        assertEquals(0, camera.snapshots);

        // After the fourth second the countdown clears, touches work again and the torch is lit
        // before the shot.
        idle(1000);
        assertEquals("", activity.tvCountdown.getText().toString());
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        assertEquals(Flash.TORCH, camera.getFlash());
        // The snapshot is requested 500 ms after the torch goes on, and the shutter sound starts
        // because sound is on by default.
        idle(500);
        assertEquals(1, camera.snapshots);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(activity.shutterSound).getState());

        byte[] picture = jpeg(8, 8);
        // Handing the picture to the layout's camera view restores the flash to ON, and the save
        // thread then writes exactly these bytes.
        RecordingCameraView.deliverPicture(activity.findViewById(R.id.camera), picture);
        assertEquals(Flash.ON, camera.getFlash());
        File saved = savedPicture();
        assertArrayEquals(picture, Files.readAllBytes(saved.toPath()));
        assertNotNull(activity.ivThumbnail.getDrawable());
    }

    @Test
    public void shutterWithAutoFlashAndSoundOffShootsAfterTheTorch() {
        RecordingCameraView camera = recordSnapshots();
        // One flash tap selects AUTO; the settings panel is then opened and the sound checkbox
        // switched off.
        activity.tvFlash.performClick();
        activity.ivSetting.performClick();
        activity.findViewById(R.id.cb_sound).performClick();

        activity.findViewById(R.id.iv_shutter).performClick();
        // AUTO also lights the torch first, and no snapshot is taken until 500 ms later.
        assertEquals(Flash.TORCH, camera.getFlash());
        assertEquals(0, camera.snapshots);
        idle(500);
        assertEquals(1, camera.snapshots);
        // With sound off the player stays PREPARED and is never started.
        assertEquals(ShadowMediaPlayer.State.PREPARED, shadowOf(activity.shutterSound).getState());
        RecordingCameraView.deliverPicture(activity.findViewById(R.id.camera), jpeg(8, 8));
        assertEquals(Flash.AUTO, camera.getFlash());
    }

    @Test
    public void theThumbnailOpensTheGallery() {
        activity.ivThumbnail.performClick();
        // The thumbnail's click effect is posted, so the looper runs before the started intent is
        // read.
        idle(0);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(IphoneCam_ProGalleryActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void theThumbnailShowsTheNewestPhoto() throws Exception {
        File folder = IphoneCam_ProCameraActivity.icameraFolder();
        folder.mkdirs();
        File newer = new File(folder, "a.jpg");
        Files.write(newer.toPath(), jpeg(16, 4));
        File older = new File(folder, "b.jpg");
        Files.write(older.toPath(), jpeg(4, 16));
        // The older file is moved 60 s back. The thumbnail must show the newer one, and it is told
        // apart by its 16 px width against the older file's 4 px.
        older.setLastModified(newer.lastModified() - 60000);

        // Pausing and resuming reloads the thumbnail from the folder.
        controller.pause().resume();
        assertEquals(16, activity.ivThumbnail.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void pickingAFilterSetsItOnTheCameraAndShowsItsNameBriefly() {
        RecyclerView strip = activity.findViewById(R.id.rv_filters);
        // An explicit 1080x150 measure and layout make the RecyclerView create rows without a
        // window layout pass.
        strip.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.EXACTLY));
        strip.layout(0, 0, 1080, 150);
        View row = strip.getChildAt(2);
        // Each row is a TextView holding the filter's enum name, and position 2 is
        // BLACK_AND_WHITE.
        assertEquals("BLACK_AND_WHITE", ((TextView) row).getText().toString());

        row.performClick();
        // Classes are compared because newInstance builds a new filter object on each call.
        assertEquals(Filters.BLACK_AND_WHITE.newInstance().getClass(), activity.cameraView.getFilter().getClass());
        assertEquals("BLACK_AND_WHITE", activity.toastView.getText().toString());
        assertEquals(View.VISIBLE, activity.toastView.getVisibility());
        // The filter name is hidden again within 1300 ms.
        idle(1300);
        assertEquals(View.GONE, activity.toastView.getVisibility());
    }

    @Test
    public void settingsAndTimerPanelsOpenAndCloseEachOther() {
        activity.ivSetting.performClick();
        idle(0);
        assertEquals(View.VISIBLE, activity.settingsLayout.getVisibility());
        // An open settings panel darkens the top bar to 0x66000000; closing the panels makes it
        // transparent again.
        assertEquals(0x66000000, ((ColorDrawable) activity.topLayout.getBackground()).getColor());

        // Opening the timer panel closes settings and switches the timer icon to timer_on; a
        // second tap closes it.
        activity.ivTimer.performClick();
        assertEquals(View.GONE, activity.settingsLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.timerLayout.getVisibility());
        assertEquals(R.drawable.timer_on, shadowOf(activity.ivTimer.getDrawable()).getCreatedFromResId());

        activity.ivTimer.performClick();
        assertEquals(View.GONE, activity.timerLayout.getVisibility());
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) activity.topLayout.getBackground()).getColor());
    }

    @Test
    public void deniedPermissionLeadsToTheAppSettingsAndIsAskedAgainOnReturn() {
        // A denied CAMERA result under request code 101 is fed straight to the activity, which
        // then shows a dialog.
        activity.onRequestPermissionsResult(101, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button opens the system app-details settings for this package.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());

        // The permission is still denied when the user returns, so resume asks for CAMERA again.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        controller.pause().resume();
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }
}
