/*
 * Handles pull-to-refresh on the full-screen wallpaper screen: a swipe reloads the activity's
 * current imageName, read at refresh time, then hides the spinner.
 */
package e.d.a.a.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.FullScreenActivity;

public final class FullScreenRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final FullScreenActivity activity;

    public FullScreenRefreshListener(FullScreenActivity fullScreenActivity) {
        this.activity = fullScreenActivity;
    }

    @Override
    public final void onRefresh() {
        FullScreenActivity fullScreenActivity = this.activity;
        fullScreenActivity.loadRemoteWallpaper(fullScreenActivity.imageName);
        // The spinner is cleared right after loadRemoteWallpaper returns, which reloads the same
        // image name.
        this.activity.swipeRefresh.setRefreshing(false);
    }
}
