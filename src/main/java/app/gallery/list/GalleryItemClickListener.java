/*
 * Handles a tap on a gallery row. It runs the shared ad controller's interstitial flow on the
 * adapter's context, which must be an Activity for the cast to succeed. It passes a
 * GalleryOpenCallback that opens the tapped item once the flow reports back.
 */
package app.gallery.list;

import android.app.Activity;
import android.view.View;

import app.ads.AdController;

public class GalleryItemClickListener
implements View.OnClickListener {
    public final GalleryAdapter adapter;
    public final int position;

    public GalleryItemClickListener(GalleryAdapter galleryAdapter, int position) {
        this.adapter = galleryAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        AdController adController = AdController.getInstance();
        Activity activity = (Activity)this.adapter.context;
        adController.showInterstitialFlow(activity, new GalleryOpenCallback(this, this.position));
    }
}
