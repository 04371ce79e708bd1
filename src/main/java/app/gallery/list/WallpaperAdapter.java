/*
 * Binds path-and-flag entries to thumbnail rows inflated from select_list_item2. Each row is
 * loaded by Glide, shows a play icon when the extension-based MIME guess starts with "video", and
 * shows a padded check overlay while its flag is true. Every bind installs a
 * WallpaperItemClickListener holding this adapter and the bound position. The listener and
 * WallpaperSetCallback use that pair to reach the chosen path and the context.
 */
package app.gallery.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.gallery.model.PathFlag;

import com.bumptech.glide.Glide;
import com.camera.hdcamera.cameraforiphone14.R;

import java.net.URLConnection;
import java.util.ArrayList;

public class WallpaperAdapter
extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<PathFlag> items;

    public WallpaperAdapter(ArrayList<PathFlag> arrayList, Context context) {
        this.items = arrayList;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        WallpaperViewHolder wallpaperViewHolder = (WallpaperViewHolder)viewHolder;
        Glide.with(this.context).load(this.items.get(position).path).into(wallpaperViewHolder.image);
        // A null result for an unrecognised extension falls to the not-a-video branch. For
        // example, "wall.png" gives "image/png", so the play icon is hidden.
        String mimeType = URLConnection.guessContentTypeFromName(this.items.get(position).path);
        boolean isVideo = mimeType != null && mimeType.startsWith("video");
        if (isVideo) {
            wallpaperViewHolder.playIcon.setVisibility(View.VISIBLE);
        } else {
            wallpaperViewHolder.playIcon.setVisibility(View.GONE);
        }
        // Visibility and padding are reset in both branches since holders are reused for other
        // rows.
        if (this.items.get(position).flag) {
            wallpaperViewHolder.itemLayout.setPadding(10, 10, 10, 10);
            wallpaperViewHolder.checkLayout.setVisibility(View.VISIBLE);
            this.items.get(position).flag = true;
        } else {
            wallpaperViewHolder.checkLayout.setVisibility(View.GONE);
            wallpaperViewHolder.itemLayout.setPadding(0, 0, 0, 0);
            this.items.get(position).flag = false;
        }
        // The listener is rebuilt on each bind so it carries the position this holder now shows.
        wallpaperViewHolder.itemView.setOnClickListener(new WallpaperItemClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        return new WallpaperViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.select_list_item2, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public class WallpaperViewHolder
    extends RecyclerView.ViewHolder {
        public ImageView image;
        public RelativeLayout itemLayout;
        public ImageView playIcon;
        public RelativeLayout checkLayout;

        /**
         * Resolves the child views once so binding does no lookups.
         */
        public WallpaperViewHolder(View view) {
            super(view);
            this.image = (ImageView)view.findViewById(R.id.iv_img);
            this.playIcon = (ImageView)view.findViewById(R.id.imgPlay);
            this.checkLayout = (RelativeLayout)view.findViewById(R.id.rl_check);
            this.itemLayout = (RelativeLayout)view.findViewById(R.id.cv_item);
        }
    }

}
