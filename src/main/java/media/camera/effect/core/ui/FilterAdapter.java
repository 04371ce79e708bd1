package media.camera.effect.core.ui;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.photo.editor.gl.filter.type.FilterType;

import java.util.ArrayList;

/**
 * The camera's filter list: the editor's filter strip (thumbnails, names, the divider at position
 * 1), with a tap handed to itemListener instead of the editor's renderer.
 */
public class FilterAdapter extends filter.ui.FilterAdapter {
    public FilterSelectListener itemListener;

    public FilterAdapter(Context context, ArrayList<FilterType> filters) {
        super(context, filters, context.getCacheDir().getAbsolutePath());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        if (position == 1) {
            return;
        }
        ((ItemViewHolder) holder).root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedPosition != position) {
                    selectedPosition = position;
                    notifyDataSetChanged();
                    if (itemListener != null) {
                        itemListener.onFilterSelected(filters.get(position));
                    }
                }
            }
        });
    }
}
