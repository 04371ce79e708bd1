package media.camera.effect.core.ui;

import android.widget.Toast;

import com.jalravex.ads.omoshiroilib.ui.CameraPreviewActivity;

/**
 * Shows a message of the camera screen; run on the UI thread.
 */
public class MessageRunnable implements Runnable {
    public final CameraPreviewActivity activity;
    public final String message;

    public MessageRunnable(CameraPreviewActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
