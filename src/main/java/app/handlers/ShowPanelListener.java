/*
 * Done-button handler in the image editor that goes back to the tab strip: it shows tabPanel,
 * hides the button's parent panel and restores the filters title.
 */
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
        activity.tabPanel.setVisibility(View.VISIBLE);
        // The Done button sits in the panel that is showing.
        ((View) view.getParent()).setVisibility(View.GONE);
        // The title here comes from a string resource, while the tab listeners set literal titles.
        activity.titleText.setText(R.string.image_editor_filters);
    }
}
