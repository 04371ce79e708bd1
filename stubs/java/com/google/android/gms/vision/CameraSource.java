/* Stand-in for Google Mobile Vision's CameraSource (play-services-vision is not served here): only the members the
   app calls. It runs the device camera (android.hardware.Camera): preview on a SurfaceHolder, JPEG stills, and each
   preview frame handed to the detector it is built with (Detector.receiveFrame). */
package com.google.android.gms.vision;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.google.android.gms.common.images.Size;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Unlike Mobile Vision's CameraSource, which runs the detector on its own processing thread, this
 * stub calls the detector directly from the camera's preview callback for every frame.
 */
public class CameraSource {
    public static final int CAMERA_FACING_BACK = Camera.CameraInfo.CAMERA_FACING_BACK;
    public static final int CAMERA_FACING_FRONT = Camera.CameraInfo.CAMERA_FACING_FRONT;

    public interface ShutterCallback {
        void onShutter();
    }

    public interface PictureCallback {
        void onPictureTaken(byte[] jpeg);
    }

    public static class Builder {
        private final CameraSource source;

        public Builder(Context context, Detector<?> detector) {
            source = new CameraSource(context, detector);
        }

        public Builder setFacing(int facing) {
            source.facing = facing;
            return this;
        }

        public Builder setRequestedPreviewSize(int width, int height) {
            source.requestedWidth = width;
            source.requestedHeight = height;
            return this;
        }

        public CameraSource build() {
            return source;
        }
    }

    private final Context context;
    private final Detector<?> detector;
    private int facing = CAMERA_FACING_BACK;
    private int requestedWidth = 640, requestedHeight = 480;
    private Camera camera;
    private Size previewSize;

    private CameraSource(Context context, Detector<?> detector) {
        this.context = context;
        this.detector = detector;
    }

    /** Opens the camera of the chosen facing and starts its preview on the holder's surface. */
    public CameraSource start(SurfaceHolder holder) throws IOException {
        Camera.CameraInfo info = new Camera.CameraInfo();
        int id = 0;
        while (id < Camera.getNumberOfCameras()) {
            Camera.getCameraInfo(id, info);
            if (info.facing == facing) break;
            id++;
        }
        if (id == Camera.getNumberOfCameras()) throw new IOException("no camera facing " + facing);
        // Unlike the library, start does not return early when a camera is already open, so each
        // call opens one.
        camera = Camera.open(id);
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size best = null;
        for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
            if (best == null || Math.abs(size.width - requestedWidth) + Math.abs(size.height - requestedHeight)
                    < Math.abs(best.width - requestedWidth) + Math.abs(best.height - requestedHeight)) best = size;
        }
        parameters.setPreviewSize(best.width, best.height);
        // Stills come upright for the screen's rotation; the front preview shows mirrored.
        int degrees = 90 * ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        int angle = facing == CAMERA_FACING_FRONT ? (info.orientation + degrees) % 360 : (info.orientation - degrees + 360) % 360;
        parameters.setRotation(angle);
        camera.setParameters(parameters);
        camera.setDisplayOrientation(facing == CAMERA_FACING_FRONT ? (360 - angle) % 360 : angle);
        previewSize = new Size(best.width, best.height);
        camera.setPreviewDisplay(holder);
        camera.setPreviewCallback((data, frameCamera) -> detector.receiveFrame(new Frame.Builder()
                .setImageData(ByteBuffer.wrap(data), previewSize.getWidth(), previewSize.getHeight(), ImageFormat.NV21)
                .setRotation(angle / 90).build()));
        camera.startPreview();
        return this;
    }

    public void stop() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * The library's release also releases the detector; here release only stops the camera.
     */
    public void release() {
        stop();
    }

    public Size getPreviewSize() {
        return previewSize;
    }

    public int getCameraFacing() {
        return facing;
    }

    /** Takes a still; the JPEG bytes go to the callback and the preview goes on. */
    public void takePicture(final ShutterCallback shutter, final PictureCallback picture) {
        camera.takePicture(shutter == null ? null : new Camera.ShutterCallback() {
            public void onShutter() {
                shutter.onShutter();
            }
        }, null, new Camera.PictureCallback() {
            public void onPictureTaken(byte[] data, Camera taken) {
                taken.startPreview();
                picture.onPictureTaken(data);
            }
        });
    }
}
