/*
 * Reacts to a tap on a wallpaper row by running the ad controller's interstitial flow with the
 * adapter's context cast to an Activity. It hands the flow a WallpaperSetCallback for the tapped
 * position.
 */
package app.gallery.list;

import android.app.Activity;
import android.view.View;

import app.ads.AdController;

public class WallpaperItemClickListener
implements View.OnClickListener {
    public final WallpaperAdapter adapter;
    public final int position;

    public WallpaperItemClickListener(WallpaperAdapter wallpaperAdapter, int position) {
        this.adapter = wallpaperAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        AdController adController = AdController.getInstance();
        Activity activity = (Activity)this.adapter.context;
        adController.showInterstitialFlow(activity, new WallpaperSetCallback(this, this.position));
    }
}
