/*
 * Shows a video item as a thumbnail page. After the view is created, Glide loads a centre-cropped
 * image from the media URI, keyed by the media's signature, and the play icon is wired to
 * openPlayer. openPlayer runs the interstitial ad flow with a PlayActivityCallback. When the flow
 * ends and the fragment is still added, that callback starts the player activity with the file's
 * absolute path.
 */
package app.gallery.viewer;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.ads.AdController;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.camera.hdcamera.cameraforiphone14.R;

public class VideoFragment
extends MediaFragment {
    public ImageView imageView;
    public ImageView playIcon;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.frag_video, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.playIcon = (ImageView)view.findViewById(R.id.ivPlayIcon);
        this.imageView = (ImageView)view.findViewById(R.id.ivImage);
        Glide.with(this.getContext()).load(this.media.getUri())
                .apply(new RequestOptions().signature(this.media.getSignature()).centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).into(this.imageView);
        this.playIcon.setOnClickListener(new OpenPlayerClickListener(this));
    }

    @SuppressLint(value={"WrongConstant"})
    public void openPlayer() {
        AdController.getInstance().showInterstitialFlow(this.getActivity(), new PlayActivityCallback(this));
    }
}
