package app.camera.ui;

import com.jalravex.ads.omoshiroilib.ui.CameraPreviewActivity;
import com.jalravex.ads.omoshiroilib.ui.module.RecordButton;

/**
 * The shutter's hold: starts a recording once it is held (the button shows its progress while
 * one runs) and stops it when the button lets go or its time is up.
 */
public class CaptureRecordListener implements RecordButton.RecordListener {
    public final CameraPreviewActivity activity;

    public CaptureRecordListener(CameraPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRecordStarted() {
        activity.hideSettingContent();
        CameraPreviewActivity.hideActionTip(activity);
        activity.recordButton.recording = activity.controller.startRecording();
    }

    @Override
    public void onRecordStopped() {
        activity.controller.stopRecording();
    }
}
