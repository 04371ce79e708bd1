package media.camera.effect.core.ui;

import android.content.Intent;

import com.jalravex.ads.omoshiroilib.ui.CameraPreviewActivity;
import com.jalravex.ads.omoshiroilib.ui.DecorateActivity;

/**
 * What the controller reports from the GL thread: errors as a message, a finished recording by opening it in DecorateActivity.
 */
public class ControllerEventListener {
    public final CameraPreviewActivity activity;

    public ControllerEventListener(CameraPreviewActivity activity) {
        this.activity = activity;
    }

    public void onCameraError(String message) {
        CameraPreviewActivity.showMessageOnUiThread(activity, message);
    }

    public void onRecordFinished(final String path) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(activity, DecorateActivity.class);
                intent.putExtra("saved_media_file", path);
                intent.putExtra("saved_media_type", 2);
                activity.startActivity(intent);
            }
        });
    }
}
