package app.handlers;

import android.view.View;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.IphoneCam_ImageEditorActivity;
import com.camera.hdcamera.cameraforiphone14.R;

public final class ShowPanelListener implements View.OnClickListener {
    public final IphoneCam_ImageEditorActivity activity;

    public ShowPanelListener(IphoneCam_ImageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.tabPanel.setVisibility(0);
        // The Done button sits in the panel that is showing.
        ((View) view.getParent()).setVisibility(8);
        activity.titleText.setText(R.string.image_editor_filters);
    }
}
