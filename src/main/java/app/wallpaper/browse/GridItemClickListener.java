/*
 * Runs once the interstitial flow reports a result for a tapped grid cell, and opens
 * FullScreenActivity on the wallpaper at that position of the fragment's wallpapers list.
 */
package app.wallpaper.browse;

import android.content.Intent;

import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.FullScreenActivity;

import app.ads.AdController;

public final class GridItemClickListener implements AdController.AdResultCallback {
    public final IphoneFragment owner;
    public final int position;

    public GridItemClickListener(IphoneFragment owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    /**
     * The result string is not read; the same intent is built whatever the ad flow reports, with
     * the URL and trimmed name taken from the list at tap position.
     */
    @Override
    public final void onResult(String result) {
        IphoneFragment fragment = this.owner;
        int index = this.position;
        Intent intent = new Intent(fragment.context, FullScreenActivity.class);
        intent.putExtra("image_path", fragment.wallpapers.get(index).fullUrl);
        intent.putExtra("image_name", fragment.wallpapers.get(index).wallpaperName.trim());
        fragment.startActivity(intent);
    }
}
