/*
 * Hosts the wallpaper browser: four icon tabs kept in step in both directions with a ViewPager
 * backed by TabPagerAdapter, plus a native ad slot. Back presses and the download button first go
 * through AdController's ad flows. Navigation continues only in the callbacks handed to those
 * flows.
 */
package com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.camera.hdcamera.cameraforiphone14.R;
import com.google.android.material.tabs.TabLayout;

import app.ads.AdController;
import app.wallpaper.list.TabPagerAdapter;
import app.wallpaper.progress.OpenDownloadsCallback;

public class Cat_WallpaperActivity extends AppCompatActivity {
    public TabLayout tabLayout;
    public ViewPager viewPager;

    // Download button click
    public void downloadwallpaperclick22(View view) {
        // Opening downloads is not done here; it is handed to the interstitial flow as its
        // OpenDownloadsCallback.
        AdController.getInstance().showInterstitialFlow(Cat_WallpaperActivity.this, new OpenDownloadsCallback(Cat_WallpaperActivity.this));
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs inside the callback whatever the show flag is, so the activity
        // closes only once the ad flow calls back.
        AdController.getInstance().showBackAd(Cat_WallpaperActivity.this, (show) -> {
                    super.onBackPressed();
                }
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cat__wallpaper);

        FrameLayout banner = (FrameLayout) findViewById(R.id.admobNative_banner);
        AdController.getInstance().loadNativeAd(Cat_WallpaperActivity.this, banner);
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        tabLayout.addTab(tabLayout.newTab().setIcon(R.drawable.home).setText(R.string.categories));
        tabLayout.addTab(tabLayout.newTab().setIcon(R.drawable.trending).setText(R.string.trending));
        tabLayout.addTab(tabLayout.newTab().setIcon(R.drawable.popular).setText(R.string.popular));
        tabLayout.addTab(tabLayout.newTab().setIcon(R.drawable.iphone).setText(R.string.themes));

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);


        // The page count comes from getTabCount, which is 4 after the tabs added above. Adding or
        // removing a tab changes the adapter's count to match.
        TabPagerAdapter adapter = new TabPagerAdapter(Cat_WallpaperActivity.this, getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(viewPager.getCurrentItem());
        // The page listener moves the tab indicator when the user swipes, and the tab listener
        // below moves the pager when a tab is tapped. Reselecting a tab does nothing.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

}
