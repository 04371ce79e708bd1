/*
 * Ad result callback for the blender entry on MainCameraScreenActivity. Ignoring the result
 * string, it leaves cameraModeSelected as the only true one of the four static mode flags and
 * opens MainCameraActivity2 from the listener's owner.
 */
package app.camera.capture;

import android.app.Activity;
import android.content.Intent;

import app.ads.AdController.AdResultCallback;

import com.syneno.livefacefiltersandeditor.MainCameraActivity2;
import com.syneno.livefacefiltersandeditor.MainCameraScreenActivity;

public final class OpenCameraCallback implements AdResultCallback {
    public final MainCameraScreenActivity.BlenderClickListener listener;

    public OpenCameraCallback(MainCameraScreenActivity.BlenderClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onResult(String res) {
        // Unlike the creation path, fourthModeSelected is reset here as well.
        MainCameraScreenActivity.fourthModeSelected = false;
        MainCameraScreenActivity.liveFilterModeSelected = false;
        MainCameraScreenActivity.gradientModeSelected = false;
        MainCameraScreenActivity.cameraModeSelected = true;
        Activity activity = listener.owner;
        activity.startActivity(new Intent(activity.getApplicationContext(), MainCameraActivity2.class));
    }
}
