/*
 * Shows a grid of wallpaper thumbnails sized to the screen. onCreateView computes the column
 * width, and then loadWallpapers binds the list held by AdsApplication.instance. When that list is
 * null or empty, it requests the JSON at AppConfig.imagePath with Volley and hands the reply to
 * WallpaperResponseListener, which fills wallpapers and the adapter. A tap runs AdController's
 * interstitial flow, after which GridItemClickListener opens the full-screen view. Both listeners
 * read this fragment's public fields, so context, gridView and columnWidth must be set before
 * loadWallpapers runs.
 */
package app.wallpaper.browse;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ads.AdController;
import app.ads.AdsApplication;
import e.d.a.a.wallpaper.WallpaperHelper;
import e.d.a.a.ui.AppConfig;
import e.d.a.a.ui.PrefsStore;
import e.d.a.a.ui.Theme;
import e.d.a.a.ui.ThemeGridAdapter;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.camera.hdcamera.cameraforiphone14.R;

import app.ads.LoadingDialog;

import java.io.File;
import java.util.ArrayList;

public class IphoneFragment extends Fragment {
    public Context context;
    public WallpaperHelper screenMetrics;
    public ThemeGridAdapter gridAdapter;
    public ArrayList<Theme> wallpapers = new ArrayList<>();
    public GridView gridView;
    public int columnWidth;
    public SwipeRefreshLayout swipeRefresh;
    public PrefsStore gridSettings;
    @SuppressLint("WrongConstant")
    public void loadWallpapers(String url) {
        try {
            this.wallpapers = AdsApplication.instance.getWallpapers();
            if (this.wallpapers != null && this.wallpapers.size() > 0) {
                this.gridView.setVisibility(View.VISIBLE);
                this.gridAdapter = new ThemeGridAdapter(this.context, this.wallpapers, this.columnWidth);
                this.gridView.setAdapter(this.gridAdapter);
                this.gridAdapter.notifyDataSetChanged();
            } else {
                // The dialog is dismissed by whichever ends the request: the success listener, the
                // error listener or the catch below.
                final LoadingDialog loadingDialog = new LoadingDialog(getContext());
                loadingDialog.show();
                try {
                    RequestQueue queue = Volley.newRequestQueue(getContext());
                    JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET, url, null, new WallpaperResponseListener(this, loadingDialog), new Response.ErrorListener() {
                        @SuppressLint("WrongConstant")
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            loadingDialog.dismiss();
                            // The toast text is the error's string form followed directly by
                            // "error!".
                            Toast.makeText(getContext(), error + "error!", Toast.LENGTH_LONG).show();
                        }
                    });
                    // Each attempt has a first timeout of 10000 ms, with up to two retries after
                    // it.
                    jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(10000, 2, 1.0f));
                    // With response caching off, every load without an in-memory list goes to the
                    // network.
                    jsonObjReq.setShouldCache(false);
                    queue.add(jsonObjReq);
                } catch (Exception e) {
                    loadingDialog.dismiss();
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_iphone, container, false);
        this.context = getContext();
        screenMetrics = new WallpaperHelper(this.context);
        gridSettings = new PrefsStore(context);
        gridView = (GridView) view.findViewById(R.id.grid_view);
        wallpapers = new ArrayList<>();
        // The grid stays hidden until a non-empty list is bound, either just below or in the
        // response listener.
        this.gridView.setVisibility(View.GONE);
        float spacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0f, getResources().getDisplayMetrics());
        // Split the screen width, minus the spacing around and between columns, over the columns
        columnWidth = (int) ((((float) screenMetrics.getScreenWidth()) - (spacing * ((float) (gridSettings.getColumnCount() + 1)))) / ((float) gridSettings.getColumnCount()));
        // For example, a 1080 px wide screen at density 2.75 gives a spacing of 11 px. With three
        // columns, the width is (1080 - 11 × 4) / 3 = 345 px after truncation.
        this.gridView.setNumColumns(gridSettings.getColumnCount());
        this.gridView.setColumnWidth(columnWidth);
        // NO_STRETCH keeps each column at the computed width, so the pixels lost to truncation are
        // not spread over the columns.
        this.gridView.setStretchMode(GridView.NO_STRETCH);
        int spacingPx = (int) spacing;
        // The padding and both spacings use the same pixel value as the width formula, which
        // counts one spacing per column plus one.
        this.gridView.setPadding(spacingPx, spacingPx, spacingPx, spacingPx);
        this.gridView.setHorizontalSpacing(spacingPx);
        this.gridView.setVerticalSpacing(spacingPx);
        loadWallpapers(AppConfig.imagePath);


        // The folder sits under the app cache directory and is named by
        // gridSettings.getGalleryName(); mkdirs leaves an existing folder as it is.
        File cacheFolder = new File(context.getCacheDir(), gridSettings.getGalleryName());
        cacheFolder.mkdirs();
        // The download task starts only while the cache folder holds fewer than 122 entries.
        // This is checked on every onCreateView.
        if (cacheFolder.listFiles().length < 122) {
            AdsApplication.instance.new WallpaperDownloadTask().execute();
        }
        swipeRefresh = view.findViewById(R.id.swipeToRefresh);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadWallpapers(AppConfig.imagePath);
                // loadWallpapers only starts the request, so the refresh indicator stops at once
                // rather than when new data arrives.
                swipeRefresh.setRefreshing(false);

            }
        });


        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // context is cast to Activity, so the fragment must be hosted by an Activity. The
                // position is passed on so the listener opens that cell's wallpaper.
                AdController.getInstance().showInterstitialFlow((Activity) context, new GridItemClickListener(IphoneFragment.this, position));
            }
        });

        return view;
    }
}
