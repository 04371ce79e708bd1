/*
 * Shows a scrolling strip of filter choices, each row with a thumbnail from the app's files
 * directory and a label built from the FilterType constant's name; position 1 is a bare divider
 * row. The adapter holds the selected position and listener that FilterClickListener reads and
 * updates before rebinding every row.
 */
package filter.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.camera.hdcamera.cameraforiphone14.R;

import app.photo.editor.gl.filter.type.FilterType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<FilterType> filters;
    public int selectedPosition = 0;
    public SelectionListener listener;

    public FilterAdapter(Context context, List<FilterType> filters, String cacheDir) {
        // The caller's list is copied into a new ArrayList, so later changes to that list do not
        // change what the adapter shows.
        this.filters = new ArrayList<>();
        this.filters.addAll(filters);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemViewHolder holder;
        // -1 comes from getItemViewType for position 1; that holder gets no view lookups, so its
        // fields stay null and onBindViewHolder must return before touching them.
        if (viewType == -1) {
            holder = new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.filter_division_layout, parent, false));
        } else {
            View v = LayoutInflater.from(context).inflate(R.layout.filter_item_layout1, parent, false);
            holder = new ItemViewHolder(v);
            holder.thumb = v.findViewById(R.id.filter_thumb_image);
            holder.nameText = v.findViewById(R.id.filter_thumb_name);
            holder.root = v.findViewById(R.id.filter_root);
            holder.panel = v.findViewById(R.id.filter_img_panel);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 1 is the divider row
        if (position == 1) {
            return -1;
        } else {
            // The base adapter returns 0, so every row except position 1 shares one view type and
            // the filter row layout.
            return super.getItemViewType(position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        if (position == 1) {
            return;
        }

        FilterType item = filters.get(position);
        viewHolder.thumb.setImageBitmap(c.s.MediaHelpers.decodeBitmap(new File(context.getFilesDir().getAbsolutePath(), "thumbs").getAbsolutePath() + "/" + item.name().toLowerCase() + ".jpg"));
        // Label example: SEPIA_FILTER becomes sepia_filter, then sepia_ once filter is removed,
        // then sepia with the trailing underscore dropped, shown as SEPIA.
        String filterName = item.name().toLowerCase().replaceAll("filter", "");
        if (filterName.endsWith("_")) {
            filterName = filterName.substring(0, filterName.length() - 1);
        }
        viewHolder.nameText.setText(filterName.toUpperCase());

        if (position == selectedPosition) {
            viewHolder.panel.setBackgroundResource(R.drawable.effect_item_selected_bg);
            viewHolder.nameText.setTextColor(context.getResources().getColor(R.color.color_phone));
        } else {
            // Resource 0 clears the background, needed because a recycled view may still carry the
            // highlight from a previously selected row.
            viewHolder.panel.setBackgroundResource(0);
            viewHolder.nameText.setTextColor(Color.WHITE);
        }

        // The position is fixed at bind time; the full rebind after each click keeps these
        // captured positions current.
        viewHolder.root.setOnClickListener(new FilterClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        if (filters == null) {
            return 0;
        }
        return filters.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumb;
        public LinearLayout root;
        public TextView nameText;
        public FrameLayout panel;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface SelectionListener {
    }
}
