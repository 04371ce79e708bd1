package com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.PixelCopy;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Allfilter.glessential.GLRootView;
import com.camera.hdcamera.cameraforiphone14.R;

import app.filter.util.FilterUtils;
import app.filter.util.common.TempImageHolder;
import app.handlers.BrightnessTabListener;
import app.handlers.ContrastTabListener;
import app.handlers.GlSurfaceCaptureTask;
import app.handlers.PixelCopyListener;
import app.handlers.SaturationTabListener;
import app.handlers.ShowPanelListener;
import app.photo.editor.gl.filter.type.FilterType;
import app.render.filter.SurfaceRenderer;
import filter.ui.FilterAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Photo editor on GL filters. From the gallery the photo comes as the "FilePath" extra; from the
 * photo editor (request 86) it is TempImageHolder.savedPath, and the saved picture goes back
 * through TempImageHolder.pendingBitmap.
 */
public class IphoneCam_ImageEditorActivity extends AppCompatActivity {
    public SurfaceRenderer renderer;
    public GLRootView glSurfaceView;
    public ImageView imageView;
    public Uri imageUri;
    public TextView saveButton;
    public TextView titleText;
    public View tabPanel;
    public View brightnessPanel;
    public View contrastPanel;
    public View saturationPanel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_editor);
        glSurfaceView = findViewById(R.id.gl_surface_view);
        imageView = findViewById(R.id.image_view);
        saveButton = findViewById(R.id.btn_save);
        titleText = findViewById(R.id.tv_title);
        tabPanel = findViewById(R.id.tab_panel);
        brightnessPanel = findViewById(R.id.brightness_panel);
        contrastPanel = findViewById(R.id.contrast_panel);
        saturationPanel = findViewById(R.id.saturation_panel);

        String path = getIntent().getStringExtra("FilePath");
        Bitmap bitmap = FilterUtils.loadBitmapFile(path != null ? path : TempImageHolder.getInstance().savedPath);
        renderer = new SurfaceRenderer(this, bitmap);
        glSurfaceView.setEGLContextClientVersion(2);
        glSurfaceView.setRenderer(renderer);
        glSurfaceView.setSurfaceSize(bitmap.getWidth(), bitmap.getHeight());

        FilterUtils.unzipAsset(this, "filter/thumbs/thumbs.zip", getFilesDir().getAbsolutePath());
        // The adapter shows position 1 as a divider, so NONE fills that place after the first value.
        List<FilterType> filters = new ArrayList<>();
        FilterType[] values = FilterType.values();
        for (int i = 0; i < values.length; i++) {
            filters.add(values[i]);
            if (i == 0) {
                filters.add(FilterType.NONE);
            }
        }
        FilterAdapter adapter = new FilterAdapter(this, filters, getCacheDir().getAbsolutePath());
        adapter.listener = new EditorSelectionListener(this);
        RecyclerView filterList = findViewById(R.id.filter_list);
        filterList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        filterList.setAdapter(adapter);

        findViewById(R.id.tab_brightness).setOnClickListener(new BrightnessTabListener(this));
        findViewById(R.id.tab_contrast).setOnClickListener(new ContrastTabListener(this));
        findViewById(R.id.tab_saturation).setOnClickListener(new SaturationTabListener(this));
        findViewById(R.id.done_brightness).setOnClickListener(new ShowPanelListener(this));
        findViewById(R.id.done_contrast).setOnClickListener(new ShowPanelListener(this));
        findViewById(R.id.done_saturation).setOnClickListener(new ShowPanelListener(this));
        ((SeekBar) findViewById(R.id.seek_brightness)).setOnSeekBarChangeListener(new AdjustListener(0));
        ((SeekBar) findViewById(R.id.seek_contrast)).setOnSeekBarChangeListener(new AdjustListener(1));
        ((SeekBar) findViewById(R.id.seek_saturation)).setOnSeekBarChangeListener(new AdjustListener(2));
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveImage();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        glSurfaceView.onResume();
    }

    @Override
    protected void onPause() {
        glSurfaceView.onPause();
        super.onPause();
    }

    /**
     * Copies the GL surface into saveFile() and shows it: PixelCopy from API 24, else a read of the
     * pixels on the GL thread.
     */
    public void saveImage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            saveButton.setEnabled(false);
            saveButton.setTextColor(Color.GRAY);
            Bitmap bitmap = Bitmap.createBitmap(glSurfaceView.getWidth(), glSurfaceView.getHeight(), Bitmap.Config.ARGB_8888);
            HandlerThread thread = new HandlerThread("PixelCopier");
            thread.start();
            final PixelCopyListener listener = new PixelCopyListener(this, bitmap, thread);
            // The listener shows the copy and enables the save button again, so it runs on the main
            // thread; it stops the copy thread itself.
            PixelCopy.request(glSurfaceView, bitmap, new PixelCopy.OnPixelCopyFinishedListener() {
                @Override
                public void onPixelCopyFinished(int copyResult) {
                    listener.onPixelCopyFinished(copyResult);
                    handBack();
                }
            }, new Handler(Looper.getMainLooper()));
        } else {
            glSurfaceView.queueEvent(new GlSurfaceCaptureTask(this));
            // Queued after the capture, so handBack runs after the capture's own main-thread step.
            glSurfaceView.queueEvent(new Runnable() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            handBack();
                        }
                    });
                }
            });
        }
    }

    /**
     * Opened by the photo editor (no "FilePath"), the saved picture goes back to it; from the
     * gallery, the new photo is handed to the media scanner.
     */
    public void handBack() {
        if (getIntent().getStringExtra("FilePath") == null && imageUri != null) {
            TempImageHolder.getInstance().pendingBitmap = BitmapFactory.decodeFile(imageUri.getPath());
            setResult(RESULT_OK);
            finish();
        } else if (imageUri != null) {
            MediaScannerConnection.scanFile(this, new String[]{imageUri.getPath()}, null, null);
        }
    }

    /**
     * From the gallery each save is a new photo in the pro camera's icamera folder, which the
     * gallery lists; for the photo editor it is files/Image.jpeg.
     */
    public File saveFile() {
        if (getIntent().getStringExtra("FilePath") == null) {
            return new File(getFilesDir(), "Image.jpeg");
        }
        File folder = IphoneCam_ProCameraActivity.icameraFolder();
        folder.mkdirs();
        return new File(folder, "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    /**
     * A panel's seek bar (0..200, 100 leaves the photo as it is) sets one of the renderer's
     * adjustments: brightness is added (-0.5..0.5), contrast and saturation scale (0..2).
     */
    public class AdjustListener implements SeekBar.OnSeekBarChangeListener {
        public final int index;

        public AdjustListener(int index) {
            this.index = index;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            renderer.adjustFilter.params[index] = index == 0 ? (progress - 100) / 200f : progress / 100f;
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    /**
     * The filter strip's listener: FilterClickListener reaches the renderer through activity.
     */
    public static class EditorSelectionListener implements FilterAdapter.SelectionListener {
        public final IphoneCam_ImageEditorActivity activity;

        public EditorSelectionListener(IphoneCam_ImageEditorActivity activity) {
            this.activity = activity;
        }
    }
}
