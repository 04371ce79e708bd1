/*
 * Shows the files in the app's icamera folder as a three-column grid, newest first. loadImages
 * lists the folder, wraps each path in a PathFlag whose flag is false, and sorts the list in place
 * with FileDateComparator. The same imageList object is handed to GalleryAdapter in onCreate and
 * refilled on each load, and onResume then calls notifyDataSetChanged. Both onCreate and onResume
 * switch between the grid and an empty view, but only onCreate decides on the native ad, which it
 * shows for more than six files. onStart shows a dialog when the read permission is missing,
 * without stopping the load.
 */
package com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.camera.hdcamera.cameraforiphone14.R;

import app.ads.AdController;
import app.gallery.list.GalleryAdapter;
import app.handlers.ImageListSettingsListener;
import app.gallery.model.PathFlag;
import app.text.TextHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

public class SelectImageListActivity extends AppCompatActivity {
    public GalleryAdapter adapter;
    /**
     * Created once in the constructor. Each load clears and refills it rather than replacing it.
     */
    public ArrayList<PathFlag> imageList;
    public RecyclerView recyclerView;

    // Newest files first
    public class FileDateComparator implements Comparator {
        // Each file's time is read once per sort, so a file deleted while sorting keeps one time.
        public final HashMap<String, Long> times = new HashMap<>();

        /**
         * Returns 1 when the first file is older, so it sorts after the second, and 0 for the same
         * time. A file that no longer exists reports lastModified 0 and sinks to the end.
         */
        @Override
        public int compare(Object obj, Object obj2) {
            PathFlag imageFile = (PathFlag) obj;
            PathFlag imageFile2 = (PathFlag) obj2;
            // With A modified at 2000 ms and B at 1000 ms, compare(A, B) is Long.compare(1000,
            // 2000) = -1, so A sorts first.
            return Long.compare(lastModified(imageFile2.path), lastModified(imageFile.path));
        }

        /**
         * Stores each path's timestamp in times on first lookup and returns the stored value after
         * that.
         */
        public long lastModified(String path) {
            if (!times.containsKey(path)) {
                times.put(path, new File(path).lastModified());
            }
            return times.get(path);
        }
    }

    public SelectImageListActivity() {
        imageList = new ArrayList<>();
    }

    public void loadImages() {
        File file;
        // Clearing first keeps repeated calls from adding duplicates.
        imageList.clear();
        ArrayList allPaths = new ArrayList();
        if (Build.VERSION.SDK_INT >= 30) {
            file = new File(TextHelpers.appendTwoTexts(new StringBuilder().append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)), File.separator, "icamera"));
        } else {
            file = new File(TextHelpers.appendTwoTexts(new StringBuilder().append(Environment.getExternalStorageDirectory()), File.separator, "icamera"));
        }
        // listFiles returns null when the folder is missing or unreadable, which leaves the list
        // empty. Every entry is taken, directories included, in no set order until the sort.
        File[] listFiles = file.listFiles();
        ArrayList filePaths = new ArrayList();
        if (listFiles != null && listFiles.length != 0) {
            for (File path : listFiles) {
                filePaths.add(path.getPath());
            }
        }
        allPaths.addAll(filePaths);
        for (int i = 0; i < allPaths.size(); i++) {
            imageList.add(new PathFlag((String) allPaths.get(i), false));
        }
        // A new comparator for each sort means timestamps are read fresh on every load.
        Collections.sort(imageList, new FileDateComparator());
    }


    @Override
    public void onStart() {
        // Only one permission is checked: READ_MEDIA_IMAGES on API 33 and up, otherwise
        // WRITE_EXTERNAL_STORAGE.
        String[] permissions = {Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES
                : Manifest.permission.WRITE_EXTERNAL_STORAGE};
        boolean granted = ContextCompat.checkSelfPermission(this, permissions[0]) == PackageManager.PERMISSION_GRANTED;
        // The dialog only offers the settings listener. Loading in onCreate and onResume runs
        // whether or not the permission is granted.
        if (!granted) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Read External, and Write External Storage permissions are required for use functionality.");
            builder.setTitle("Please grant those permissions");
            builder.setPositiveButton("Allow", new ImageListSettingsListener(this));
            builder.setNeutralButton("Cancel", null);
            builder.create().show();
        }
        super.onStart();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_image_list);
        recyclerView = findViewById(R.id.rv_listimage);
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectImageListActivity.this.onBackPressed();
            }
        });
        adapter = new GalleryAdapter(imageList, this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        loadImages();
        // With no files the empty view shows and the method returns before the ad slot is touched,
        // so no ad loads on an empty first start.
        if (imageList.size() == 0) {
            findViewById(R.id.nodata).setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            return;
        }
        FrameLayout frameLayout = findViewById(R.id.admobNative_banner);

        // The native ad loads only when more than six files are present at creation, and onResume
        // refreshes the grid without revisiting this.
        if (imageList.size() > 6) {
            findViewById(R.id.admobNative_banner).setVisibility(View.VISIBLE);
            AdController.getInstance().loadNativeAd(SelectImageListActivity.this, frameLayout);
        } else {
            findViewById(R.id.admobNative_banner).setVisibility(View.GONE);
        }
        findViewById(R.id.nodata).setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Reloads on every resume so files added while away appear, and shows the grid or the empty
     * view to match. On first start this runs right after the load in onCreate.
     */
    @Override
    public void onResume() {
        super.onResume();
        imageList.clear();
        loadImages();
        adapter.notifyDataSetChanged();
        findViewById(R.id.nodata).setVisibility(imageList.size() == 0 ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(imageList.size() == 0 ? View.GONE : View.VISIBLE);
    }
}
