/*
 * Hides MainCameraActivity2's loading view with GONE; SecondCaptureClickListener posts it 2000 ms
 * after requesting a face-mode picture.
 */
package app.camera.capture;

import android.view.View;

import com.syneno.livefacefiltersandeditor.MainCameraActivity2;

public final class HideOverlayRunnable implements Runnable {
    public final MainCameraActivity2 activity;

    public HideOverlayRunnable(MainCameraActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.loadingView.setVisibility(View.GONE);
    }


}
