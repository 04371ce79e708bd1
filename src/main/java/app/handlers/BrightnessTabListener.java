package app.handlers;

import android.view.View;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.IphoneCam_ImageEditorActivity;

public final class BrightnessTabListener implements View.OnClickListener {
    public final IphoneCam_ImageEditorActivity activity;

    public BrightnessTabListener(IphoneCam_ImageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        IphoneCam_ImageEditorActivity editor = this.activity;
        // 8 is View.GONE and 0 is View.VISIBLE. Only the brightness panel is left showing, and the
        // title is set to match it.
        editor.tabPanel.setVisibility(8);
        editor.brightnessPanel.setVisibility(0);
        editor.contrastPanel.setVisibility(8);
        editor.saturationPanel.setVisibility(8);
        editor.titleText.setText("Brightness");
    }
}
