/*
 * Hides MainCameraActivity's loading view with GONE; CaptureClickListener posts it 2000 ms after
 * requesting a face-mode picture.
 */
package app.camera.capture;

import android.view.View;

import com.syneno.livefacefiltersandeditor.MainCameraActivity;

public class HideViewRunnable implements Runnable {
    public final MainCameraActivity activity;

    public HideViewRunnable(MainCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.loadingView.setVisibility(View.GONE);
    }
}
