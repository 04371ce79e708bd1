/*
 * Toggles recording through the activity's controller, which holds a non-null recordingPath while
 * a recording runs. When the activity is not recordable, it only shows a message.
 */
package media.camera.effect.core.ui;

import android.view.View;

import com.camera.hdcamera.cameraforiphone14.R;

import com.jalravex.ads.omoshiroilib.ui.CameraPreviewActivity;

/**
 * The record button: starts a recording, or stops the one running; selected while recording.
 */
public class RecordClickListener implements View.OnClickListener {
    public final CameraPreviewActivity activity;

    public RecordClickListener(CameraPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!activity.recordable) {
            CameraPreviewActivity.showMessageOnUiThread(activity, activity.getString(R.string.effect_camera_no_recording));
            return;
        }
        if (activity.controller.recordingPath != null) {
            activity.controller.stopRecording();
        } else {
            activity.controller.startRecording();
        }
        // recordingPath is read again after the call, so the selected state follows what the
        // controller ended up with, not what was asked for.
        view.setSelected(activity.controller.recordingPath != null);
    }
}
