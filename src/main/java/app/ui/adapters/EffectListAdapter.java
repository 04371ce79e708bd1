/*
 * RecyclerView adapter listing effect thumbnails from an array of drawable ids. Each bound row
 * gets an EffectItemClickListener with this adapter and the row's position. That listener reaches
 * the editor through this adapter's listener field and applies the matching overlay.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.camera.hdcamera.cameraforiphone14.R;

public class EffectListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public int[] imageIds;
    public EffectSelectionListener listener;

    /**
     * Declares no methods and only types the listener field. The click handler casts that field to
     * the editor activity to reach its overlay state.
     */
    public interface EffectSelectionListener {
    }

    public static class EffectViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout container;
        public ImageView imageView;

        public EffectViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.imageView);
            container = (RelativeLayout) view.findViewById(R.id.relativeLayout);
        }
    }

    public EffectListAdapter(int[] imageIds, EffectSelectionListener listener) {
        this.imageIds = imageIds;
        this.listener = listener;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        return new EffectViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.effectlist_adapter, viewGroup, false));
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        EffectViewHolder effectViewHolder = (EffectViewHolder) viewHolder;
        // The same position indexes the activity's overlayResIds, so both arrays must list effects
        // in the same order.
        effectViewHolder.imageView.setImageResource(this.imageIds[position]);
        // A fresh listener on each bind ties a recycled row's click to its current position.
        effectViewHolder.container.setOnClickListener(new EffectItemClickListener(this, position));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        // One row per drawable id in the array.
        return this.imageIds.length;
    }
}
