/*
 * Supplies a grid or list with one colour swatch per entry of a string array. Each cell is
 * inflated once, its ImageView is cached in a ColorViewHolder stored as the view tag, and the
 * swatch is repainted on every bind. getItem and getView both parse the same string with
 * Color.parseColor, so each entry must be in a form it accepts, such as "#FF0000".
 */
package app.sticker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.camera.hdcamera.cameraforiphone14.R;

public class ColorAdapter extends BaseAdapter {
    public Context context;
    /**
     * Indexed directly by position; getCount is its length, so an empty array yields an empty
     * grid.
     */
    public final String[] colorValues;

    public class ColorViewHolder {
        public ImageView imageView;

        public ColorViewHolder() {
        }
    }

    public ColorAdapter(Context context, String[] colorValues) {
        this.context = context;
        this.colorValues = colorValues;
    }

    @Override
    public int getCount() {
        return this.colorValues.length;
    }

    @Override
    public Object getItem(int i) {
        // Returns the parsed ARGB colour boxed as an Integer, e.g. "#FF0000" gives 0xFFFF0000.
        return Integer.valueOf(Color.parseColor(this.colorValues[i]));
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ColorViewHolder colorViewHolder;
        View itemView;
        if (view == null) {
            itemView = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.color_item, viewGroup, false);
            colorViewHolder = new ColorViewHolder();
            colorViewHolder.imageView = (ImageView) itemView.findViewById(R.id.grid_image);
            itemView.setTag(colorViewHolder);
        } else {
            itemView = view;
            colorViewHolder = (ColorViewHolder) view.getTag();
        }
        colorViewHolder.imageView.setBackgroundColor(Color.parseColor(this.colorValues[i]));
        return itemView;
    }
}
