/*
 * Shows the six bundled wallpaper drawables in a grid and routes each tap and the back press
 * through AdController before acting. onCreate builds an anonymous BaseAdapter over the wallpapers
 * array and attaches GridItemClickListener. That listener hands the tapped position to
 * WallpaperItemClickCallback inside the interstitial flow. Back presses only close the screen from
 * inside the back-ad callback.
 */
package com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.camera.hdcamera.cameraforiphone14.R;

import app.ads.AdController;
import app.handlers.WallpaperItemClickCallback;

/**
 * Grid of the wallpapers bundled with the app. A tap opens WallpaperSetActivity on that one.
 */
public class WallpaperActivity extends AppCompatActivity {
    /**
     * Static, so it holds the count set by the most recent onCreate; it stays zero until one has
     * run.
     */
    public static int itemCount;
    public int[] wallpapers = {R.drawable.wallpaper_1, R.drawable.wallpaper_2, R.drawable.wallpaper_3,
            R.drawable.wallpaper_4, R.drawable.wallpaper_5, R.drawable.wallpaper_6};

    public class GridItemClickListener implements AdapterView.OnItemClickListener {
        /**
         * The outer activity, kept so the ad flow gets an Activity rather than this listener.
         */
        public WallpaperActivity activity = WallpaperActivity.this;

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // No screen opens here directly: the callback receives this listener and the grid
            // position, and the interstitial flow decides when it runs.
            AdController.getInstance().showInterstitialFlow(activity, new WallpaperItemClickCallback(this, position));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper);
        AdController.getInstance().loadBanner(this, (FrameLayout) findViewById(R.id.admobBanner));
        findViewById(R.id.ivBack).setOnClickListener(view -> onBackPressed());
        itemCount = wallpapers.length;
        GridView gridView = findViewById(R.id.grid_view);
        gridView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return wallpapers.length;
            }

            @Override
            public Object getItem(int position) {
                return wallpapers[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses the recycled view when the grid offers one; every cell is full width and
                // a fixed 480 px tall, cropped to fill.
                ImageView imageView = convertView != null ? (ImageView) convertView : new ImageView(WallpaperActivity.this);
                imageView.setLayoutParams(new GridView.LayoutParams(GridView.LayoutParams.MATCH_PARENT, 480));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setImageResource(wallpapers[position]);
                return imageView;
            }
        });
        gridView.setOnItemClickListener(new GridItemClickListener());
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs only inside the callback, so the screen closes only when the
        // back-ad flow calls back.
        AdController.getInstance().showBackAd(this, result -> super.onBackPressed());
    }
}
