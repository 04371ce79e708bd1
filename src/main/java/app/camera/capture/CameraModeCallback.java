/*
 * Ad-result callback for the live-filter choice. When the ad flow reports back, it sets the static
 * mode flags on the camera screen so that only live-filter mode is on. It then launches the second
 * camera activity from the activity held by the owning click listener.
 */
package app.camera.capture;

import android.content.Intent;

import com.syneno.livefacefiltersandeditor.MainCameraActivity2;
import com.syneno.livefacefiltersandeditor.MainCameraScreenActivity;

import app.ads.AdController;

public final class CameraModeCallback implements AdController.AdResultCallback {
    public final MainCameraScreenActivity.LiveFilterClickListener owner;

    @Override // app.ads.AdController.AdResultCallback
    public final void onResult(String str) {
        // Exactly one of the four static flags ends up true, so the modes never overlap after this
        // call.
        MainCameraScreenActivity.cameraModeSelected = false;
        MainCameraScreenActivity.liveFilterModeSelected = true;
        MainCameraScreenActivity.gradientModeSelected = false;
        MainCameraScreenActivity.fourthModeSelected = false;
        owner.activity.startActivity(new Intent(owner.activity.getApplicationContext(), MainCameraActivity2.class));
    }

    public CameraModeCallback(MainCameraScreenActivity.LiveFilterClickListener listener) {
        this.owner = listener;
    }
}
