package app.handlers;

import android.view.View;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.WallpaperSetActivity;

import app.ads.AdController;

/**
 * Triggers complete wallpaper download flow.
 *
 * <p>Main steps:
 *
 * <ul>
 *   <li>Show interstitial ad
 *   <li>Save bitmap to Downloads/IphoneWallpaper
 * </ul>
 */
public final class WallpaperDownloadListener implements View.OnClickListener {
    public final WallpaperSetActivity activity;

    /**
     * Saving happens only when the interstitial flow invokes WallpaperDownloadTask, so the file is
     * written after the ad step, not on the click.
     */
    @Override
    public final void onClick(View view) {
        AdController.getInstance().showInterstitialFlow(
                activity,
                new WallpaperDownloadTask(activity)
        );
    }

    public WallpaperDownloadListener(WallpaperSetActivity activity) {
        this.activity = activity;
    }
}
