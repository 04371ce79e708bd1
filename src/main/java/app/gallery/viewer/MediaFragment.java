/*
 * Base for the viewer fragments. withMedia stores a Parcelable media item under "args_media" in a
 * fragment's arguments, and onCreate reads it back into the media field. Subclasses use that field
 * from onViewCreated onward.
 */
package app.gallery.viewer;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.gallery.model.Media;

public abstract class MediaFragment
extends Fragment {
    public Media media;

    public static <T extends MediaFragment> T withMedia(T t, Media media) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("args_media", media);
        t.setArguments(bundle);
        return t;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A fragment built without withMedia fails here, at creation, instead of later on a null
        // media field.
        if (this.getArguments() == null) {
            throw new RuntimeException("Must pass arguments to Media Fragments!");
        }
        this.media = (Media)this.getArguments().getParcelable("args_media");
    }
}
