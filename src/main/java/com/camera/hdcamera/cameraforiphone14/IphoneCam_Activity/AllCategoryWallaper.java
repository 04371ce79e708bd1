/*
 * Hosts HomeFragment full screen under a native ad. Both the back icon and the system back key go
 * through AdController's back ad before the activity finishes.
 */
package com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.camera.hdcamera.cameraforiphone14.R;

import app.ads.AdController;
import app.wallpaper.browse.HomeFragment;

public class AllCategoryWallaper extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window flag hides the status bar for this screen and is set before the layout is
        // inflated.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_all_category_wallaper);

        FrameLayout admobBanner = findViewById(R.id.admobNative_banner);
        AdController.getInstance().loadNativeAd(AllCategoryWallaper.this,admobBanner);

        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        HomeFragment homeFragment = new HomeFragment();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // replace runs on every onCreate, including after a configuration change, so a restored
        // HomeFragment in mainframe is swapped for a new instance.
        ft.replace(R.id.mainframe, homeFragment);
        ft.commit();


    }

    public void onBackPressed() {
        // super.onBackPressed runs only from the ad callback, so back has no effect until the ad
        // flow completes.
        AdController.getInstance().showBackAd(AllCategoryWallaper.this, result -> super.onBackPressed());
    }

    public void onStart() {
        super.onStart();
    }
}
