/*
 * Binds a list of path-and-flag entries to a grid of thumbnails. For each row, Glide loads the
 * entry's path, a play icon shows when the file name's guessed MIME type starts with "video", and
 * a check overlay with 10 px padding shows while the entry's flag is set. Each bind attaches a
 * GalleryItemClickListener holding this adapter and the row position. That listener and its
 * callback later read the items list and context back from here.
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

public class GalleryAdapter
extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<PathFlag> items;

    public GalleryAdapter(ArrayList<PathFlag> arrayList, Context context) {
        this.items = arrayList;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        GalleryViewHolder galleryViewHolder = (GalleryViewHolder)viewHolder;
        Glide.with(this.context).load(this.items.get(position).path).into(galleryViewHolder.image);
        // The guess comes only from the file extension, and an unknown extension gives null, which
        // counts as not a video. For example, "clip.mp4" gives "video/mp4" and shows the icon,
        // while "a.jpg" gives "image/jpeg" and hides it.
        String mimeType = URLConnection.guessContentTypeFromName(this.items.get(position).path);
        boolean isVideo = mimeType != null && mimeType.startsWith("video");
        if (isVideo) {
            galleryViewHolder.playIcon.setVisibility(View.VISIBLE);
        } else {
            galleryViewHolder.playIcon.setVisibility(View.GONE);
        }
        // Both branches set padding and overlay visibility explicitly because a recycled holder
        // still carries the previous row's state.
        if (this.items.get(position).flag) {
            galleryViewHolder.itemLayout.setPadding(10, 10, 10, 10);
            galleryViewHolder.checkLayout.setVisibility(View.VISIBLE);
            this.items.get(position).flag = true;
        } else {
            galleryViewHolder.checkLayout.setVisibility(View.GONE);
            galleryViewHolder.itemLayout.setPadding(0, 0, 0, 0);
            this.items.get(position).flag = false;
        }
        // A new listener per bind captures this position, so the index it later uses is the one
        // current at bind time.
        galleryViewHolder.itemView.setOnClickListener(new GalleryItemClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        return new GalleryViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.select_list_item, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public class GalleryViewHolder
    extends RecyclerView.ViewHolder {
        public ImageView image;
        public RelativeLayout itemLayout;
        public ImageView playIcon;
        public RelativeLayout checkLayout;

        /**
         * Looks up the four children once per holder, so each bind only touches fields.
         */
        public GalleryViewHolder(View view) {
            super(view);
            this.image = (ImageView)view.findViewById(R.id.iv_img);
            this.playIcon = (ImageView)view.findViewById(R.id.imgPlay);
            this.checkLayout = (RelativeLayout)view.findViewById(R.id.rl_check);
            this.itemLayout = (RelativeLayout)view.findViewById(R.id.cv_item);
        }
    }

}
