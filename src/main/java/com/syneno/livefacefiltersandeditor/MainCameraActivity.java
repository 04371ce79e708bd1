/*
 * Keeps two front-camera pipelines on one SurfaceView and runs one at a time: CameraSource feeding
 * FaceDetector, whose MultiProcessor gives each face a FaceTracker that puts a FaceOverlayGraphic
 * on faceOverlay, or the plain CameraLoader preview. The overlay's visibility is the mode switch,
 * read by startCamera and changed by selectSticker, which stops the cameras, flips it and
 * restarts. The camera starts only once the surface exists and the camera permission is granted,
 * so both surfaceCreated and the permission result try. JsonParseTask loads the stickers in the
 * background and hands them to showStickers on the main thread.
 */
package com.syneno.livefacefiltersandeditor;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.camera.hdcamera.cameraforiphone14.R;
import com.google.android.gms.common.images.Size;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.face.Face;
import com.google.android.gms.vision.face.FaceDetector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.camera.capture.CaptureClickListener;
import app.camera.capture.FaceOverlayGraphic;
import app.camera.capture.JsonErrorToastRunnable;
import app.filter.util.FilterUtils;
import app.text.TextHelpers;

/**
 * The face-sticker camera (front camera). With a sticker chosen it is in face mode: the face
 * camera runs, each tracked face gets the sticker drawn over it on faceOverlay, and a capture goes
 * to the sticker save screen. With none chosen the plain camera runs and a capture goes to the
 * photo save screen. The stickers are listed in assets/face_stickers/stickers.json.
 */
public class MainCameraActivity extends AppCompatActivity implements SurfaceHolder.Callback {
    /**
     * The chosen sticker, or null for none; written only by selectSticker.
     */
    public static Bitmap stickerBitmap;
    public View faceModeView, loadingView;
    public GraphicOverlay faceOverlay;
    public CameraSource cameraSource;
    public CameraLoader cameraView = new CameraLoader(Camera.CameraInfo.CAMERA_FACING_FRONT);
    public FaceDetector faceDetector;
    public LinearLayout stickerList;
    public SurfaceHolder surface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_camera);
        faceOverlay = findViewById(R.id.faceOverlay);
        // The overlay doubles as the mode flag: visible means face mode.
        faceModeView = faceOverlay;
        loadingView = findViewById(R.id.loading);
        stickerList = findViewById(R.id.sticker_list);
        faceDetector = new FaceDetector.Builder(this).build();
        cameraSource = new CameraSource.Builder(this, faceDetector).setFacing(CameraSource.CAMERA_FACING_FRONT)
                .setRequestedPreviewSize(640, 480).build();
        // A new FaceTracker, each with its own graphic, is made for every face the detector starts
        // tracking.
        faceDetector.setProcessor(new MultiProcessor.Builder<Face>(face -> new FaceTracker()).build());
        ((SurfaceView) findViewById(R.id.preview)).getHolder().addCallback(this);
        findViewById(R.id.btn_capture).setOnClickListener(new CaptureClickListener(this));
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Request code 1; onRequestPermissionsResult handles the answer whatever was granted.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
        new JsonParseTask(this).execute();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Tried regardless of the answer, because startCamera checks the permission itself and
        // returns when it is missing.
        startCamera();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surface = holder;
        // Whichever of the surface and the permission arrives last is the one that actually starts
        // the camera.
        startCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera is stopped while the surface still exists; afterwards startCamera returns
        // early until a new surface arrives.
        stopCamera();
        surface = null;
    }

    /** Starts the face camera in face mode, else the plain camera, on the preview. */
    public void startCamera() {
        if (surface == null || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        try {
            if (faceModeView.getVisibility() == View.VISIBLE) {
                cameraSource.start(surface);
                // The screen is portrait: faces come in the upright frame, the preview's long side up.
                Size size = cameraSource.getPreviewSize();
                // For a 640 x 480 preview the overlay is told 480 wide and 640 tall.
                faceOverlay.setCameraInfo(Math.min(size.getWidth(), size.getHeight()),
                        Math.max(size.getWidth(), size.getHeight()), CameraSource.CAMERA_FACING_FRONT);
            } else {
                cameraView.open(this);
                cameraView.camera.setPreviewDisplay(surface);
                cameraView.camera.startPreview();
            }
        } catch (IOException e) {
            // A failed start leaves the camera off until the next startCamera call.
            e.printStackTrace();
        }
    }

    public void stopCamera() {
        // Stops both pipelines, since either may be running; CameraLoader.release does nothing
        // when no camera is open.
        cameraSource.stop();
        cameraView.release();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        faceDetector.release();
    }

    /** A sticker (face mode) or none (plain camera). */
    public void selectSticker(Bitmap sticker) {
        stickerBitmap = sticker;
        int visibility = sticker == null ? View.GONE : View.VISIBLE;
        // Cameras restart only on a mode change; picking another sticker in face mode just swaps
        // stickerBitmap while the face camera keeps running.
        if (visibility != faceModeView.getVisibility()) {
            stopCamera();
            faceModeView.setVisibility(visibility);
            startCamera();
        }
    }

    /** The sticker strip: none first, then the stickers; the first sticker is chosen. */
    public void showStickers(List<Bitmap> stickers) {
        // The null at index 0 is the none entry, shown with the close icon; this changes the list
        // that was passed in.
        stickers.add(0, null);
        int size = FilterUtils.dpToPxFromSystem(this, 64);
        for (Bitmap sticker : stickers) {
            ImageView item = new ImageView(this);
            if (sticker == null) {
                item.setImageResource(R.drawable.close);
            } else {
                item.setImageBitmap(sticker);
            }
            item.setOnClickListener(v -> selectSticker(sticker));
            stickerList.addView(item, new LinearLayout.LayoutParams(size, size));
        }
        // More than one entry means at least one real sticker, so the first is chosen and face
        // mode starts; with none, the plain camera stays.
        if (stickers.size() > 1) {
            selectSticker(stickers.get(1));
        }
    }

    /** The plain camera's still: written to Pictures/Temp/temp_4.jpg for the photo save screen. */
    public void captureImage() {
        // Only the JPEG callback is given, so data holds the encoded still.
        cameraView.camera.takePicture(null, null, (data, camera) -> {
            // The same file is overwritten on each capture, so the save screen gets the latest
            // still.
            File file = new File(TextHelpers.appendStoragePath(Environment.DIRECTORY_PICTURES, new StringBuilder(), "/Temp"), "temp_4.jpg");
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(data);
            } catch (IOException e) {
                e.printStackTrace();
            }
            loadingView.setVisibility(View.GONE);
            startActivity(new Intent(this, CameraPhotoSaveActivity.class).putExtra("savedUri", file.getAbsolutePath()));
        });
    }

    /** One tracked face's sticker on the overlay. */
    public class FaceTracker extends Tracker<Face> {
        public final FaceOverlayGraphic graphic = new FaceOverlayGraphic(faceOverlay);

        @Override
        public void onUpdate(Detector.Detections<Face> detections, Face face) {
            // Adding on every update is harmless because the overlay keeps its graphics in a set.
            faceOverlay.add(graphic);
            graphic.setFace(face);
        }

        @Override
        public void onMissing(Detector.Detections<Face> detections) {
            // A face lost for a moment is hidden, and the next onUpdate adds its graphic back.
            faceOverlay.remove(graphic);
        }

        @Override
        public void onDone() {
            // Tracking of this face has ended, so its graphic is removed for good.
            faceOverlay.remove(graphic);
        }
    }

    /** Reads the sticker list off the main thread; a malformed list is told in a toast. */
    public static class JsonParseTask extends AsyncTask<Void, Void, List<Bitmap>> {
        public final MainCameraActivity owner;

        public JsonParseTask(MainCameraActivity owner) {
            this.owner = owner;
        }

        @Override
        protected List<Bitmap> doInBackground(Void... voids) {
            List<Bitmap> stickers = new ArrayList<>();
            try {
                // The asset is an object whose stickers array holds asset paths, each loaded as
                // one bitmap.
                JSONArray names = new JSONObject(FilterUtils.readAssetText(owner, "face_stickers/stickers.json")).getJSONArray("stickers");
                for (int i = 0; i < names.length(); i++) {
                    stickers.add(FilterUtils.loadAssetBitmap(owner, names.getString(i)));
                }
            } catch (JSONException e) {
                // Stickers loaded before a parse error are kept and still shown; the toast is
                // posted through runOnUiThread because this runs on a background thread.
                owner.runOnUiThread(new JsonErrorToastRunnable(this, e));
            }
            return stickers;
        }

        @Override
        protected void onPostExecute(List<Bitmap> stickers) {
            // Runs on the main thread, where showStickers can add views to the strip.
            owner.showStickers(stickers);
        }
    }
}
