/*
 * Starts a photo capture on MainCameraActivity, showing the loading view first. In face mode the
 * vision CameraSource takes the picture for PictureSaveCallback, and HideViewRunnable hides the
 * loading view 2000 ms later; otherwise the legacy camera path below is used.
 */
package app.camera.capture;

import android.hardware.Camera;
import android.os.Handler;
import android.view.View;

import com.syneno.livefacefiltersandeditor.MainCameraActivity;

public final class CaptureClickListener implements View.OnClickListener {
    public final MainCameraActivity activity;

    public CaptureClickListener(MainCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.faceModeView.getVisibility() == View.VISIBLE) {
            activity.loadingView.setVisibility(View.VISIBLE);
            activity.cameraSource.takePicture(null, new PictureSaveCallback(activity));
            new Handler().postDelayed(new HideViewRunnable(activity), 2000);
        } else {
            activity.loadingView.setVisibility(View.VISIBLE);
            // Continuous-picture focus needs no extra pass, so capture runs at once; any other
            // mode captures from FocusCallback after autofocus.
            if (activity.cameraView.camera.getParameters().getFocusMode().equals(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                activity.captureImage();
            } else
                activity.cameraView.camera.autoFocus(new FocusCallback(activity));
        }
    }
}
