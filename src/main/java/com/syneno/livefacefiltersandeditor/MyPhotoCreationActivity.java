/*
 * Lists the images in a Pictures subfolder, newest first, in a grid backed by
 * PhotoCreationAdapter, and shows an empty-state label when it finds none. The grid, label,
 * adapter, file arrays and folder are held in static fields so that the static loadPhotos can
 * rebuild the grid. Before calling loadPhotos, onCreate must assign the grid, the label and
 * instance, and resolve the folder. Tapping a photo runs an interstitial flow whose callback gets
 * the grid listener and the tapped position; back goes through the ad controller.
 */
package com.syneno.livefacefiltersandeditor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.camera.hdcamera.cameraforiphone14.R;
import com.syneno.livefacefiltersandeditor.Comman.CustomTextView;

import app.ads.AdController;
import app.camera.capture.PhotoItemClickCallback;
import app.ui.adapters.PhotoCreationAdapter;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

public class MyPhotoCreationActivity extends Activity {
    /**
     * Absolute paths built in loadPhotos, index-aligned with the sorted files array and with
     * fileNames, so grid position i maps to filePaths[i] and fileNames[i].
     */
    public static String[] filePaths;
    public static GridView photoGrid;

    /**
     * Set in onCreate to the latest instance and passed to the adapter as its context.
     */
    public static MyPhotoCreationActivity instance = null;

    public static PhotoCreationAdapter photoAdapter;

    public static CustomTextView emptyText;

    public static File[] files;

    public static String[] fileNames;

    /**
     * Stays null while storage has never been mounted; because it is static, it keeps its last
     * value across activity instances.
     */
    public static File photoDirectory;
    public ImageView backButton;


    public void onBackPressed() {
        AdController.getInstance().showBackAd(this, (next) ->
                super.onBackPressed());
    }


    @SuppressLint("WrongConstant")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_photo_creation);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The grid, the label and instance must be set before loadPhotos runs, because it reads
        // them through static fields.
        emptyText = findViewById(R.id.txtnodatafound);
        photoGrid = findViewById(R.id.gridview);
        instance = this;
        // Only with storage mounted is the photo folder resolved and created.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(getApplicationContext(), "Error ! No SDCARD Found !", Toast.LENGTH_LONG).show();
        } else {
            StringBuilder bStr = new StringBuilder();
            // Resolves to the public Pictures path plus "/Camera for iphone - Photo"; mkdirs also
            // creates missing parents, and its result is ignored, so a folder that already exists
            // causes no problem.
            photoDirectory = new File(bStr.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath()).append("/Camera for iphone - Photo").toString());
            photoDirectory.mkdirs();
        }
        loadPhotos();
        photoGrid.setOnItemClickListener(new GridItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                // i is the tapped grid position, and it indexes the arrays that loadPhotos builds.
                AdController.getInstance().showInterstitialFlow(MyPhotoCreationActivity.this,
                        new PhotoItemClickCallback(this, i));
            }
        });
        this.backButton = findViewById(R.id.img_back);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                MyPhotoCreationActivity.this.onBackPressed();
            }
        });
    }

    @SuppressLint("WrongConstant")
    public static void loadPhotos() {
        // Resetting both arrays first means the adapter always receives non-null arrays, which are
        // empty when the folder is missing.
        filePaths = new String[0];
        fileNames = new String[0];
        // The folder is unset when storage was not mounted; a folder that can't be listed, for
        // example without storage permission, shows as empty.
        if (photoDirectory != null && photoDirectory.isDirectory()) {
            files = photoDirectory.listFiles();
            if (files == null) {
                files = new File[0];
            }
            // Newest files first
            Arrays.sort(files, new Comparator() {
                @Override
                public int compare(Object obj, Object obj2) {
                    File file = (File) obj;
                    File file2 = (File) obj2;
                    if (file.lastModified() > file2.lastModified()) {
                        return -1;
                    }
                    return file.lastModified() < file2.lastModified() ? 1 : 0;
                }
            });
            filePaths = new String[files.length];
            fileNames = new String[files.length];
            for (int i = 0; i < files.length; i++) {
                filePaths[i] = files[i].getAbsolutePath();
                fileNames[i] = files[i].getName();
            }
        }
        // Each call replaces any previous adapter with a new one, so a reload shows the folder's
        // current contents.
        photoAdapter = new PhotoCreationAdapter(instance, filePaths, fileNames);
        photoGrid.setAdapter(photoAdapter);
        if (filePaths.length <= 0) {
            // Only the empty case changes the label's visibility here.
            emptyText.setVisibility(View.VISIBLE);
        }
    }

    /** The grid's item listener; PhotoItemClickCallback reaches the activity through it. */
    public abstract class GridItemClickListener implements AdapterView.OnItemClickListener {
        public final MyPhotoCreationActivity activity = MyPhotoCreationActivity.this;
    }
}
