/*
 * Lists the files in the IphoneWallpaper folder under the public Downloads directory in a
 * three-column grid, newest first, with a native ad above it. onCreate wires the adapter to the
 * shared wallpapers list and fills it. onResume refills that same list, notifies the adapter and
 * switches between the grid and the nodata view. openwallpaperclick2 sends a wallpaper open
 * through the interstitial flow.
 */
package com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.camera.hdcamera.cameraforiphone14.R;

import app.ads.AdController;
import app.gallery.list.WallpaperAdapter;
import app.handlers.OpenCatWallpaperCallback;
import app.gallery.model.PathFlag;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class WallDownloadedActivity extends AppCompatActivity {
    public WallpaperAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * The adapter keeps this same list instance, so every reload clears and refills it in place
     * rather than replacing it.
     */
    public ArrayList<PathFlag> wallpapers = new ArrayList();

    // Newest file first
    public class FileDateComparator implements Comparator {
        private FileDateComparator() {
        }

        @Override
        public int compare(Object obj, Object obj2) {
            // The arguments are swapped so the larger lastModified sorts first; for times 200 and
            // 100, the 200 file comes first. A missing file reports 0 and sorts last.
            return Long.compare(new File(((PathFlag) obj2).path).lastModified(), new File(((PathFlag) obj).path).lastModified());
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_wall_downloaded);
        this.recyclerView = findViewById(R.id.rv_listimage);
        findViewById(R.id.ivBack).setOnClickListener(view -> WallDownloadedActivity.this.onBackPressed());
        FrameLayout frameLayout = findViewById(R.id.admobNative_banner);
        AdController.getInstance().loadNativeAd(this, frameLayout);

        this.adapter = new WallpaperAdapter(this.wallpapers, this);
        this.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        this.recyclerView.setAdapter(this.adapter);
        loadWallpapers();
    }

    public void loadWallpapers() {
        this.wallpapers.clear();
        ArrayList allPaths = new ArrayList();
        try {
            ArrayList filePaths;
            // listFiles returns null when the folder is missing or unreadable, which leaves an
            // empty list. An exception also leaves it empty.
            File[] listFiles = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)+ "/IphoneWallpaper").listFiles();
            if (listFiles != null) {
                filePaths = new ArrayList();
                for (File file : listFiles) {
                    filePaths.add(file.getPath());
                }
            } else {
                filePaths = new ArrayList();
            }
            allPaths.addAll(filePaths);
        } catch (Exception e) {
        }
        for (int i = 0; i < allPaths.size(); i++) {
            // Every entry, including any subdirectory, since nothing is filtered, starts with its
            // flag set to false.
            this.wallpapers.add(new PathFlag((String) allPaths.get(i), false));
        }
        Collections.sort(this.wallpapers, new FileDateComparator());
    }

    @Override
    public void onResume() {
        super.onResume();
        this.wallpapers.clear();
        loadWallpapers();
        // The adapter is notified after every reload so the grid matches the folder's current
        // contents, and the empty message and the grid follow the list.
        this.adapter.notifyDataSetChanged();
        // An empty folder hides the grid and shows the nodata view instead.
        if (this.wallpapers.size() == 0) {
            findViewById(R.id.nodata).setVisibility(View.VISIBLE);
            this.recyclerView.setVisibility(View.GONE);
            return;
        }
        findViewById(R.id.nodata).setVisibility(View.GONE);
        this.recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * The View argument is not used.
     */
    public void openwallpaperclick2(View view) {
        AdController.getInstance().showInterstitialFlow(this, new OpenCatWallpaperCallback(this));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
