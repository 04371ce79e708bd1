/*
 * When an AdController result arrives, opens PhotoCollageActivity with the chosen images and
 * closes the selection screen; the result string is not read.
 */
package app.collage.ui;

import android.content.Intent;

import com.camera.hdcamera.cameraforiphone14.collageutils.activities.PhotoCollageActivity;
import com.camera.hdcamera.cameraforiphone14.collageutils.activities.PhotoSelectActivity;

import app.ads.AdController;

import java.util.ArrayList;

// This class is a callback that opens the PhotoCollageActivity with the selected images.
public final class OpenCollageListener implements AdController.AdResultCallback {
    public final PhotoSelectActivity activity;
    public final ArrayList images;
    public OpenCollageListener(PhotoSelectActivity activity, ArrayList images) {
        this.activity = activity;
        this.images = images;
    }
    @Override
    public final void onResult(String str) {
        Intent intent = new Intent(activity, PhotoCollageActivity.class);
        // The raw ArrayList goes in through the Serializable overload of putExtra, so each element
        // must be serializable.
        intent.putExtra("imageList", images);
        activity.startActivity(intent);
        // finish after startActivity takes the selection screen off the back stack.
        activity.finish();
    }
}
