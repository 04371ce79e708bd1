/*
 * Offers a menu of wallpaper sources: each click method runs the interstitial ad flow with a
 * callback object that opens that source. Leaving goes through BackClickListener for the toolbar
 * icon and through the back ad for the system back key.
 */
package com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.camera.hdcamera.cameraforiphone14.R;
import app.ads.AdController;
import app.handlers.AWallpaperOpener;
import app.handlers.AllCategoryOpener;
import app.handlers.BackClickListener;
import app.handlers.ListPopularWallAction;
import app.handlers.OpenDownloadedWallCallback;
import app.handlers.OpenTrendingWallCallback;
import app.handlers.WallpaperOpener;

public class ListWallpaperActivity extends AppCompatActivity {
    /**
     * The public signature taking a View matches what a layout onClick attribute calls, and the
     * other click methods follow the same pattern with a different callback.
     */
    public void allcatwallpaperclick(View view) {
        AdController.getInstance().showInterstitialFlow(this, new AllCategoryOpener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_wallpaper);
        findViewById(R.id.ivBack).setOnClickListener(new BackClickListener(this));
    }

    public void downloadwallpaperclick2(View view) {
        AdController.getInstance().showInterstitialFlow(this, new OpenDownloadedWallCallback(this));
    }

    public void offlinewallpaperclick(View view) {
        AdController.getInstance().showInterstitialFlow(this, new WallpaperOpener(this));
    }

    public void onlinewallpaperclick(View view) {
        AdController.getInstance().showInterstitialFlow(this, new AWallpaperOpener(this));
    }

    public void popularwallpaperclick2(View view) {
        AdController.getInstance().showInterstitialFlow(this, new ListPopularWallAction(this));
    }

    public void trendingwallpaperclick2(View view) {
        AdController.getInstance().showInterstitialFlow(this, new OpenTrendingWallCallback(this));
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs only inside the callback, so the activity closes only when the
        // back-ad flow invokes it.
        AdController.getInstance().showBackAd(this, (v)->{
            super.onBackPressed();
        });
    }
}
