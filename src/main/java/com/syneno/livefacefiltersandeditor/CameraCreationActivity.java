/*
 * Lists the files in the app's Downloads subfolder into imagePaths, newest first, which backs both
 * the grid adapter and the positions handed to item clicks. An empty folder, or one that cannot be
 * listed, shows the no-data text. Both the system back and the img_back view go through
 * onBackPressed and so through the back ad.
 */
package com.syneno.livefacefiltersandeditor;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.camera.hdcamera.cameraforiphone14.R;

import app.ads.AdController;
import app.camera.capture.ShareImageCallback;
import app.ui.adapters.CameraCreationAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The camera screens' creations: the pictures saved under Downloads/<app name>, newest first. A
 * tap opens one in the share screen, the cell's delete button removes it after a confirm.
 */
public class CameraCreationActivity extends Activity {
    public ArrayList<String> imagePaths = new ArrayList<>();

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs only when the ad flow calls back, so the screen stays until
        // then.
        AdController.getInstance().showBackAd(this, (next) ->
                super.onBackPressed());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_photo_creation);
        File[] files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                getString(R.string.app_name)).listFiles();
        if (files != null) {
            // Comparing b to a sorts descending: a file modified at 200 comes before one modified
            // at 100.
            Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            for (File file : files) {
                imagePaths.add(file.getAbsolutePath());
            }
        }
        findViewById(R.id.txtnodatafound).setVisibility(imagePaths.isEmpty() ? View.VISIBLE : View.GONE);
        GridView grid = findViewById(R.id.gridview);
        grid.setAdapter(new CameraCreationAdapter(this, imagePaths));
        grid.setOnItemClickListener(new ItemClickListener(this));
        findViewById(R.id.img_back).setOnClickListener(v -> onBackPressed());
    }

    /** The grid's item listener: after the ad, ShareImageCallback opens the picture in the share screen. */
    public static class ItemClickListener implements AdapterView.OnItemClickListener {
        public final CameraCreationActivity activity;

        public ItemClickListener(CameraCreationActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // The grid position i matches the index in imagePaths, and goes to ShareImageCallback
            // together with this listener.
            AdController.getInstance().showInterstitialFlow(activity, new ShareImageCallback(this, i));
        }
    }
}
