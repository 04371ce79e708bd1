package app.camera.capture;

import android.app.Activity;
import android.content.Intent;

import app.ads.AdController.AdResultCallback;

import com.syneno.livefacefiltersandeditor.MainCameraActivity2;
import com.syneno.livefacefiltersandeditor.MainCameraScreenActivity;

import java.util.Date;

/**
 * Opens the same MainCameraActivity2 as OpenCameraCallback, but sets gradientModeSelected instead
 * of cameraModeSelected. The flags are all that distinguish the two paths.
 */
public final class OpenCameraFromScreenCallback implements AdResultCallback {
    public final MainCameraScreenActivity.AltCameraClickListener activity;

    public OpenCameraFromScreenCallback(MainCameraScreenActivity.AltCameraClickListener activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(String res) {
        MainCameraScreenActivity.AltCameraClickListener listener = this.activity;
        new Date();
        MainCameraScreenActivity.fourthModeSelected = false;
        MainCameraScreenActivity.liveFilterModeSelected = false;
        MainCameraScreenActivity.gradientModeSelected = true;
        MainCameraScreenActivity.cameraModeSelected = false;
        Activity activity = listener.owner;
        activity.startActivity(new Intent(activity.getApplicationContext(), MainCameraActivity2.class));
    }
}
