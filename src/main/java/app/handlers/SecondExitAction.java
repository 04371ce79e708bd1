/*
 * Ad-result callback that exits: it sets the static AppOpenManager.exitRequested flag, then
 * finishes SecondActivity and the activities below it that share its affinity.
 */
package app.handlers;

import app.ads.AdController;
import com.camera.hdcamera.cameraforiphone14.ComboAdsUtils.AppOpenManager;
import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.SecondActivity;

public final class SecondExitAction implements AdController.AdResultCallback {
    public final SecondActivity activity;

    public SecondExitAction(SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(String result) {
        // The flag is set first, so it is already true while those activities close.
        AppOpenManager.exitRequested = true;
        activity.finishAffinity();
    }
}
