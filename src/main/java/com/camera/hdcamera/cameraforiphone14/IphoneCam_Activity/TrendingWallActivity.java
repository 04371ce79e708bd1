/*
 * Shows a full-screen page with a banner ad and TrendingFragment added into the mainframe
 * container. Back presses, from the hardware key or the ivBack button, go through
 * AdController.showBackAd.
 */
package com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.camera.hdcamera.cameraforiphone14.R;

import app.ads.AdController;
import app.wallpaper.browse.TrendingFragment;

public class TrendingWallActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_trending_wall);

        FrameLayout admobBanner = findViewById(R.id.admobBanner);
        findViewById(R.id.ivBack).setOnClickListener(view -> onBackPressed());

        AdController.getInstance().loadBanner(this, admobBanner);

        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction().add(R.id.mainframe, new TrendingFragment()).commit();
    }

    @Override
    public void onBackPressed() {
        // The callback's argument is ignored. The real back navigation happens only when
        // AdController invokes the callback.
        AdController.getInstance().showBackAd(this, showAd -> super.onBackPressed());
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
