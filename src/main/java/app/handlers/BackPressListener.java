/*
 * Click listener that forwards a view click to the gallery activity's back handling.
 */
package app.handlers;

import android.view.View;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.IphoneCam_ProGalleryActivity;

// This class handles the back button click event
public final class BackPressListener implements View.OnClickListener {
    public final IphoneCam_ProGalleryActivity activity;

    @Override
    public final void onClick(View view) {
        // Calls onBackPressed, so the button behaves the same as the system back key does for this
        // activity.
        this.activity.onBackPressed();
    }

    public BackPressListener(IphoneCam_ProGalleryActivity activity) {
        this.activity = activity;
    }
}
