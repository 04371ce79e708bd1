/*
 * Ad-result callback that starts the imported StartActivity class with SecondActivity as context.
 * The result string is ignored, and SecondActivity stays open beneath the new screen.
 */
package app.handlers;

import android.content.Intent;

import app.ads.AdController;
import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.SecondActivity;
import com.syneno.livefacefiltersandeditor.StartActivity;

public final class SecondStartAction implements AdController.AdResultCallback {
    public final SecondActivity activity;

    public SecondStartAction(SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(String result) {
        activity.startActivity(new Intent(activity, StartActivity.class));
    }
}
