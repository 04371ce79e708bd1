/*
 * Shows a grid of wallpaper themes sized from the screen width and a stored column count. The grid
 * is filled from the list AdsApplication already holds or, when that list is empty, from a JSON
 * GET whose response goes to WallpaperListResponseListener. onCreate lays out the grid, loads
 * once, starts a background download while the cache folder is small, and wires pull-to-refresh
 * and item clicks. Item clicks and back presses both pass through AdController first, which then
 * calls FullScreenItemClickCallback or super.onBackPressed.
 */
package com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.camera.hdcamera.cameraforiphone14.R;

import app.ads.AdController;
import app.ads.AdsApplication;
import app.handlers.FullScreenItemClickCallback;
import app.handlers.WallpaperListResponseListener;
import e.d.a.a.ui.AppConfig;
import e.d.a.a.ui.PrefsStore;
import e.d.a.a.ui.Theme;
import e.d.a.a.ui.ThemeGridAdapter;
import e.d.a.a.wallpaper.WallpaperHelper;
import app.ads.LoadingDialog;

import java.io.File;
import java.util.ArrayList;

public class AWallPaperActivity extends AppCompatActivity {

    public ArrayList<Theme> wallpapers = new ArrayList<>();
    public ThemeGridAdapter wallpaperAdapter;
    public Context context;
    public GridView gridView;
    /**
     * Pixel width of one grid cell, computed once in onCreate and passed to every ThemeGridAdapter
     * built in loadWallpapers.
     */
    public int columnWidth;

    public PrefsStore gridHelper;
    public WallpaperHelper displayHelper;

    public SwipeRefreshLayout swipeRefreshLayout;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_awall_paper);
        this.context = this;

        FrameLayout admobNative_banner = findViewById(R.id.admobNative_banner);
        AdController.getInstance().loadNativeAd(AWallPaperActivity.this,admobNative_banner);

        this.displayHelper = new WallpaperHelper(context);
        this.gridHelper = new PrefsStore(context);

        this.gridView = findViewById(R.id.grid_view);

        this.wallpapers = new ArrayList<>();

        // The grid stays hidden until loadWallpapers finds a non-empty list; loadWallpapers itself
        // makes it visible only on that path.
        gridView.setVisibility(View.GONE);

        float padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        // Splits the screen width among the columns after removing one 4dp gap per column plus
        // one; with a 1080 px screen, 3 columns and 11 px padding (4dp at density 2.75), (1080 - 4
        // * 11) / 3 = 345.33, truncated to 345 px.
        this.columnWidth = (int) ((((float) displayHelper.getScreenWidth())
                - (((float) (gridHelper.getColumnCount() + 1)) * padding))
                / ((float) gridHelper.getColumnCount()));
        gridView.setNumColumns(gridHelper.getColumnCount());
        gridView.setColumnWidth(columnWidth);
        gridView.setStretchMode(GridView.NO_STRETCH);
        gridView.setPadding((int) padding, (int) padding, (int) padding, (int) padding);
        gridView.setHorizontalSpacing((int) padding);
        gridView.setVerticalSpacing((int) padding);

        loadWallpapers(AppConfig.imagePath);


        // The cache folder is named after the stored gallery name and created if missing, so the
        // file count below reads that folder.
        File file = new File(getCacheDir(), gridHelper.getGalleryName());
        file.mkdirs();
        // A background sync is started only while the cache folder holds fewer than 120 files.
        if (file.listFiles().length < 120) {
            AdsApplication.instance.new WallpaperDownloadTask().execute();
        }

        this.swipeRefreshLayout = findViewById(R.id.swipeToRefresh);
        this.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                loadWallpapers(AppConfig.imagePath);

                // Refreshing stops as soon as loadWallpapers returns, which on the network path is
                // before the response arrives, so the loading dialog and not the spinner shows
                // progress.
                swipeRefreshLayout.setRefreshing(false);

            }

        });

        this.gridView.setOnItemClickListener(new GridItemClickListener());
    }

    public class GridItemClickListener implements AdapterView.OnItemClickListener {
        public AWallPaperActivity activity = AWallPaperActivity.this;

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The position is captured in the callback so it survives until the interstitial flow
            // hands control back.
            AdController.getInstance().showInterstitialFlow(activity, new FullScreenItemClickCallback(this, position));
        }
    }

    @SuppressLint("WrongConstant")
    public void loadWallpapers(String url) {

        try {
            // The shared list from AdsApplication is used as is; a non-empty list skips the
            // network entirely, so a refresh fetches again only while that list is null or empty.
            wallpapers = AdsApplication.instance.getWallpapers();

            if (wallpapers != null && wallpapers.size() > 0) {
                gridView.setVisibility(View.VISIBLE);
                wallpaperAdapter = new ThemeGridAdapter(context, wallpapers, columnWidth);
                gridView.setAdapter(wallpaperAdapter);
                wallpaperAdapter.notifyDataSetChanged();

            } else {
                LoadingDialog hud = new LoadingDialog(this);
                hud.show();
                try {
                    RequestQueue requestQueue = Volley.newRequestQueue(this);

                    JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET,
                            url,
                            null,
                            new WallpaperListResponseListener(this, hud),
                            new Response.ErrorListener() {
                                @SuppressLint("WrongConstant")
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    hud.dismiss();
                                }
                            });
                    // A 10000 ms first timeout, 2 retries and backoff multiplier 1 make each retry
                    // double the timeout: 10 s, 20 s, then 40 s, up to 70 s before the error
                    // listener closes the dialog.
                    request.setRetryPolicy(new DefaultRetryPolicy(10000, 2, 1f));
                    request.setShouldCache(false);
                    requestQueue.add(request);
                } catch (Exception e) {
                    // If creating or queuing the request throws, the dialog is closed here so it
                    // is not left on screen.
                    hud.dismiss();
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onBackPressed() {
        // The activity finishes only when the back-ad flow invokes the lambda, so back is deferred
        // until that flow is done.
        AdController.getInstance().showBackAd(AWallPaperActivity.this, result -> super.onBackPressed());
    }

    public void onStart() {
        super.onStart();
    }


    /**
     * Takes a View so it can act as a layout click handler, and goes through the same ad-gated
     * back path.
     */
    public void onback(View view) {
        onBackPressed();
    }

}
