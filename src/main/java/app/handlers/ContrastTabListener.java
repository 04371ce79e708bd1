package app.handlers;

import android.view.View;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.IphoneCam_ImageEditorActivity;

public final class ContrastTabListener implements View.OnClickListener {
    public final IphoneCam_ImageEditorActivity activity;

    public ContrastTabListener(IphoneCam_ImageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Only the contrast panel is left showing, and the
        // title is set to match it.
        activity.tabPanel.setVisibility(View.GONE);
        activity.brightnessPanel.setVisibility(View.GONE);
        activity.contrastPanel.setVisibility(View.VISIBLE);
        activity.saturationPanel.setVisibility(View.GONE);
        activity.titleText.setText("Contrast");
    }
}
