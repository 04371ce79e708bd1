/*
 * Ad result callback for the gradient entry on MainCameraScreenActivity; the result string is not
 * read.
 */
package app.camera.capture;

import android.app.Activity;
import android.content.Intent;

import app.ads.AdController.AdResultCallback;

import com.syneno.livefacefiltersandeditor.MainCameraActivity2;
import com.syneno.livefacefiltersandeditor.MainCameraScreenActivity;

/**
 * Opens the same MainCameraActivity2 as OpenCameraCallback, but sets gradientModeSelected instead
 * of cameraModeSelected. The flags are all that distinguish the two paths.
 */
public final class OpenCameraFromScreenCallback implements AdResultCallback {
    public final MainCameraScreenActivity.GradientClickListener listener;

    public OpenCameraFromScreenCallback(MainCameraScreenActivity.GradientClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onResult(String res) {
        // All four static flags are written, so any mode left set by an earlier visit is cleared
        // before MainCameraActivity2 opens.
        MainCameraScreenActivity.fourthModeSelected = false;
        MainCameraScreenActivity.liveFilterModeSelected = false;
        MainCameraScreenActivity.gradientModeSelected = true;
        MainCameraScreenActivity.cameraModeSelected = false;
        // The listener's owner activity launches the screen, since the callback holds no context
        // itself.
        Activity activity = listener.owner;
        activity.startActivity(new Intent(activity.getApplicationContext(), MainCameraActivity2.class));
    }
}
