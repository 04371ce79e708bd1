package app.handlers;

import android.app.Activity;
import android.content.Intent;

import app.ads.AdController;
import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.IphoneCam_ProCameraActivity;
import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.SecondActivity;

import java.util.Objects;

/**
 * The ad result string is ignored. The camera screen replaces SecondActivity on the back stack.
 */
public final class SecondProCameraAction implements AdController.AdResultCallback {
    public final SecondActivity activity;

    public SecondProCameraAction(SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(String result) {
        Activity host = this.activity;
        Objects.requireNonNull(host);
        host.startActivity(new Intent(host, IphoneCam_ProCameraActivity.class));
        // Finishing the host means Back from the camera screen does not return to SecondActivity.
        host.finish();
    }
}
