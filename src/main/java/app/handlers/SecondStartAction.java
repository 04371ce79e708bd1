package app.handlers;

import android.app.Activity;
import android.content.Intent;

import app.ads.AdController;
import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.SecondActivity;
import com.syneno.livefacefiltersandeditor.StartActivity;

import java.util.Objects;

/**
 * The ad result string is ignored; StartActivity opens whatever the ad outcome was.
 */
public final class SecondStartAction implements AdController.AdResultCallback {
    public final SecondActivity activity;

    public SecondStartAction(SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(String result) {
        Activity host = this.activity;
        Objects.requireNonNull(host);
        host.startActivity(new Intent(host, StartActivity.class));
    }
}
