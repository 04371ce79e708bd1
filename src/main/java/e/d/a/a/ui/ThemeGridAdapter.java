/*
 * Backs a grid of theme thumbnails. Each new cell is inflated once and keeps a ViewHolder in its
 * tag, so recycled cells skip the findViewById lookups. getView starts a Glide load into the
 * thumbnail, either from the theme's fullUrl or from AppConfig.baseUrl plus /thumbs/ and the
 * trimmed thumb name. The cell's progress bar is hidden once that load succeeds or fails.
 */
package e.d.a.a.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.camera.hdcamera.cameraforiphone14.R;

import java.util.ArrayList;
import java.util.List;

public class ThemeGridAdapter extends BaseAdapter {
    public Context context;
    public LayoutInflater inflater;
    /**
     * The constructor replaces this with the caller's list, so the adapter holds that list itself
     * rather than a copy.
     */
    public List<Theme> themes = new ArrayList<>();

    public static class ViewHolder {
        public ImageView thumbnail;
        public ProgressBar progressBar;
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so ids follow positions rather than items.
        return i;
    }

    /**
     * The int argument is not read.
     */
    public ThemeGridAdapter(Context context, List<Theme> list, int i) {
        this.context = context;
        this.themes = list;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return this.themes.size();
    }

    @Override
    public Object getItem(int i) {
        return this.themes.get(i);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View view2 = view;
        ViewHolder viewHolder;
        // A null convertView means a new cell; otherwise the recycled cell's tag holds a holder
        // created by this branch.
        if (view2 == null) {
            view2 = this.inflater.inflate(R.layout.grid_item_theme, viewGroup, false);
            ViewHolder newHolder = new ViewHolder();
            newHolder.progressBar = (ProgressBar) view2.findViewById(R.id.progressBar);
            newHolder.thumbnail = (ImageView) view2.findViewById(R.id.app_icon);
            view2.setTag(newHolder);
            viewHolder = newHolder;
        } else {
            viewHolder = (ViewHolder) view2.getTag();
        }
        viewHolder.thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // A non-empty fullUrl is loaded as is; otherwise the URL is built and the memory cache is
        // skipped, e.g. base B with thumb " a.jpg " loads B/thumbs/a.jpg. thumbName must be
        // non-null on that path, because trim is called on it.
        RequestBuilder load = ((this.themes == null || this.themes.get(i).fullUrl == null || this.themes.get(i).fullUrl.length() <= 0) ? Glide.with(this.context).load(AppConfig.baseUrl + "/thumbs/" + this.themes.get(i).thumbName.trim()).skipMemoryCache(true) : Glide.with(this.context).load(this.themes.get(i).fullUrl)).listener(new RequestListener() {
            @Override
            @SuppressLint({"WrongConstant"})
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean z) {
                // Returning false lets Glide still place the image.
                viewHolder.progressBar.setVisibility(View.GONE);
                return false;
            }

            @Override
            @SuppressLint({"WrongConstant"})
            public boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean z) {
                // Returning false here lets the target handle the failure as well.
                viewHolder.progressBar.setVisibility(View.GONE);
                return false;
            }
        });
        // On a recycled cell, into() replaces the earlier request on the same ImageView, so an
        // image still loading for the old position does not land in this cell.
        load.into(viewHolder.thumbnail);
        return view2;
    }
}
