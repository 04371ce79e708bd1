/*
 * Supplies a grid or list with one text cell per font file name, each cell rendered in that font.
 * Cells are inflated once, and their CustomTextView is cached in a FontViewHolder held as the view
 * tag. On every bind the typeface is loaded again from the assets under fonts/, so each name must
 * match an asset file there.
 */
package app.sticker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.camera.hdcamera.cameraforiphone14.R;
import com.syneno.livefacefiltersandeditor.Comman.CustomTextView;

public class FontAdapter extends BaseAdapter {
    public Context context;
    public final String[] fontNames;

    public class FontViewHolder {
        public CustomTextView textView;

        public FontViewHolder() {
        }
    }

    public FontAdapter(Context context, String[] fontNames) {
        this.context = context;
        this.fontNames = fontNames;
    }

    @Override
    public int getCount() {
        return this.fontNames.length;
    }

    @Override
    public Object getItem(int i) {
        // Returns the bare file name, without the fonts/ prefix that getView adds.
        return this.fontNames[i];
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public View getView(final int i, View view, ViewGroup viewGroup) {
        FontViewHolder fontViewHolder;
        View itemView;
        if (view == null) {
            itemView = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.add_text_item, null);
            fontViewHolder = new FontViewHolder();
            fontViewHolder.textView = (CustomTextView) itemView.findViewById(R.id.grid_text);
            itemView.setTag(fontViewHolder);
        } else {
            itemView = view;
            fontViewHolder = (FontViewHolder) view.getTag();
        }
        // For the name "a.ttf" this loads the asset path fonts/a.ttf. A recycled cell has its
        // typeface replaced here, so no font from an earlier position lingers.
        fontViewHolder.textView.setTypeface(Typeface.createFromAsset(this.context.getAssets(), "fonts/" + this.fontNames[i]));
        return itemView;
    }
}
