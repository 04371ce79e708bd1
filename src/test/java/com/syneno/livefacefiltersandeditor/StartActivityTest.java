/*
 * Covers the start screen's entries: picking an image and cropping it into the editor, the
 * creations and collage tiles, and the settings prompt after a denied storage permission. The pick
 * test runs the whole chain of chooser, content URI, crop screen and editor, with real image
 * decoding under native graphics mode.
 */
package com.syneno.livefacefiltersandeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;

import androidx.appcompat.app.AlertDialog;

import com.camera.hdcamera.cameraforiphone14.R;
import com.camera.hdcamera.cameraforiphone14.collageutils.activities.PhotoSelectActivity;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;

import app.camera.capture.storage.FileHelper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartActivityTest {

    @Test
    public void aPickedImageIsCroppedAndOpenedInTheEditor() throws Exception {
        // Device.savedPhotos is called before the screen starts, and its returned folder is not
        // used here.
        Device.savedPhotos();
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        activity.findViewById(R.id.editor).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        Intent chooser = pick.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_PICK, chooser.getAction());
        assertEquals("image/*", chooser.getType());

        // A 400×200 blue PNG is registered behind a media content URI, so reading the picked URI
        // through the ContentResolver returns these bytes.
        Bitmap picked = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        picked.eraseColor(Color.BLUE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picked.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/media/7");
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
        // Glide decodes the copy in the background before the crop starts; the permission requests
        // made on start are skipped.
        ShadowActivity.IntentForResult[] crop = new ShadowActivity.IntentForResult[1];
        // Each check drains every for-result start recorded so far and keeps the last one with
        // UCrop.REQUEST_CROP. The condition holds once any crop request has appeared.
        Device.await(() -> {
            for (ShadowActivity.IntentForResult next; (next = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
                crop[0] = next.requestCode == UCrop.REQUEST_CROP ? next : crop[0];
            }
            return crop[0] != null;
        });
        assertEquals(UCropActivity.class.getName(), crop[0].intent.getComponent().getClassName());

        // The crop screen: drag the frame's right edge to the middle and press Done.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop[0].intent).setup().get();
        UCropActivity.CropView frame = cropper.cropView;
        // The frame is laid out at 400×200 to match the picked image. Pulling the corner at (400,
        // 200) to x 200 halves the width, which is why the cropped file must be 200 pixels wide.
        frame.layout(0, 0, 400, 200);
        dispatch(frame, MotionEvent.ACTION_DOWN, 400, 200);
        dispatch(frame, MotionEvent.ACTION_MOVE, 200, 200);
        dispatch(frame, MotionEvent.ACTION_UP, 200, 200);
        cropper.crop();
        shadowOf(activity).receiveResult(crop[0].intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        Intent editor = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PhotoFilterEditorActivity.class.getName(), editor.getComponent().getClassName());
        File cropped = new File(FileHelper.saveDirectory, editor.getStringExtra("img"));
        assertEquals(200, BitmapFactory.decodeFile(cropped.getPath()).getWidth());
        // An editor built on the cropped file must also decode it to an imageWidth of 200.
        PhotoFilterEditorActivity opened = Robolectric.buildActivity(PhotoFilterEditorActivity.class, editor).setup().get();
        Device.await(() -> opened.sourceBitmap != null);
        assertEquals(200, opened.imageWidth);
    }

    /**
     * Coordinates are relative to the target view. The event comes from MotionEvent's pool, so it
     * is recycled after dispatch.
     */
    private static void dispatch(android.view.View view, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void theCreationTileOpensMyCreations() {
        Device.savedPhotos();
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();

        // The creations tile must start MyPhotoCreationActivity as a plain start, not for a
        // result.
        activity.findViewById(R.id.creation).performClick();

        assertEquals(MyPhotoCreationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theCollageTileOpensThePickerForOneToTenPictures() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();

        activity.findViewById(R.id.collage).performClick();

        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoSelectActivity.class.getName(), picker.getComponent().getClassName());
        // The picker must be limited to between 1 and 10 pictures through its extras. The default
        // of 0 makes a missing extra fail both checks.
        assertEquals(10, picker.getIntExtra("KEY_LIMIT_MAX_IMAGE", 0));
        assertEquals(1, picker.getIntExtra("KEY_LIMIT_MIN_IMAGE", 0));
    }

    @Test
    public void aDeniedStoragePermissionOffersTheAppSettings() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();

        // Request code 111 with a denied WRITE_EXTERNAL_STORAGE result must raise an AlertDialog.
        activity.onRequestPermissionsResult(111, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Its positive button must open the app's details page in system settings, addressed by a
        // "package:<name>" URI.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
    }
}
