/*
 * Deletes the image at a fixed index from SelectedImagesAdapter's list, refreshes the adapter,
 * then rewrites the owning activity's image-count label.
 */
package app.collage.ui;

import android.view.View;

import com.camera.hdcamera.cameraforiphone14.R;
import com.camera.hdcamera.cameraforiphone14.collageutils.activities.PhotoSelectActivity;
import com.camera.hdcamera.cameraforiphone14.collageutils.activities.PhotoSelectActivity.SelectedImagesAdapter;

// Removes a single image from a list in an adapter based on its position.
public class RemoveImageClickListener implements View.OnClickListener {
    public final SelectedImagesAdapter adapter;
    public final int position;
    public RemoveImageClickListener(SelectedImagesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View view) {
        // position is captured when the listener is made; remove(int) removes by index, not by
        // value.
        this.adapter.images.remove(this.position);
        this.adapter.notifyDataSetChanged();
        PhotoSelectActivity activity = this.adapter.owner;
        // The count is formatted into R.string.text_images from the new list size, so 3 images
        // become 2 after one click.
        activity.imageCountText.setText(String.format(activity.getResources().getString(R.string.text_images), Integer.valueOf(this.adapter.images.size())));
    }
}
