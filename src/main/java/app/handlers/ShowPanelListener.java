package app.handlers;

import android.view.View;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.IphoneCam_ImageEditorActivity;

public final class ShowPanelListener implements View.OnClickListener {
    public final IphoneCam_ImageEditorActivity activity;

    public ShowPanelListener(IphoneCam_ImageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Re-shows the tab panel without hiding the brightness, contrast or saturation panels.
        activity.tabPanel.setVisibility(0);
    }
}
