/*
 * Same capture flow as CaptureClickListener, but for MainCameraActivity2. Face mode hands the
 * picture to SecondPictureSaveCallback and hides the loading view after 2000 ms with
 * HideOverlayRunnable. Otherwise the legacy camera either captures at once or first autofocuses
 * through SecondFocusCallback.
 */
package app.camera.capture;

import android.hardware.Camera;
import android.os.Handler;
import android.view.View;

import com.syneno.livefacefiltersandeditor.MainCameraActivity2;

public final class SecondCaptureClickListener implements View.OnClickListener {
    public final MainCameraActivity2 activity;

    public SecondCaptureClickListener(MainCameraActivity2 activity) {
        this.activity = activity;
    }


   @Override
    public final void onClick(View view) {
        if (activity.faceModeView.getVisibility() == View.VISIBLE) {
            activity.loadingView.setVisibility(View.VISIBLE);
            activity.cameraSource.takePicture(null, new SecondPictureSaveCallback(activity));
            new Handler().postDelayed(new HideOverlayRunnable(activity), 2000);
        } else {
            activity.loadingView.setVisibility(View.VISIBLE);
            // Continuous-picture mode skips the autofocus pass.
            if (activity.cameraView.camera.getParameters().getFocusMode().equals(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                activity.captureImage();
            } else
                activity.cameraView.camera.autoFocus(new SecondFocusCallback(activity));
        }
    }
}
