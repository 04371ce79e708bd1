/*
 * Click handler for the image editor's brightness tab: it hides the tab panel and the contrast and
 * saturation panels, shows the brightness panel and sets the title.
 */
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
        // Only the brightness panel is left showing, and the
        // title is set to match it.
        activity.tabPanel.setVisibility(View.GONE);
        // ShowPanelListener undoes this: it shows tabPanel again and hides the panel that holds
        // its Done button.
        activity.brightnessPanel.setVisibility(View.VISIBLE);
        activity.contrastPanel.setVisibility(View.GONE);
        activity.saturationPanel.setVisibility(View.GONE);
        activity.titleText.setText("Brightness");
    }
}
