/*
 * Binds the face-effect list: each row decodes its image from assets, and only selectedPosition
 * gets the selected background. A tap on a different row moves the selection, rebinds every row so
 * the old frame is cleared, and then passes the tapped FilterItem to itemListener when one is set.
 */
package media.camera.effect.core.effects;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.camera.hdcamera.cameraforiphone14.R;

import app.filter.util.FilterUtils;
import app.filter.util.data.item.FilterItem;
import media.camera.effect.core.ui.EffectSelectListener;

import java.util.ArrayList;

/**
 * The face-effect list: each item's image (assets effect/(imageName).png), the chosen one framed;
 * a tap on another goes to itemListener.
 */
public class EffectAdapter extends RecyclerView.Adapter<EffectAdapter.ItemViewHolder> {
    public final Context context;
    public final ArrayList<FilterItem> items;
    public EffectSelectListener itemListener;
    /**
     * Starts at 0, so the first item is framed before any tap.
     */
    public int selectedPosition = 0;

    public EffectAdapter(Context context, ArrayList<FilterItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.effect_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // The bitmap is decoded from assets again on every bind.
        holder.image.setImageBitmap(FilterUtils.loadAssetBitmap(context, "effect/" + items.get(position).imageName + ".png"));
        // Resource 0 removes the background from rows that are not selected.
        holder.itemView.setBackgroundResource(position == selectedPosition ? R.drawable.effect_item_selected_bg : 0);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView image;

        public ItemViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.effect_item_image);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // Taps on the row already selected, or on a row being removed (NO_POSITION), are
            // ignored.
            if (position != selectedPosition && position != RecyclerView.NO_POSITION) {
                selectedPosition = position;
                // Every row is rebound, since both the old and the new row change background.
                notifyDataSetChanged();
                if (itemListener != null) {
                    itemListener.onEffectSelected(items.get(position));
                }
            }
        }
    }
}
