/*
 * Applies the preview's reports to the shared CameraPreviewActivity. A size change is written
 * straight into the activity's previewWidth and previewHeight fields. A touch first closes the
 * action tip and the settings content. It then either starts the countdown, when the touch toggle
 * is active, or moves the focus marker under the finger and asks the controller to focus.
 */
package media.camera.effect.core.ui;

import android.view.View;
import android.widget.ImageView;

import com.camera.hdcamera.cameraforiphone14.R;

import com.jalravex.ads.omoshiroilib.ui.CameraPreviewActivity;

import app.filter.util.FilterUtils;

/**
 * What the preview reports: its size, which a picture reads, and touches, which shoot in touch-shot mode and focus otherwise.
 */
public class PreviewEventListener {
    public final CameraPreviewActivity activity;

    public PreviewEventListener(CameraPreviewActivity activity) {
        this.activity = activity;
    }

    /** On the GL thread. */
    public void onPreviewSizeChanged(int width, int height) {
        activity.previewWidth = width;
        activity.previewHeight = height;
    }

    public void onPreviewTouched(float x, float y) {
        CameraPreviewActivity.hideActionTip(activity);
        activity.hideSettingContent();
        // Touch-shot mode returns here, so a touch that shoots neither moves the focus marker nor
        // focuses.
        if (activity.touchToggle.isActive()) {
            CameraPreviewActivity.startCountdown(activity);
            return;
        }
        ImageView focus = activity.focusAnimView;
        // The GL view's offset in its parent turns the touch into parent coordinates, and half the
        // marker's size centres it on the touch; for example, left 10, x 200 and a width of 80
        // give an X of 170.
        focus.setX(activity.glRootView.getLeft() + x - focus.getWidth() / 2f);
        focus.setY(activity.glRootView.getTop() + y - focus.getHeight() / 2f);
        FilterUtils.showWithAnimation(focus, activity, R.anim.fadeout, View.INVISIBLE);
        activity.controller.focus();
    }
}
