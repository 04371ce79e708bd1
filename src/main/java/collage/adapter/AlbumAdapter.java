/*
 * Shows a list of albums, each row with a name, a folder path, a Glide thumbnail and a check box,
 * all sized from the screen width. Tapping a row makes the callback, cast to PhotoSelectActivity,
 * show that album's title, attach a fresh ImageAdapter to its image grid and start a
 * LoadImagesTask for the album's folder. Tapping the check box flips the model's selected flag,
 * reports it through onAlbumChecked and redraws the list. The callback field is set after
 * construction, and row taps do nothing while it is null.
 */
package collage.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.camera.hdcamera.cameraforiphone14.R;
import com.camera.hdcamera.cameraforiphone14.collageutils.activities.PhotoSelectActivity;
import com.syneno.livefacefiltersandeditor.Comman.CustomTextView;
import com.camera.hdcamera.cameraforiphone14.collageutils.model.ImageModel;
import app.camera.photo.editor.collage.callback.ImageToggleCallback;

import java.io.File;
import java.util.ArrayList;

public class AlbumAdapter extends ArrayAdapter<ImageModel> {

    public Context context;
    /**
     * Assigned by the owner after construction; both click handlers cast it to
     * PhotoSelectActivity.
     */
    public ImageToggleCallback callback;
    /**
     * The same list handed to the ArrayAdapter superclass, so getView reads the rows the base
     * adapter counts.
     */
    public ArrayList<ImageModel> imageModels = new ArrayList<>();
    public int layoutResourceId;
    public int itemSize = 0;
    public int iconSize = 0;

    public AlbumAdapter(Context context, int layoutResourceId, ArrayList<ImageModel> imageModels) {
        super(context, layoutResourceId, imageModels);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.imageModels = imageModels;
        // The context must be an Activity, because row sizes come from its display width.
        final Activity activity = (Activity) context;
        DisplayMetrics outMetrics = new DisplayMetrics();
        activity.getWindow().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        // Example: a 1080-pixel-wide display gives rows 180 pixels tall, 180-pixel square
        // thumbnails and a 45-pixel arrow.
        final int width = outMetrics.widthPixels / 6;
        itemSize = width;
        iconSize = width / 4;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        AlbumViewHolder holder;
        // A row is inflated and sized only when no recycled view is offered. The holder kept in
        // the tag lets reused rows skip the findViewById lookups.
        if (convertView == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            convertView = inflater.inflate(this.layoutResourceId, parent, false);
            holder = new AlbumViewHolder();
            holder.nameText = (CustomTextView) convertView.findViewById(R.id.name_album);
            holder.pathText = (CustomTextView) convertView.findViewById(R.id.path_album);
            holder.albumIcon = (ImageView) convertView.findViewById(R.id.icon_album);
            holder.arrowIcon = (ImageView) convertView.findViewById(R.id.iconNext);
            holder.rootLayout = (RelativeLayout) convertView.findViewById(R.id.layoutRoot);
            holder.rootLayout.getLayoutParams().height = itemSize;
            holder.albumIcon.getLayoutParams().width = itemSize;
            holder.albumIcon.getLayoutParams().height = itemSize;
            holder.arrowIcon.getLayoutParams().width = iconSize;
            holder.arrowIcon.getLayoutParams().height = iconSize;

            holder.selectBox = convertView.findViewById(R.id.select);
            convertView.setTag(holder);
        } else {
            holder = (AlbumViewHolder) convertView.getTag();
        }
        ImageModel imageModel = this.imageModels.get(position);

        holder.nameText.setText(imageModel.getName());
        holder.pathText.setText(imageModel.getPathFolder());
        // Glide reads the thumbnail from the file at getPathFile and shows empty_photo until the
        // image is ready.
        Glide.with(this.context).load(new File(imageModel.getPathFile())).placeholder(R.drawable.empty_photo).into(holder.albumIcon);
        // A new listener is set on every bind, so a recycled row always acts on its current
        // position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AlbumAdapter.this.callback != null) {
                    PhotoSelectActivity photoSelectActivity = (PhotoSelectActivity) callback;

                    // The row position also indexes the activity's albums list, so that list must
                    // be in the same order as this adapter's list. The title is the last segment
                    // of the folder path.
                    photoSelectActivity.albumTitle.setText(new File(photoSelectActivity.albums.get(position).getPathFolder()).getName());
                    // The grid gets a new adapter over the activity's images list, and its
                    // callback is the activity itself.
                    photoSelectActivity.imageAdapter = new ImageAdapter(photoSelectActivity, R.layout.piclist_row_list_album_s, photoSelectActivity.images);
                    photoSelectActivity.imageAdapter.callback = photoSelectActivity;

                    photoSelectActivity.imageGrid.setAdapter(photoSelectActivity.imageAdapter);
                    photoSelectActivity.imageGrid.setVisibility(View.VISIBLE);

                    ( photoSelectActivity.new LoadImagesTask(photoSelectActivity.albums.get(position).getPathFolder())).execute(new Void[0]);
                }
            }
        });

        // The box is set on every bind because a recycled row still shows the checked state of its
        // previous item.
        if (imageModels.get(position).isSelected()) {
            holder.selectBox.setChecked(true);
        } else {
            holder.selectBox.setChecked(false);
        }

        holder.selectBox.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                boolean isChecked;
                // The model is flipped first. The box then mirrors the new value, and the same
                // value is reported to the activity.
                if(AlbumAdapter.this.imageModels.get(position).isSelected()){
                    AlbumAdapter.this.imageModels.get(position).setSelected(false);
                    isChecked = false;
                }else{
                    AlbumAdapter.this.imageModels.get(position).setSelected(true);
                    isChecked = true;
                }
                holder.selectBox.setChecked(isChecked);
                ((PhotoSelectActivity) AlbumAdapter.this.callback).onAlbumChecked(position, isChecked);
                // A full redraw makes every visible row re-read its selected flag.
                AlbumAdapter.this.notifyDataSetChanged();
            }
        });
        return convertView;
    }

    public static class AlbumViewHolder {
        public RelativeLayout rootLayout;
        public CustomTextView nameText;
        public CustomTextView pathText;
        public ImageView albumIcon;
        public ImageView arrowIcon;
        public CheckBox selectBox;
    }
}
