/*
 * List adapter that shows the camera's saved images as rounded thumbnails, each with a delete
 * button. The path list it receives is the data source: getCount reads its size and Glide loads
 * each path into the row. Every bind attaches a fresh DeleteClickListener holding this adapter and
 * the row position. Its confirmation dialog later deletes the file, removes the list entry and
 * refreshes this adapter.
 */
package app.ui.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.camera.hdcamera.cameraforiphone14.R;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.syneno.livefacefiltersandeditor.CameraCreationActivity;

import java.util.ArrayList;

public class CameraCreationAdapter extends BaseAdapter {
    public Activity activity;
    /**
     * Holds the caller's list object itself, so removals made by the delete listeners change the
     * same list the caller passed in.
     */
    public ArrayList<String> paths = new ArrayList<>();

    @SuppressLint("WrongConstant")
    public CameraCreationAdapter(CameraCreationActivity cameraCreationActivity, ArrayList<String> paths) {
        this.activity = cameraCreationActivity;
        this.paths = paths;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the boxed position, not the path, and getItemId likewise returns the position.
        return Integer.valueOf(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        CameraItemViewHolder cameraItemViewHolder;
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A row and its holder are inflated only when no recycled view is offered. A recycled view
        // carries its holder in its tag, which saves the findViewById lookups.
        if (view == null) {
            view = layoutInflater.inflate(R.layout.cameracreation_adapter, viewGroup, false);
            cameraItemViewHolder = new CameraItemViewHolder(view);
            view.setTag(cameraItemViewHolder);
        } else {
            cameraItemViewHolder = (CameraItemViewHolder) view.getTag();
        }
        Glide.with(activity).load(paths.get(i)).into(cameraItemViewHolder.icon);
        // A new listener is set on every bind, so a recycled row's delete button refers to the
        // position it now shows rather than an earlier one.
        cameraItemViewHolder.deleteButton.setOnClickListener(new DeleteClickListener(this, i));
        return view;
    }

    public class CameraItemViewHolder {
        public RoundedImageView icon;
        public ImageView deleteButton;

        public CameraItemViewHolder(View view) {
            icon = (RoundedImageView) view.findViewById(R.id.imgIcon);
            deleteButton = (ImageView) view.findViewById(R.id.img_del);
        }
    }
}
