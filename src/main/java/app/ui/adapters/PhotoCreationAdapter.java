/*
 * Grid adapter for the photo creations screen that shows each file path as a Glide-loaded rounded
 * thumbnail with a delete button. Each bind stores the row's position in the button's tag. A click
 * reads it back and opens a confirmation dialog that cannot be cancelled by back presses or
 * outside taps. On "Yes" it deletes the file, notifies this adapter and calls the creations
 * activity's static loadPhotos.
 */
package app.ui.adapters;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.camera.hdcamera.cameraforiphone14.R;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.syneno.livefacefiltersandeditor.Comman.CustomTextView;
import com.syneno.livefacefiltersandeditor.MyPhotoCreationActivity;

import java.io.File;

public class PhotoCreationAdapter extends BaseAdapter {
    public Context context;
    /**
     * Row i shows filePaths[i], and getCount returns the array's length.
     */
    public String[] filePaths;
    /**
     * Each instance inflates with its own context's inflater.
     */
    public LayoutInflater inflater;

    @SuppressLint("WrongConstant")
    public PhotoCreationAdapter(Context context, String[] filePaths, String[] fileNames) {
        this.context = context;
        this.filePaths = filePaths;
        // Looked up once here and reused for every row inflated in getView.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return this.filePaths.length;
    }

    @Override
    public Object getItem(int i) {
        // Returns the boxed position rather than a path, and getItemId returns the position as
        // well.
        return Integer.valueOf(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        PhotoViewHolder photoViewHolder;
        // New rows get a holder stored in their tag, while recycled rows reuse theirs and skip the
        // view lookups.
        if (view == null) {
            view = inflater.inflate(R.layout.photocreation_adapter, viewGroup, false);
            photoViewHolder = new PhotoViewHolder();
            photoViewHolder.imageView = (RoundedImageView) view.findViewById(R.id.img_gallary);
            photoViewHolder.deleteButton = (ImageView) view.findViewById(R.id.img_del);
            view.setTag(photoViewHolder);
        } else {
            photoViewHolder = (PhotoViewHolder) view.getTag();
        }

        Glide.with(this.context).load(this.filePaths[i]).into(photoViewHolder.imageView);

        // The tag is overwritten on every bind, so the click handler reads the position of the
        // photo the row currently shows. Example: a row rebound from position 2 to position 5
        // holds tag 5, so its dialog targets filePaths[5].
        photoViewHolder.deleteButton.setTag(Integer.valueOf(i));
        photoViewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view){
                final int position = (Integer) view.getTag();

                final Dialog dialog = new Dialog(PhotoCreationAdapter.this.context);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Must be called before setContentView, because requesting a window feature after
                // content is set throws.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_delete);
                dialog.setCancelable(false);

                ((CustomTextView) dialog.findViewById(R.id.txt_no)).setOnClickListener(new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                ((CustomTextView) dialog.findViewById(R.id.txt_yes)).setOnClickListener(new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    public void onClick(View view) {
                        // File.delete reports failure by returning false rather than by throwing.
                        new File(PhotoCreationAdapter.this.filePaths[position]).delete();
                        PhotoCreationAdapter.this.notifyDataSetChanged();
                        // The static reload on the creations activity runs only after the file has
                        // been removed from disk.
                        MyPhotoCreationActivity.loadPhotos();
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });

        return view;
    }

    /**
     * Cached in each row's tag. It is static because it holds only views and needs no adapter
     * reference.
     */
    public static class PhotoViewHolder {
        public ImageView deleteButton;
        public RoundedImageView imageView;
    }
}
