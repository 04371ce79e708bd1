/*
 * Pages through a list of remote image URLs, loading each into a freshly inflated imgitem layout
 * with Glide. The page count is the size of the URL list. Each page object is the inflated root
 * view, which instantiateItem adds to the container and destroyItem removes.
 */
package app.wallpaper.list;

import androidx.viewpager.widget.PagerAdapter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.camera.hdcamera.cameraforiphone14.R;

import java.util.ArrayList;

public class RemoteImagePagerAdapter extends PagerAdapter {

    public Context context;
    public SparseArray<View> views;
    public int position;
    public LayoutInflater inflater;
    public ArrayList<String> urls;
    public ImageView thumbnail;
    @SuppressLint("WrongConstant")
    public RemoteImagePagerAdapter(Context context, ArrayList<String> urls, int position, ArrayList<String> originalUrls, ArrayList<String> fileNames, String fullScreen) {
        new Handler();
        this.views = new SparseArray<>();
        this.context = context;
        this.urls = urls;
        this.position = position;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return this.urls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // Page objects must be RelativeLayout instances (the root of imgitem), or this cast and
        // the one in destroyItem() throw.
        return view == ((RelativeLayout) obj);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = this.inflater.inflate(R.layout.imgitem, container, false);
        // thumbnail holds only the ImageView of the page inflated last, and ViewPager also creates
        // pages next to the current one.
        this.thumbnail = (ImageView) view.findViewById(R.id.image);
        this.views.put(this.position, view);
        // context is cast to Activity for Glide, so the adapter must be built with an Activity
        // rather than an application context.
        Glide.with((Activity) this.context).load(this.urls.get(position)).into(this.thumbnail);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((RelativeLayout) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE for every object makes the ViewPager destroy and re-create all
        // pages after notifyDataSetChanged.
        return POSITION_NONE;
    }


    @Override
    public void notifyDataSetChanged() {
        for (int i = 0; i < this.views.size(); i++) {
            View view = views.get(views.keyAt(i));
        }

        super.notifyDataSetChanged();
    }
}
