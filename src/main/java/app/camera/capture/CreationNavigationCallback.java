/*
 * Ad result callback for the creation entry on MainCameraScreenActivity. The result string is
 * never read, so every ad outcome switches the shared mode flags to camera mode and opens
 * CameraCreationActivity.
 */
package app.camera.capture;

import android.app.Activity;
import android.content.Intent;

import app.ads.AdController.AdResultCallback;

import com.syneno.livefacefiltersandeditor.CameraCreationActivity;
import com.syneno.livefacefiltersandeditor.MainCameraScreenActivity;

public final class CreationNavigationCallback implements AdResultCallback {
    public final MainCameraScreenActivity.CreationClickListener listener;

    public CreationNavigationCallback(MainCameraScreenActivity.CreationClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onResult(String res) {
        // The flags are static, so they persist for later readers. fourthModeSelected is left
        // unchanged here.
        MainCameraScreenActivity.liveFilterModeSelected = false;
        MainCameraScreenActivity.gradientModeSelected = false;
        MainCameraScreenActivity.cameraModeSelected = true;
        // The launch goes through the listener's owner activity, since this callback holds no
        // context of its own.
        Activity activity = listener.owner;
        activity.startActivity(new Intent(activity.getApplicationContext(), CameraCreationActivity.class));
    }
}
