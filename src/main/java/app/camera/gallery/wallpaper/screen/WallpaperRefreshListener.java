/*
 * Calls activity.loadWallpaper again with the name fixed at construction, then clears the
 * refreshing state as soon as that call returns.
 */
package app.camera.gallery.wallpaper.screen;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.camera.hdcamera.cameraforiphone14.wallpaper.FullScreenActivity;

/**
 * Pull to refresh of the older full-screen viewer: loads the same wallpaper again.
 */
public class WallpaperRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final FullScreenActivity activity;
    public final String imageName;

    public WallpaperRefreshListener(FullScreenActivity activity, String imageName) {
        this.activity = activity;
        this.imageName = imageName;
    }

    @Override
    public void onRefresh() {
        activity.loadWallpaper(imageName);
        // Without this the spinner keeps turning, because SwipeRefreshLayout does not clear it by
        // itself.
        activity.swipeRefresh.setRefreshing(false);
    }
}
