package media.camera.effect.core.render;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.PointF;
import android.graphics.RectF;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Allfilter.glessential.GLRootView;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.face.Face;
import com.google.android.gms.vision.face.FaceDetector;
import com.jalravex.ads.omoshiroilib.ui.CameraPreviewActivity;

import app.filter.util.FilterUtils;
import app.filter.util.data.item.FilterItem;
import app.gl.filter.core.FilterAddTask;
import app.photo.editor.gl.filter.type.FilterType;
import media.camera.effect.core.ui.ControllerEventListener;
import media.camera.effect.core.ui.PreviewEventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Owns the GL preview and its renderer. The camera screen's choices come here and go to the GL
 * thread as renderer tasks; what the preview reports goes back through previewListener (size,
 * touches) and controllerListener (errors, finished recordings). The camera's frames go to
 * faceDetector, and the faces found in them go to the face effect.
 */
public class PreviewController implements View.OnTouchListener, MultiProcessor.Factory<Face> {
    public final CameraPreviewActivity activity;
    public final GLRootView surfaceView;
    public final PreviewRenderer renderer;
    public PreviewEventListener previewListener;
    public ControllerEventListener controllerListener;
    public boolean square;
    public String recordingPath;
    public final FaceDetector faceDetector;
    public final SparseArray<RectF> faces = new SparseArray<>();

    public PreviewController(CameraPreviewActivity activity, GLRootView surfaceView) {
        this.activity = activity;
        this.surfaceView = surfaceView;
        renderer = new PreviewRenderer(this, activity);
        surfaceView.setEGLContextClientVersion(2);
        surfaceView.setRenderer(renderer);
        surfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        surfaceView.setOnTouchListener(this);
        faceDetector = new FaceDetector.Builder(activity).build();
        faceDetector.setProcessor(new MultiProcessor.Builder<>(this).build());
        // Below API 30 a saved picture goes to the storage root, which needs the write permission.
        String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                ? new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}
                : new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                // Once answered, the screen resumes and the new surface opens the camera again.
                ActivityCompat.requestPermissions(activity, permissions, 1);
                break;
            }
        }
    }

    /** The chosen filter replaces the last one of the renderer's group. */
    public void setFilter(FilterType type) {
        renderer.queue(new FilterAddTask(renderer.filterGroup, FilterUtils.createEffectByType(type, activity)));
    }

    public void setEffect(FilterItem item) {
        renderer.effectFilter.item = item;
    }

    public void switchCamera() {
        final CameraEngine engine = renderer.cameraEngine;
        engine.front = !engine.front;
        renderer.queue(new Runnable() {
            @Override
            public void run() {
                engine.stopPreview();
                engine.closeCamera();
                renderer.openCamera();
            }
        });
        surfaceView.requestRender();
    }

    public void setFlash(final boolean on) {
        renderer.cameraEngine.torch = on;
        renderer.queue(new Runnable() {
            @Override
            public void run() {
                renderer.cameraEngine.setTorch(on);
            }
        });
    }

    public void focus() {
        renderer.queue(new Runnable() {
            @Override
            public void run() {
                renderer.cameraEngine.focus();
            }
        });
    }

    /** Square pictures, or the camera's whole picture. */
    public void setSquare(boolean square) {
        this.square = square;
        applySurfaceSize();
    }

    /** On the GL thread, once the camera runs: the preview takes its shape. */
    public void onCameraOpened() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                applySurfaceSize();
            }
        });
    }

    public void applySurfaceSize() {
        CameraEngine engine = renderer.cameraEngine;
        if (engine.previewWidth > 0) {
            surfaceView.setSurfaceSize(engine.previewWidth, square ? engine.previewWidth : engine.previewHeight);
        }
    }

    /** Starts a recording into the cache folder where the encoders exist; false if none starts. */
    public boolean startRecording() {
        if (!activity.recordable || recordingPath != null) {
            return false;
        }
        final String path = FilterUtils.createTimestampedFile(activity.getCacheDir().getAbsolutePath(), "Vid_", ".mp4").getAbsolutePath();
        recordingPath = path;
        renderer.queue(new Runnable() {
            @Override
            public void run() {
                renderer.startRecording(path);
            }
        });
        return true;
    }

    public void stopRecording() {
        if (recordingPath == null) {
            return;
        }
        recordingPath = null;
        renderer.queue(new Runnable() {
            @Override
            public void run() {
                renderer.stopRecording();
            }
        });
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            previewListener.onPreviewTouched(event.getX(), event.getY());
        }
        return true;
    }

    @Override
    public Tracker<Face> create(Face face) {
        return new FaceTracker();
    }

    /** The face effect is drawn over the faces seen now. */
    public void publishFaces() {
        List<RectF> seen = new ArrayList<>();
        synchronized (faces) {
            for (int i = 0; i < faces.size(); i++) {
                seen.add(faces.valueAt(i));
            }
        }
        renderer.effectFilter.faces = seen;
    }

    /**
     * Keeps one face's box, as a part of the surface that shows the frame's middle (cropX by cropY of it), in faces while it is seen;
     * the front camera's picture is shown mirrored, so its box is mirrored too.
     */
    public class FaceTracker extends Tracker<Face> {
        public int id;

        @Override
        public void onNewItem(int id, Face face) {
            this.id = id;
        }

        @Override
        public void onUpdate(Detector.Detections<Face> detections, Face face) {
            PointF at = face.getPosition();
            CameraEngine engine = renderer.cameraEngine;
            float width = engine.previewWidth * renderer.inputFilter.cropX, height = engine.previewHeight * renderer.inputFilter.cropY;
            float x = at.x - (engine.previewWidth - width) / 2, y = at.y - (engine.previewHeight - height) / 2;
            if (engine.front) {
                x = width - x - face.getWidth();
            }
            synchronized (faces) {
                faces.put(id, new RectF(x / width, y / height, (x + face.getWidth()) / width, (y + face.getHeight()) / height));
            }
            publishFaces();
        }

        @Override
        public void onMissing(Detector.Detections<Face> detections) {
            onDone();
        }

        @Override
        public void onDone() {
            synchronized (faces) {
                faces.remove(id);
            }
            publishFaces();
        }
    }
}
