package collage.adapter;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.camera.hdcamera.cameraforiphone14.R;

import app.overlay.model.LayerGroup;

import java.util.ArrayList;

public class CollageAdapter extends RecyclerView.Adapter<CollageAdapter.CollageViewHolder> {
    public ArrayList<LayerGroup> layouts;
    /**
     * May be null, in which case CollageClickListener ignores taps. Otherwise it is cast to
     * PhotoCollageActivity.
     */
    public CollageCallback callback;

    public CollageAdapter(ArrayList<LayerGroup> layouts, CollageCallback callback) {
        this.layouts = layouts;
        this.callback = callback;
    }

    @Override
    public CollageViewHolder onCreateViewHolder(ViewGroup parent,
                                                int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.collagelayout_adapter_s, parent, false);
        CollageViewHolder vh = new CollageViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(CollageViewHolder holder, int i) {
        if (layouts.get(i).selected) {
            holder.imageView.setBackgroundResource(R.drawable.layout_selected);
        } else {
            holder.imageView.setBackgroundResource(R.drawable.layout_unselected);
        }
        if (layouts.get(i).maskPath.startsWith("assets://")) {
            Uri build = Uri.parse("file:///android_asset/" + layouts.get(i).maskPath.substring(9));
            RequestBuilder<Drawable> load = Glide.with(holder.imageView.getContext()).load(build);
            load.into(holder.imageView);
        }

        // A fresh listener per bind keeps the tap tied to the current position.
        holder.imageView.setOnClickListener(new CollageClickListener(this, i));
    }

    @Override
    public int getItemCount() {
        return layouts.size();
    }

    public static class CollageViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public CollageViewHolder(View v) {
            super(v);
            imageView = (ImageView) v.findViewById(R.id.imageView);
        }
    }

    /**
     * Declares no methods; the click listener works with the implementing PhotoCollageActivity
     * directly.
     */
    public interface CollageCallback {
    }
}
