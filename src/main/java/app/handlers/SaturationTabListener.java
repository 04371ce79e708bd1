/*
 * Click handler for the image editor's saturation tab: it hides the tab panel and the brightness
 * and contrast panels, shows the saturation panel and sets the title.
 */
package app.handlers;

import android.view.View;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.IphoneCam_ImageEditorActivity;

public final class SaturationTabListener implements View.OnClickListener {
    public final IphoneCam_ImageEditorActivity activity;

    public SaturationTabListener(IphoneCam_ImageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Only the saturation panel is left showing, and the
        // title is set to match it.
        activity.tabPanel.setVisibility(View.GONE);
        // Each of the four panels is set explicitly, so the result does not depend on which panel
        // was open before.
        activity.brightnessPanel.setVisibility(View.GONE);
        activity.contrastPanel.setVisibility(View.GONE);
        activity.saturationPanel.setVisibility(View.VISIBLE);
        activity.titleText.setText("Saturation");
    }
}
