/*
 * Supplies ViewPager pages, one per Media item. Each page inflates a layout, loads the item's file
 * path into its image view with Glide, and is added to the pager. The view itself is returned as
 * the page key, so isViewFromObject can match by identity and destroyItem can remove that same
 * view.
 */
package app.gallery.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.gallery.model.Media;

import com.bumptech.glide.Glide;
import com.camera.hdcamera.cameraforiphone14.R;

import java.util.ArrayList;
import java.util.List;

public class MediaPagerAdapter
extends PagerAdapter {
    public Context context;
    /**
     * The empty list is replaced by the constructor's list, which is held by reference, not
     * copied.
     */
    public List<Media> items = new ArrayList<Media>();

    public MediaPagerAdapter(Context context, List<Media> list) {
        this.context = context;
        this.items = list;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int n, Object object) {
        ((ViewPager)viewGroup).removeView((View)object);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int n) {
        View view = ((LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.custom_layout, null);
        Glide.with(this.context).load(this.items.get(n).filePath).into((ImageView)view.findViewById(R.id.imageView));
        ((ViewPager)viewGroup).addView(view, 0);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the page view itself as its
        // key.
        return view == object;
    }
}
