/*
 * Ad-result callback that opens the gallery screen from the camera activity, which it reaches
 * through the gallery click listener it holds.
 */
package app.handlers;

import android.content.Intent;

import app.ads.AdController;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.IphoneCam_ProCameraActivity;
import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.IphoneCam_ProGalleryActivity;

public final class GalleryOpener implements AdController.AdResultCallback {
    public final IphoneCam_ProCameraActivity.GalleryClickListener target;

    public GalleryOpener(IphoneCam_ProCameraActivity.GalleryClickListener target) {
        this.target = target;
    }

    @Override
    public final void onResult(String adName) {
        target.activity.startActivity(new Intent(target.activity, IphoneCam_ProGalleryActivity.class));
    }
}
