/*
 * Switches the collage screen to the tapped layout while keeping photos already placed. It copies
 * each non-empty layer name of the current layout into the activity's imagePaths by index, then
 * fills the empty layers of the new layout from those paths. Finally it moves the selected flag to
 * the new layout, refreshes the layout list and calls applyLayout. A null callback makes taps do
 * nothing.
 */
package collage.adapter;

import android.view.View;

import com.camera.hdcamera.cameraforiphone14.collageutils.activities.PhotoCollageActivity;

import app.overlay.model.LayerGroup;
import app.overlay.model.OverlayLayer;

public class CollageClickListener implements View.OnClickListener {
    public final CollageAdapter adapter;
    public final int position;

    public CollageClickListener(CollageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        CollageAdapter.CollageCallback callback = adapter.callback;
        if (callback != null) {
            LayerGroup group = adapter.layouts.get(position);
            PhotoCollageActivity activity = (PhotoCollageActivity) callback;
            // The flag is cleared before switching. If the tapped layout is already current, it is
            // set back to true further down.
            activity.currentLayout.selected = false;
            // Collect the image paths of the current layout
            for (int i = 0; i < activity.currentLayout.layers.size(); i++) {
                OverlayLayer layer = activity.currentLayout.layers.get(i);
                String name = layer.name;
                // An empty layer leaves the path at the same index untouched, so a photo carried
                // over from an earlier layout survives.
                if(name != null && name.length() > 0 ){
                    // A name inside the list's range replaces entry i. Past the end, it is
                    // appended.
                    if (i < activity.imagePaths.size()) {
                        activity.imagePaths.set(i, layer.name);
                    } else {
                        activity.imagePaths.add(layer.name);
                    }
                }
            }

            // Fill the empty layers of the new layout with the collected paths
            int minCount = Math.min(activity.imagePaths.size(), group.layers.size());
            // Example: three collected paths and a two-layer layout fill only layers 0 and 1.
            // Layers that already have a name keep it.
            for (int i = 0; i < minCount; i++) {

                OverlayLayer newLayer = group.layers.get(i);
                String name = newLayer.name;
                if(name == null || name.length() < 1 ){
                    newLayer.name = activity.imagePaths.get(i);
                }
            }

            activity.currentLayout = group;

            group.selected = true;
            activity.layoutAdapter.notifyDataSetChanged();
            activity.applyLayout(group);
        }
    }
}
