/*
 * Lists sticker images in a RecyclerView. Each image is decoded synchronously from the app's
 * assets on every bind. Each item supplies an asset folder and a file name, and the adapter
 * attaches no click handling.
 */
package collage.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.camera.hdcamera.cameraforiphone14.R;

import app.camera.capture.sticker.StickerItem;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerViewHolder> {

    public ArrayList<StickerItem> items;
    public Context context;

    public StickerAdapter(Context context, ArrayList<StickerItem> items) {
        this.context = context;
        this.items = items;

    }

    @Override
    public StickerViewHolder onCreateViewHolder(ViewGroup parent,
                                                int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.stickerlist_adapter_s, parent, false);
        StickerViewHolder vh = new StickerViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(StickerViewHolder holder, int i) {
        // The outer catch drops any failure in decoding or closing, so a bind never throws.
        try {
            InputStream stream;
            try {
                // folder and fileName are joined directly, so folder must end with a
                // separator, as in "stickers/" plus "a.png".
                stream = context.getAssets().open(items.get(i).folder + items.get(i).fileName);
            } catch (IOException e) {
                // After an IOException the stream stays null, and decodeStream then yields no
                // bitmap.
                e.printStackTrace();
                stream = null;
            }
            // A missing asset clears the image
            holder.imageView.setImageBitmap(BitmapFactory.decodeStream(stream));
            // The stream is closed after decoding, and only when it was opened.
            if (stream != null) {
                stream.close();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public int getItemCount() {
        // One row per sticker item; an empty list shows nothing.
        return items.size();
    }

    public static class StickerViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public StickerViewHolder(View v) {
            super(v);
            imageView = (ImageView) v.findViewById(R.id.image);
        }
    }
}
