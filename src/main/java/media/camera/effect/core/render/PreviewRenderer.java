/*
 * Renders the camera preview for GLSurfaceView and hands work to the recorder and the face
 * detector. onSurfaceCreated makes the external OES texture and the SurfaceTexture that the camera
 * writes into, initialises filterGroup and opens the camera; onSurfaceChanged stores the surface
 * size and recomputes the crop. Each new camera image triggers requestRender, and onDrawFrame
 * latches it and draws through filterGroup, into the recorder's frame while recording. Other
 * threads reach the GL thread only through queue, whose list is guarded by its own monitor. Raw
 * preview bytes go separately, through onPreviewFrame, to the face detector.
 */
package media.camera.effect.core.render;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import com.google.android.gms.vision.Frame;

import app.gl.filter.core.FilterGroup;
import app.photo.editor.gl.filter.core.DefaultFilter;
import media.camera.effect.core.effects.FaceEffectFilter;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.LinkedList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Draws the camera through filterGroup: the camera pass, the face effect, then the chosen filter
 * (the last one, which a FilterAddTask replaces). pendingTasks run on the GL thread after each
 * frame is drawn, so a task that reads the pixels reads that frame.
 */
public class PreviewRenderer implements GLSurfaceView.Renderer, SurfaceTexture.OnFrameAvailableListener, Camera.PreviewCallback {
    public final PreviewController controller;
    public final Context context;
    /**
     * Filled by queue from any thread and emptied only in onDrawFrame.
     */
    public final LinkedList<Runnable> pendingTasks = new LinkedList<>();
    public final CameraEngine cameraEngine = new CameraEngine();
    public final FilterGroup filterGroup = new FilterGroup();
    public final CameraInputFilter inputFilter;
    public final FaceEffectFilter effectFilter;
    /**
     * Replaced on every onSurfaceCreated, since a new GL context needs a new texture.
     */
    public SurfaceTexture surfaceTexture;
    public int cameraTexture;
    /**
     * Both stay 0 until onSurfaceChanged; updateCrop does nothing while they are 0.
     */
    public int surfaceWidth, surfaceHeight;
    /**
     * Non-null only while recording; set and cleared only by tasks run on the GL thread.
     */
    public MovieRecorder recorder;

    public PreviewRenderer(PreviewController controller, Context context) {
        this.controller = controller;
        this.context = context;
        inputFilter = new CameraInputFilter(context);
        effectFilter = new FaceEffectFilter(context);
        // Added in drawing order: camera pass, face effect, then the slot the chosen filter
        // replaces.
        filterGroup.addFilter(inputFilter);
        filterGroup.addFilter(effectFilter);
        filterGroup.addFilter(new DefaultFilter(context));
    }

    /**
     * The task waits for the next onDrawFrame, which runs only once a render is requested, for
     * example by a new camera frame.
     */
    public void queue(Runnable task) {
        synchronized (pendingTasks) {
            pendingTasks.addLast(task);
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        int[] texture = new int[1];
        GLES20.glGenTextures(1, texture, 0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, texture[0]);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        cameraTexture = texture[0];
        // After the context is recreated the old SurfaceTexture points at a texture of the lost
        // context, so it is released first.
        if (surfaceTexture != null) {
            surfaceTexture.release();
        }
        surfaceTexture = new SurfaceTexture(cameraTexture);
        surfaceTexture.setOnFrameAvailableListener(this);
        filterGroup.init();
        openCamera();
    }

    /** On the GL thread: opens the camera (front or back as cameraEngine.front says) into the preview. */
    public void openCamera() {
        try {
            cameraEngine.openCamera(surfaceTexture, this);
            // The crop is recomputed here because the preview size is known only once the camera
            // is open.
            updateCrop();
            controller.onCameraOpened();
        } catch (Exception e) {
            cameraEngine.closeCamera();
            controller.controllerListener.onCameraError("Camera: " + e.getMessage());
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        surfaceWidth = width;
        surfaceHeight = height;
        updateCrop();
        // Surface size reaches the filters after the crop is set, so the first sized frame already
        // uses it.
        filterGroup.onSizeChanged(width, height);
        controller.previewListener.onPreviewSizeChanged(width, height);
    }

    /** Fills the surface with the camera's picture, cutting off what sticks out. */
    public void updateCrop() {
        if (cameraEngine.previewWidth == 0 || surfaceWidth == 0) {
            return;
        }
        // Preview aspect divided by surface aspect: a 1280x720 preview on a 1080x1920 surface
        // gives 1.778 / 0.5625 = 3.16, so cropX = 0.316 and cropY = 1, keeping the middle 31.6% of
        // the width; a result below 1 crops the height instead.
        float ratio = (cameraEngine.previewWidth / (float) cameraEngine.previewHeight) / (surfaceWidth / (float) surfaceHeight);
        inputFilter.cropX = ratio < 1 ? 1f : 1 / ratio;
        inputFilter.cropY = ratio < 1 ? ratio : 1f;
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // Latches the newest camera image into cameraTexture; this only works on the thread whose
        // context owns that texture.
        surfaceTexture.updateTexImage();
        surfaceTexture.getTransformMatrix(inputFilter.textureMatrix);
        MovieRecorder movie = recorder;
        // While recording, the group draws into the recorder's frame instead of the screen, and
        // drawFrame then copies that frame to both.
        filterGroup.outputFbo = movie != null ? movie.frame : null;
        filterGroup.draw(cameraTexture);
        if (movie != null) {
            movie.drawFrame();
            filterGroup.outputFbo = null;
        }
        // Tasks are taken one at a time, and the lock is not held while one runs, so queue never
        // waits for a task and tasks queued meanwhile also run in this pass.
        while (true) {
            Runnable task;
            synchronized (pendingTasks) {
                task = pendingTasks.pollFirst();
            }
            if (task == null) {
                break;
            }
            task.run();
        }
    }

    @Override
    public void onFrameAvailable(SurfaceTexture texture) {
        // The view renders only when asked, so each camera frame causes exactly one draw request.
        controller.surfaceView.requestRender();
    }

    /** Each camera frame goes to the face detector, turned upright as the portrait screen shows it. */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // previewHeight is passed as the image width and previewWidth as its height, and
        // sensorOrientation / 90 turns 90 degrees into rotation 1.
        controller.faceDetector.receiveFrame(new Frame.Builder().setImageData(ByteBuffer.wrap(data), cameraEngine.previewHeight,
                cameraEngine.previewWidth, ImageFormat.NV21).setRotation(cameraEngine.sensorOrientation / 90).build());
    }

    /** On the GL thread: records into path at the surface's shape, the camera's width. */
    public void startRecording(String path) {
        // & ~15 rounds down to a multiple of 16; a 1080 preview width gives 1072. The height
        // follows the surface shape: 1080 * 1920 / 1080 = 1920, which is already a multiple of 16.
        int videoWidth = cameraEngine.previewWidth & ~15;
        int videoHeight = (cameraEngine.previewWidth * surfaceHeight / surfaceWidth) & ~15;
        try {
            recorder = new MovieRecorder(context, path, surfaceWidth, surfaceHeight, videoWidth, videoHeight);
        } catch (Exception e) {
            controller.controllerListener.onCameraError("Recording: " + e.getMessage());
        }
    }

    /** On the GL thread: closes the recording and hands the file on. */
    public void stopRecording() {
        MovieRecorder movie = recorder;
        if (movie == null) {
            return;
        }
        // Cleared before stop, so frames after this draw to the screen even if stop throws.
        recorder = null;
        try {
            movie.stop();
        } catch (Exception e) {
            controller.controllerListener.onCameraError("Recording: " + e.getMessage());
            return;
        }
        // A muxer that never started means a track never reported its format, so the file holds no
        // samples and is deleted instead of opened.
        if (movie.muxerStarted) {
            controller.controllerListener.onRecordFinished(movie.path);
        } else {
            new File(movie.path).delete();
        }
    }
}
