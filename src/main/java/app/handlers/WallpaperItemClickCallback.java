/*
 * Ad-flow callback for a wallpaper grid tap: it opens WallpaperSetActivity and puts the wallpapers
 * array element at the stored position under the "POSITION" extra. Despite the key name, the extra
 * holds that element, not the index.
 */
package app.handlers;

import android.content.Intent;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.WallpaperActivity;
import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.WallpaperSetActivity;

import app.ads.AdController;

public final class WallpaperItemClickCallback implements AdController.AdResultCallback {

    public final WallpaperActivity.GridItemClickListener owner;
    public final int position;

    public WallpaperItemClickCallback(WallpaperActivity.GridItemClickListener owner, int position) {
         this.owner = owner;
         this.position = position;
    }

    @Override
    public final void onResult(String result) {
            Intent intent = new Intent( owner.activity, WallpaperSetActivity.class);
            intent.putExtra("POSITION",  owner.activity.wallpapers[ position]);
            owner.activity.startActivity(intent);
    }
}
