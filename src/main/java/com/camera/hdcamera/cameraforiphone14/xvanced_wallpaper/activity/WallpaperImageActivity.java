/*
 * Shows a scrollable tab for each category in the "modal1" CategoryModal above a fragment
 * ViewPager, opening on the tab whose name equals the "category" extra. The "modal" category's
 * images, the "POSITION" extra and the category name are handed to ImagePagerAdapter along with
 * the tab count. A page-change listener on the pager and a tab listener keep pager and tabs in
 * step, and back goes through AdController's back ad.
 */
package com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.camera.hdcamera.cameraforiphone14.R;
import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.modal.CategoryModal;
import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.modal.CategoryNameModal;
import com.google.android.material.tabs.TabLayout;

import app.ads.AdController;
import app.wallpaper.list.ImagePagerAdapter;

public class WallpaperImageActivity extends AppCompatActivity {

    TabLayout tabLayout;
    ViewPager viewPager;

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper_image);

        tabLayout = findViewById(R.id.tabLayout1);
        viewPager = findViewById(R.id.viewPager1);

        FrameLayout adContainerView = findViewById(R.id.admobBanner);
        AdController.getInstance().loadBanner(this, adContainerView);

        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        Intent intent = getIntent();
        // Defaults to 0 when absent and is only passed through to the adapter.
        int position = intent.getIntExtra("POSITION", 0);
        String categoryName = intent.getStringExtra("category");
        Bundle bundle = getIntent().getExtras();
        CategoryNameModal selectedCategory = (CategoryNameModal) bundle.getSerializable("modal");
        CategoryModal categoryModal = (CategoryModal) bundle.getSerializable("modal1");
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        for (int i = 0; i < categoryModal.getData().size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(categoryModal.getData().get(i).getCategory()));
        }

        // The tab count equals categoryModal.getData().size(), because the loop above adds one tab
        // per category; the adapter must be built after that loop.
        final ImagePagerAdapter adapter = new ImagePagerAdapter(this, getSupportFragmentManager(), tabLayout.getTabCount(), selectedCategory.getImages(), categoryModal, position, categoryName);
        viewPager.setAdapter(adapter);

        // With this listener and the tab listener below, swipes and the opening page select the
        // tab, and tab taps move the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // If several categories share the name, the last match wins; if none matches, or the extra
        // is null, the pager stays on page 0.
        for (int i = 0; i < categoryModal.getData().size(); i++) {
            if (categoryModal.getData().get(i).getCategory().equals(categoryName)) {
                viewPager.setCurrentItem(i);

            }
        }
        // Registered after the opening page is set, so that initial selection goes only through
        // the page-change listener.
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

    /**
     * Only calls through to the superclass.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onBackPressed() {
        // Passes super.onBackPressed to the ad controller as its callback instead of leaving
        // directly.
        AdController.getInstance().showBackAd(this, result -> super.onBackPressed());
    }
}
