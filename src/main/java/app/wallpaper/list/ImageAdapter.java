package app.wallpaper.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.camera.hdcamera.cameraforiphone14.R;
import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.modal.CategoryModal;
import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.modal.ImageModal;

import java.util.ArrayList;

/**
 * Image grid for one category. Taps go through the ad flow to ImagePreviewActivity, sending
 * categoryIndex as "selectImgPos".
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder>
{
    /** Browsed images list for the parent category. */
    public ArrayList<ImageModal> images;
    /** Parent category — required when launching ImagePreviewActivity. */
    public CategoryModal category;
    /** Activity context for Glide / launching ImagePreviewActivity. */
    public Context context;
    /** Handed to the preview screen as its "selectImgPos" extra. */
    public int categoryIndex;

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        /** Thumb image view (R.id.popularImg). */
        public ImageView image;

        public ImageViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.popularImg);
        }
    }

    public ImageAdapter(ArrayList<ImageModal> images, CategoryModal category, Context context, int categoryIndex) {
        this.images = images;
        this.category = category;
        this.context = context;
        this.categoryIndex = categoryIndex;
    }

    @Override
    public ImageAdapter.ImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Shares popular_layout with PopularAdapter and FeaturedAdapter, so that layout must keep
        // R.id.popularImg.
        return new ImageViewHolder(LayoutInflater.from(context).inflate(R.layout.popular_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ImageAdapter.ImageViewHolder viewHolder, final int position)
    {
        ImageModal image = images.get(position);
        Glide.with(context).load(image.getThumbnail()).into(viewHolder.image);
        // Rebuilt on every bind so the captured position and image match this row after recycling.
        viewHolder.itemView.setOnClickListener(new ImageClickListener(this, image, position));
    }

    @Override
    public int getItemCount() {
        return images.size();
    }
}
