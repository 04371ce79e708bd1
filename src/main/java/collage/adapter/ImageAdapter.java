/*
 * Shows images and videos as square grid cells, each a third of the screen width, with Glide
 * thumbnails and a play icon on paths that contain mp4. Tapping a cell hands its model to the
 * PhotoSelectActivity in callback. The cell is added only if no selected image has the same name,
 * ignoring case, and fewer than maxImages are chosen. Otherwise a toast reports the limit. Every
 * getView call also hides the activity's static progress bar, so the bar goes away once the grid
 * starts drawing.
 */
package collage.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.camera.hdcamera.cameraforiphone14.R;
import com.camera.hdcamera.cameraforiphone14.collageutils.activities.PhotoSelectActivity;
import com.camera.hdcamera.cameraforiphone14.collageutils.model.ImageModel;
import app.camera.photo.editor.collage.callback.ImageSelectCallback;

import java.util.ArrayList;

public class ImageAdapter extends ArrayAdapter<ImageModel> {

    /**
     * Assigned after construction by the activity; taps are ignored while it is null.
     */
    public ImageSelectCallback callback;
    public Context context;
    public ArrayList<ImageModel> items = new ArrayList<>();
    public int layoutResourceId;
    public int itemSize = 0;

    public ImageAdapter(Context context, int layoutResourceId, ArrayList<ImageModel> items) {
        super(context, layoutResourceId, items);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.items = items;
        // The context must be an Activity, because cell size comes from its display width.
        Activity activity = (Activity) context;
        DisplayMetrics outMetrics = new DisplayMetrics();
        activity.getWindow().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        // Example: a 1080-pixel-wide display gives 360-pixel square cells.
        itemSize = outMetrics.widthPixels / 3;
    }

    @Override
    @SuppressLint("WrongConstant")
    public View getView(final int position, View convertView, ViewGroup parent) {
        ImageViewHolder holder;
        // The bar is a static field on the activity and may be null, so it is checked before
        // hiding.
        ProgressBar progressBar = PhotoSelectActivity.progressBar;
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (convertView == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            convertView = inflater.inflate(this.layoutResourceId, parent, false);
            holder = new ImageViewHolder();
            holder.imageView = (ImageView) convertView.findViewById(R.id.imageItem);
            holder.clickView = (ImageView) convertView.findViewById(R.id.check);
            holder.clickView = (ImageView) convertView.findViewById(R.id.click);
            holder.rootLayout = (RelativeLayout) convertView.findViewById(R.id.layoutRoot);
            holder.playIcon = convertView.findViewById(R.id.ivPlay);
            // The root, the image and the overlay are all sized to the same square.
            holder.rootLayout.getLayoutParams().height = itemSize;
            holder.imageView.getLayoutParams().width = itemSize;
            holder.imageView.getLayoutParams().height = itemSize;
            holder.clickView.getLayoutParams().width = itemSize;
            holder.clickView.getLayoutParams().height = itemSize;
            convertView.setTag(holder);
        } else {
            holder = (ImageViewHolder) convertView.getTag();
        }
        final ImageModel imageModel = this.items.get(position);
        // Any path containing mp4 anywhere in it counts as a video and gets the play icon.
        if (imageModel.getPathFile().contains("mp4")) {
            holder.playIcon.setVisibility(View.VISIBLE);
        } else {
            holder.playIcon.setVisibility(View.GONE);
        }
        // Glide loads straight from the path string, with empty_photo shown until the image is
        // ready.
        Glide.with(this.context).load(imageModel.getPathFile()).placeholder(R.drawable.empty_photo).into(holder.imageView);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ImageAdapter.this.callback != null) {
                    PhotoSelectActivity pa = (PhotoSelectActivity) ImageAdapter.this.callback;
                    // The model is captured per bind, so the tap acts on the cell's current item.
                    ImageModel updatedModel = imageModel;
                    int k = 0;
                    // Ignore images that are already selected
                    while (true) {
                        if (k >= pa.selectedImages.size()) {
                            break;
                        }
                        // Names are compared ignoring case, so two files with the same name in
                        // different folders count as one selection.
                        if (!pa.selectedImages.get(k).getName().equalsIgnoreCase(updatedModel.getName())) {
                            k++;
                        } else {
                            return;
                        }
                    }
                    // Example: with maxImages 9 and nine images chosen, a tenth tap shows "Limit 9
                    // item" and adds nothing.
                    if (pa.selectedImages.size() < pa.maxImages) {
                        pa.addSelectedImage(updatedModel);
                    } else {
                        Toast.makeText(pa, "Limit " + pa.maxImages + " item", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        return convertView;
    }

    public static class ImageViewHolder {
        public ImageView clickView;
        public ImageView imageView;
        public ImageView playIcon;
        public RelativeLayout rootLayout;
    }
}
