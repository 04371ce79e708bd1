/*
 * Grid of image thumbnails for one category, each loaded with Glide from its ImageModal's
 * thumbnail. A tap goes to FeaturedClickListener, which runs the ad flow before the preview opens.
 * The fields are public because that listener chain reads them after binding, so replacing images
 * changes what a later tap receives.
 */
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

public class FeaturedAdapter extends RecyclerView.Adapter<FeaturedAdapter.FeaturedViewHolder>
{
    /** Browsed walls for the parent category. */ public ArrayList<ImageModal> images;
    /** Parent category we'll send to the preview activity. */ public CategoryModal category;
    /** Activity context for Glide / launching ImageListPreviewActivity. */ public Context context;

    public FeaturedAdapter(ArrayList<ImageModal> images, CategoryModal category, Context context) {
        this.images = images;
        this.category = category;
        this.context = context;
    }

    @Override
    public FeaturedAdapter.FeaturedViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Uses the shared popular_layout row, in which the view holder looks up R.id.popularImg.
        return new FeaturedViewHolder(LayoutInflater.from(context).inflate(R.layout.popular_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(FeaturedAdapter.FeaturedViewHolder viewHolder, final int position)
    {
        // The position indexes images directly; there is no filtered view in this adapter.
        ImageModal image = images.get(position);
        Glide.with(context).load(image.getThumbnail()).into(viewHolder.image);
        // The listener captures both the image and its position at bind time.
        viewHolder.itemView.setOnClickListener(new FeaturedClickListener(this, image, position));
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public class FeaturedViewHolder extends RecyclerView.ViewHolder {
        /** Thumb image view (R.id.popularImg). */ public ImageView image;

        public FeaturedViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.popularImg);
        }
    }
}
