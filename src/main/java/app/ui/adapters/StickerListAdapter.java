/*
 * RecyclerView adapter that shows each sticker as a bitmap decoded from the app's assets. The
 * asset path is the item's folder joined to its file name. Decoding runs inside onBindViewHolder
 * on every bind. Errors are caught there: a failed open is logged, and any other exception is
 * dropped silently.
 */
package app.ui.adapters;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.camera.hdcamera.cameraforiphone14.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import app.camera.capture.sticker.StickerItem;

public class StickerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public ArrayList<StickerItem> stickers;

    public class StickerViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public StickerViewHolder(View view) {
            super(view);
            this.imageView = (ImageView) view.findViewById(com.karumi.dexter.R.id.image);
        }
    }

    public StickerListAdapter(Context context, ArrayList<StickerItem> stickers) {
        this.context = context;
        this.stickers = stickers;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        return new StickerViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.stickerlist_adapter, viewGroup, false));
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        StickerViewHolder stickerViewHolder = (StickerViewHolder) viewHolder;
        try {
            InputStream inputStream = null;
            ImageView imageView = stickerViewHolder.imageView;

            try {
                // folder and fileName are joined with nothing in between, so folder must end with
                // the separator. Example: "stickers/" and "cat.png" open "stickers/cat.png".
                inputStream = this.context.getAssets().open(this.stickers.get(position).folder + this.stickers.get(position).fileName);
            } catch (IOException e) {
                // A failed open is logged and leaves inputStream null, and that null is still
                // passed to decodeStream on the next line.
                e.printStackTrace();
            }
            imageView.setImageBitmap(BitmapFactory.decodeStream(inputStream));
            // The stream is closed only after decoding, and an exception from close, like any
            // other exception in this bind, is swallowed by the outer catch.
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (Exception e2) {
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        // One row per sticker in the list.
        return this.stickers.size();
    }
}
