/*
 * Displays the fragment's media item in a single image view. After the base class has set the
 * media in onCreate, onViewCreated loads the media URI with Glide into that view, centre-cropped
 * and showing a grey placeholder while it loads.
 */
package app.gallery.viewer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.camera.hdcamera.cameraforiphone14.R;

public class GifFragment
extends MediaFragment {
    public ImageView imageView;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.frag_gif, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.imageView = (ImageView)view.findViewById(R.id.ivImage);
        // The media's signature is part of Glide's cache key, so the same URI with a new signature
        // is loaded again. RGB_565 uses two bytes per pixel instead of four. The RESOURCE disk
        // strategy in the applied options replaces the ALL set just before it.
        Glide.with(this.getActivity()).load(this.media.getUri()).diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(new RequestOptions().signature(this.media.getSignature()).format(DecodeFormat.PREFER_RGB_565)
                .centerCrop().placeholder(R.color.grey_300).diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(this.imageView);
    }
}
