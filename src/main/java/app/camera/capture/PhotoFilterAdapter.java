/*
 * StickerListAdapter subclass that passes the context and model list straight to its parent and
 * adds no behaviour of its own.
 */
package app.camera.capture;

import android.content.Context;

import app.ui.adapters.StickerListAdapter;

import com.syneno.livefacefiltersandeditor.PhotoFilterEditorActivity;

import java.util.ArrayList;

public class PhotoFilterAdapter extends StickerListAdapter {


    public PhotoFilterAdapter(PhotoFilterEditorActivity activity, Context context, ArrayList models) {
        super(context, models);

    }
}
