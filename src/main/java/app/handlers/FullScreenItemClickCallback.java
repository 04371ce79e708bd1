/*
 * Ad-flow callback for a wallpaper grid tap: it opens FullScreenActivity with the wallpaper's
 * trimmed name under "image_name" and its fullUrl under "image_path". The position is fixed when
 * the callback is built, so it must still index the activity's wallpapers list when the ad flow
 * finishes.
 */
package app.handlers;

import android.content.Intent;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.AWallPaperActivity;
import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.FullScreenActivity;

import app.ads.AdController;

public final class FullScreenItemClickCallback implements AdController.AdResultCallback {

    public final AWallPaperActivity.GridItemClickListener owner;
    public final int position;

    public FullScreenItemClickCallback(AWallPaperActivity.GridItemClickListener owner, int position) {
         this.owner = owner;
         this.position = position;
    }

    @Override
    public final void onResult(String result) {
            Intent intent = new Intent( owner.activity.context, FullScreenActivity.class);
            intent.putExtra("image_name",  owner.activity.wallpapers.get(position).wallpaperName.trim());
            intent.putExtra("image_path",  owner.activity.wallpapers.get(position).fullUrl);
             owner.activity.startActivity(intent);
    }
}
