/*
 * Ad-result callback that, once the ad flow reports back, opens CameraCreationActivity from the
 * share screen's CreateListener; the result string is ignored.
 */
package app.camera.capture;

import android.content.Intent;

import com.syneno.livefacefiltersandeditor.CameraCreationActivity;
import com.syneno.livefacefiltersandeditor.CameraPhotoShareActivity;

import app.ads.AdController;

public final class CreateCameraCallback implements AdController.AdResultCallback {

    public final CameraPhotoShareActivity.CreateListener owner;

    public CreateCameraCallback(CameraPhotoShareActivity.CreateListener parent) {
        owner = parent;
    }

    @Override
    public final void onResult(String str) {
        // The intent is built with the application context of the listener's activity, and the
        // share screen itself stays open.
        owner.activity.startActivity(new Intent(owner.activity.getApplicationContext(), CameraCreationActivity.class));
    }
}
