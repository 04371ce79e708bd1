/*
 * Ad-result callback on the start screen that opens the collage PhotoSelectActivity and asks for
 * between one and ten images.
 */
package app.camera.capture;

import android.content.Intent;

import com.camera.hdcamera.cameraforiphone14.collageutils.activities.PhotoSelectActivity;
import com.syneno.livefacefiltersandeditor.StartActivity;

import app.ads.AdController;

public final class PhotoSelectCallback implements AdController.AdResultCallback {

    public final StartActivity activity;

    public PhotoSelectCallback(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(String str) {
        Intent intent = new Intent(activity, PhotoSelectActivity.class);
        // The limits travel as intent extras under these keys, so the picker activity must read
        // the same key names.
        intent.putExtra("KEY_LIMIT_MAX_IMAGE", 10);
        intent.putExtra("KEY_LIMIT_MIN_IMAGE", 1);
        activity.startActivity(intent);
    }
}
