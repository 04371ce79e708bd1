/*
 * Lists background or shape thumbnails in a RecyclerView and reports taps to the hosting context,
 * which must implement BackgroundCallback. The label passed to the constructor picks the mode.
 * With "Background" in any letter case, every item is loaded with Glide and no selection frame is
 * drawn. Any other label shows a placeholder at position 0 and frames items by their selected
 * flag. Each bound view gets a BackgroundClickListener, which selects the tapped item and
 * refreshes the list.
 */
package collage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.camera.hdcamera.cameraforiphone14.R;
import com.camera.hdcamera.cameraforiphone14.collageutils.model.Drawables;

import java.util.ArrayList;

public class BackgroundAdapter extends RecyclerView.Adapter<BackgroundAdapter.BackgroundViewHolder> {
    public ArrayList<Drawables> drawables = new ArrayList<>();
    public BackgroundCallback callback;

    public LayoutInflater inflater;
    public Context context;
    /**
     * Passed back with each selection, and it decides which drawing mode onBindViewHolder uses.
     */
    public String backgroundName;

    public BackgroundAdapter(Context context, ArrayList<Drawables> backgroundItems, String text) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        drawables = backgroundItems;
        backgroundName = text;
        // A context that does not implement BackgroundCallback fails here at construction, and the
        // exception is rethrown with a message.
        try {
            callback = (BackgroundCallback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }
    }

    @Override
    public BackgroundViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BackgroundViewHolder(inflater.inflate(R.layout.background_adapter_s, parent, false));
    }

    @Override
    public void onBindViewHolder(BackgroundViewHolder holder, int position) {
        if (backgroundName.equalsIgnoreCase("Background")) {
            Glide.with(context).load(drawables.get(position).getImage()).into(holder.shapeView);
        } else {
            // In this mode position 0 always shows the placeholder, whatever drawable the item
            // holds.
            if (position == 0) {
                holder.shapeView.setImageResource(R.drawable.img_placeholder);
            } else {
                Glide.with(context).load(drawables.get(position).getImage()).into(holder.shapeView);
            }
            // The frame follows each item's flag, which BackgroundClickListener sets for exactly
            // one item.
            if(drawables.get(position).isSelected()){
                holder.shapeView.setBackgroundResource(R.drawable.layout_selected);
            }else{
                holder.shapeView.setBackgroundResource(R.drawable.layout_unselected);
            }
        }
        // A listener is created per bind so that it carries the current position.
        holder.shapeView.setOnClickListener(new BackgroundClickListener( this, position));
    }

    @Override
    public int getItemCount() {
        return drawables.size();
    }

    public class BackgroundViewHolder extends RecyclerView.ViewHolder {

        public ImageView shapeView;

        public BackgroundViewHolder(View itemView) {
            super(itemView);
            shapeView = (ImageView) itemView.findViewById(R.id.imgShape);
        }

    }

    public interface BackgroundCallback {
        void onBackgroundSelected(int position, String name);
    }
}
