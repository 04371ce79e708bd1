/*
 * Lists the camera's Filters as text rows. A tap passes this adapter and the row's position to
 * FilterItemClickListener, which reaches the activity through activityRef.
 */
package app.gallery.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.IphoneCam_ProCameraActivity;
import com.camera.hdcamera.cameraforiphone14.R;
import com.otaliastudios.cameraview.filter.Filters;

/**
 * The pro camera's live filter strip: one row per filter, each tap handled by
 * FilterItemClickListener through activityRef.
 */
public class FilterHost extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Filters[] filters;
    public final IphoneCam_ProCameraActivity.ProCameraActivityRef activityRef;

    public FilterHost(Filters[] filters, IphoneCam_ProCameraActivity.ProCameraActivityRef activityRef) {
        this.filters = filters;
        this.activityRef = activityRef;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View row = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_camera_filter, viewGroup, false);
        // An empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract; the
        // inflated row is the only view it holds.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    /**
     * The row layout's root must be a TextView, or the cast throws ClassCastException; the label
     * is the filter's toString.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ((TextView) viewHolder.itemView).setText(this.filters[position].toString());
        // A new listener is made on every bind so it carries the position this recycled row now
        // shows.
        viewHolder.itemView.setOnClickListener(new FilterItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return this.filters.length;
    }
}
