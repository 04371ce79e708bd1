/*
 * Forwards the tapped filter type to the controller, which queues a GL task that builds the filter
 * and puts it in the group's last slot.
 */
package media.camera.effect.core.ui;

import com.jalravex.ads.omoshiroilib.ui.CameraPreviewActivity;

import app.photo.editor.gl.filter.type.FilterType;

/**
 * The filter list's choice goes to the preview.
 */
public class FilterSelectListener {
    public final CameraPreviewActivity activity;

    public FilterSelectListener(CameraPreviewActivity activity) {
        this.activity = activity;
    }

    public void onFilterSelected(FilterType type) {
        activity.controller.setFilter(type);
    }
}
