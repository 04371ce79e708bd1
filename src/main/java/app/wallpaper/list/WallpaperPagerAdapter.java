/*
 * ViewPager adapter that shows one full image per page, preferring a copy already saved under the
 * public Downloads/IphoneWallpaper folder and otherwise loading the remote URL with Glide. urls
 * sets the page count and fileNames is indexed by the same position, so it must be at least as
 * long. Each page's download icon forwards to ImagePreviewActivity's static downloadButton, which
 * must be set before a tap. Returning POSITION_NONE makes every notifyDataSetChanged rebuild all
 * pages.
 */
package app.wallpaper.list;

import androidx.viewpager.widget.PagerAdapter;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.camera.hdcamera.cameraforiphone14.R;
import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.activity.ImagePreviewActivity;

import java.io.File;
import java.util.ArrayList;

public class WallpaperPagerAdapter extends PagerAdapter
{
    /** Activity context use for layout inflation + Glide. */ public Context context;
    /** Image URL per page position. */ public ArrayList<String> urls;
    /** File names paired with {@link #urls}, looked up in the download folder. */ public ArrayList<String> fileNames;

    public WallpaperPagerAdapter (Context context, ArrayList<String> urls, int position, ArrayList<String> originalUrls, ArrayList<String> fileNames)
    {
        this.context = context;
        this.urls = urls;
        this.fileNames = fileNames;
    }

    @Override
    public void destroyItem (ViewGroup viewGroup, int i, Object obj) {
        // Removes the page view that instantiateItem added and returned as its key.
        viewGroup.removeView((View) obj);
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public int getItemPosition (Object obj) {
        return POSITION_NONE;
    }

    @SuppressLint("WrongConstant")
    @Override
    public Object instantiateItem (ViewGroup viewGroup, final int position)
    {
        RequestBuilder<Drawable> requestBuilder;
        ViewGroup page = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.viewpageritem, viewGroup, false);
        ImageView imageView = (ImageView) page.findViewById(R.id.img);
        ImageView downloadIcon = (ImageView) page.findViewById(R.id.imgdownload);
        // Errors here, such as fileNames being shorter than urls, are printed, and the page is
        // still added without a loaded image.
        try {
            // For a fileNames entry "a.jpg" this checks Downloads/IphoneWallpaper/a.jpg.
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/IphoneWallpaper/" + fileNames.get(position));
            if (file.exists()) {
                // The download icon hides when the file is already on disk, and shows otherwise.
                downloadIcon.setVisibility(View.GONE);
                requestBuilder = Glide.with(context).load(Uri.fromFile(file));
            } else {
                downloadIcon.setVisibility(View.VISIBLE);
                requestBuilder = Glide.with(context).load(urls.get(position));
            }
            requestBuilder.into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        downloadIcon.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick (View view)
            {
                ImagePreviewActivity.downloadButton.performClick();
            }
        });
        // PagerAdapter leaves adding the page to the container to instantiateItem.
        viewGroup.addView(page);
        return page;
    }

    @Override
    public boolean isViewFromObject (View view, Object obj) {
        // The page view returned by instantiateItem() is its own key, so identity comparison is enough.
        return view==obj;
    }
}
