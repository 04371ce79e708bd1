/*
 * Shows the back camera's preview through GPUImage and lets the user pick, from a strip of square
 * items, the filter drawn over it. onCreate binds GPUImage to the GLSurfaceView, asks for
 * permissions, and fills the strip either from the JSON list (parsed by JsonParseTask off the UI
 * thread) or with the 17 overlay choices. onResume and the permission result both go through
 * startCamera, which opens the camera only once. Each tap swaps gpuImage's filter. A capture goes
 * to a cache file, GPUImage saves it again through the current filter, and ShowSavedPhotoRunnable
 * takes over on the UI thread.
 */
package com.syneno.livefacefiltersandeditor;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.camera.hdcamera.cameraforiphone14.R;
import com.google.android.gms.vision.CameraSource;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import app.camera.capture.SecondCaptureClickListener;
import app.camera.capture.SecondJsonErrorToastRunnable;
import app.camera.capture.ShowSavedPhotoRunnable;
import app.filter.util.FilterUtils;
import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageOverlayBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageScreenBlendFilter;

/**
 * The live filter camera (back camera, GPUImage preview) in the mode its tile chose: live filter
 * (the filters listed in assets/live_filters.json), gradient or blender (none or one of 16
 * overlays, selectedOverlay, blended into the preview). A capture is saved filtered as
 * Pictures/Temp/temp_4.jpg for the photo save screen. It has no face mode: faceModeView stays
 * hidden and cameraSource unset.
 */
public class MainCameraActivity2 extends AppCompatActivity {
    /** 0 none, 1..16 img_gradient_NN / img_blender_NN (FilterUtils). */
    public static int selectedOverlay;
    public View faceModeView, loadingView;
    public CameraSource cameraSource;
    /**
     * Fixed to the back camera; startCamera treats a null camera field as not yet opened.
     */
    public CameraLoader cameraView = new CameraLoader(Camera.CameraInfo.CAMERA_FACING_BACK);
    public GLSurfaceView surfaceView;
    public GPUImage gpuImage;
    public LinearLayout itemList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_camera2);
        surfaceView = findViewById(R.id.surfaceView);
        faceModeView = findViewById(R.id.face_mode);
        loadingView = findViewById(R.id.loading);
        itemList = findViewById(R.id.item_list);
        gpuImage = new GPUImage(this);
        gpuImage.setGLSurfaceView(surfaceView);
        findViewById(R.id.btn_capture).setOnClickListener(new SecondCaptureClickListener(this));
        // Request code 1 asks for the camera and storage together; onRequestPermissionsResult
        // calls startCamera whatever the answer, and startCamera checks the grant again.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
        // Live filter items arrive later, in onPostExecute; the overlay strip is built at once and
        // starts on overlay 0.
        if (MainCameraScreenActivity.liveFilterModeSelected) {
            new JsonParseTask(this).execute();
        } else {
            showOverlays();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On a first launch without permission this does nothing, and the permission result opens
        // the camera instead.
        startCamera();
    }

    @Override
    protected void onPause() {
        // The camera is released before super.onPause so the device is free while the activity is
        // hidden.
        cameraView.release();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        startCamera();
    }

    /** Hands the camera's frames to GPUImage, which shows them through the current filter. */
    public void startCamera() {
        // Both guards are needed: onResume and the permission result can each call this, and
        // opening needs the camera grant.
        if (cameraView.camera == null && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            cameraView.open(this);
            // The mirror flag is true only for a front camera, so it is false for this back
            // camera; vertical flip is always off.
            gpuImage.setUpCamera(cameraView.camera, cameraView.orientation,
                    cameraView.facing == Camera.CameraInfo.CAMERA_FACING_FRONT, false);
        }
    }

    /** Gradient mode (gradientModeSelected) or blender mode: none and the 16 overlays. */
    public void showOverlays() {
        // For example, i = 3 formats to img_gradient_03 or img_blender_03.
        String name = MainCameraScreenActivity.gradientModeSelected ? "img_gradient_%02d" : "img_blender_%02d";
        // 0..16 inclusive gives 17 items: item 0 shows the close icon and stands for no overlay.
        for (int i = 0; i <= 16; i++) {
            final int overlay = i;
            ImageView item = new ImageView(this);
            item.setImageResource(i == 0 ? R.drawable.close
                    : getResources().getIdentifier(String.format(Locale.US, name, i), "drawable", getPackageName()));
            // overlay is a final copy of i so each lambda keeps its own index.
            item.setOnClickListener(v -> selectOverlay(overlay));
            addItem(item);
        }
        selectOverlay(0);
    }

    public void selectOverlay(int overlay) {
        // The factory calls below take no overlay number, so the index is stored in the static
        // field before the filter is built.
        selectedOverlay = overlay;
        // Each tap builds a new filter: gradients use overlay blending, blender images use screen
        // blending.
        gpuImage.setFilter(MainCameraScreenActivity.gradientModeSelected
                ? FilterUtils.createGradientFilter(this, GPUImageOverlayBlendFilter.class)
                : FilterUtils.createBlenderFilter(this, GPUImageScreenBlendFilter.class));
    }

    /** Live filter mode: one item per filter, by name. */
    public void showFilters(Map<String, GPUImageFilter> filters) {
        // Items follow the map's order, which is the order in the JSON file; an empty map adds no
        // items.
        for (Map.Entry<String, GPUImageFilter> filter : filters.entrySet()) {
            TextView item = new TextView(this);
            item.setText(filter.getKey());
            item.setTextColor(Color.WHITE);
            item.setGravity(Gravity.CENTER);
            // Every tap on an item sets the same filter instance held in the map.
            item.setOnClickListener(v -> gpuImage.setFilter(filter.getValue()));
            addItem(item);
        }
    }

    private void addItem(View item) {
        // 64 dp converted to pixels, used for both width and height.
        int size = FilterUtils.dpToPxFromSystem(this, 64);
        itemList.addView(item, new LinearLayout.LayoutParams(size, size));
    }

    public void captureImage() {
        // Only the JPEG callback is given; no shutter or raw callback.
        cameraView.camera.takePicture(null, null, new CaptureCallback());
    }

    /** The still, kept in a temp file while GPUImage saves it through the filter. */
    public class CaptureCallback implements Camera.PictureCallback {
        /**
         * The outer activity, kept so SaveListener can reach it.
         */
        public final MainCameraActivity2 owner = MainCameraActivity2.this;

        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            // The same cache file is overwritten on every capture.
            File file = new File(getCacheDir(), "capture.jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(data);
            } catch (IOException e) {
                // A write failure is only printed; the rest of the callback still runs.
                e.printStackTrace();
            }
            // GPUImage draws the picture through the filter between two frames of the preview.
            surfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
            // The decoded still is saved through gpuImage's current filter into the Temp pictures
            // folder; SaveListener is told when it is done.
            gpuImage.saveToPictures(BitmapFactory.decodeFile(file.getAbsolutePath()), "Temp", "temp_4.jpg", new SaveListener(file));
        }

        /**
         * Carries the cache file on to ShowSavedPhotoRunnable.
         */
        public class SaveListener implements GPUImage.OnPictureSavedListener {
            public final CaptureCallback enclosing = CaptureCallback.this;
            public final File file;

            public SaveListener(File file) {
                this.file = file;
            }

            @Override
            public void onPictureSaved(Uri uri) {
                owner.runOnUiThread(new ShowSavedPhotoRunnable(this, file));
            }
        }
    }

    /** Reads the live filters (name, GPUImage filter class) off the main thread; a malformed list is told in a toast. */
    public static class JsonParseTask extends AsyncTask<Void, Void, Map<String, GPUImageFilter>> {
        public final MainCameraActivity2 owner;

        public JsonParseTask(MainCameraActivity2 owner) {
            this.owner = owner;
        }

        @Override
        protected Map<String, GPUImageFilter> doInBackground(Void... voids) {
            // A LinkedHashMap keeps the file's order; a repeated name replaces the earlier filter
            // but keeps the earlier position.
            Map<String, GPUImageFilter> filters = new LinkedHashMap<>();
            try {
                // Expects an object whose "filters" array holds entries with "name" (item label)
                // and "filter" (a simple class name, e.g. GPUImageSepiaToneFilter, resolved in
                // GPUImage's filter package).
                JSONArray list = new JSONObject(FilterUtils.readAssetText(owner, "live_filters.json")).getJSONArray("filters");
                for (int i = 0; i < list.length(); i++) {
                    JSONObject filter = list.getJSONObject(i);
                    // newInstance needs a public no-argument constructor; any exception leaves the
                    // loop, and the entries parsed before it are kept and shown.
                    filters.put(filter.getString("name"), (GPUImageFilter) Class.forName(
                            "jp.co.cyberagent.android.gpuimage.filter." + filter.getString("filter")).newInstance());
                }
            } catch (JSONException e) {
                // The toast is posted to the UI thread, since doInBackground runs on a worker
                // thread.
                owner.runOnUiThread(new SecondJsonErrorToastRunnable(this, e));
            } catch (ReflectiveOperationException e) {
                e.printStackTrace();
            }
            return filters;
        }

        @Override
        protected void onPostExecute(Map<String, GPUImageFilter> filters) {
            // Runs on the UI thread, so showFilters may add views.
            owner.showFilters(filters);
        }
    }
}
