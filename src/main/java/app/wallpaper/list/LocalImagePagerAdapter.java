package app.wallpaper.list;

import androidx.viewpager.widget.PagerAdapter;
import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.camera.hdcamera.cameraforiphone14.R;
import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.activity.ImageListPreviewActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * Pager pages for wallpapers, each showing the copy in Downloads/IphoneWallpaper when it exists
 * and the remote URL otherwise. wallpaperUrls and fileNames are read at the same index, so
 * fileNames must be at least as long as wallpaperUrls.
 */
public class LocalImagePagerAdapter extends PagerAdapter {
    public Context context;
    public ArrayList<String> wallpaperUrls;
    public ArrayList<String> fileNames;

    /**
     * selectedPosition and originalUrls are accepted but not stored; only the URL list and the file-name
     * list are kept.
     */
    public LocalImagePagerAdapter(Context context, ArrayList<String> wallpaperUrls, int selectedPosition, ArrayList<String> originalUrls, ArrayList<String> fileNames) {
        this.context = context;
        this.wallpaperUrls = wallpaperUrls;
        this.fileNames = fileNames;
    }

    @Override
    public int getCount() {
        // The page count comes from wallpaperUrls alone, so a shorter fileNames list fails only
        // when that page is built.
        return this.wallpaperUrls.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object obj) {
        return view == obj;
    }

    @SuppressLint("WrongConstant")
    @NonNull
    @Override
    public Object instantiateItem(@NonNull final ViewGroup viewGroup, final int position) {
        ViewGroup page = (ViewGroup) LayoutInflater.from(this.context).inflate(R.layout.viewpageritem, viewGroup, false);
        final ImageView imageView = page.findViewById(R.id.img);
        ImageView imgdownload = page.findViewById(R.id.imgdownload);

        // Any failure here, such as a missing file name at this index, is logged. The page is
        // still added, with no image loaded.
        try {
            // Show the downloaded copy when it exists, otherwise load the remote wallpaper
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/IphoneWallpaper/" + fileNames.get(position));
            if (file.exists()) {
                imgdownload.setVisibility(View.GONE);
                Glide.with(this.context).load(Uri.fromFile(file)).into(imageView);
            } else {
                imgdownload.setVisibility(View.VISIBLE);
                Glide.with(this.context).load(wallpaperUrls.get(position)).into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This listener relies on ImageListPreviewActivity.downloadButton being set. The page has no
        // download logic of its own and clicks that static button.
        imgdownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageListPreviewActivity.downloadButton.performClick();
            }
        });

        viewGroup.addView(page);
        return page;
    }

    @Override
    public int getItemPosition(Object obj) {
        // Returns POSITION_NONE for every object, whatever page it is.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup viewGroup, int position, Object obj) {
        viewGroup.removeView((View) obj);
    }
}
