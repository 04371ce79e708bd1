package app.collage.ui;

import android.content.Context;

import com.camera.hdcamera.cameraforiphone14.collageutils.activities.PhotoCollageActivity;

import collage.adapter.StickerAdapter;

import java.util.ArrayList;

// Adapter that ignores the activity and passes the context and list to StickerAdapter.
public class CollageStickerAdapter extends StickerAdapter {
    public CollageStickerAdapter(PhotoCollageActivity activity, Context context, ArrayList arrayList) {
        // The list is handed to StickerAdapter as given, and no copy is made here.
        super(context, arrayList);
    }
}
