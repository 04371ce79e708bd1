/*
 * Opens one device camera and starts its preview into a SurfaceTexture, remembering what the
 * renderer needs: the preview size, the sensor orientation and whether it is the front camera.
 * front and torch are set before openCamera and survive closeCamera, so a reopen keeps them. Calls
 * go openCamera, then setTorch or focus as needed, then stopPreview and closeCamera; the helpers
 * do nothing while camera is null.
 */
package media.camera.effect.core.render;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import app.camera.util.CameraSizeLogger;

import java.io.IOException;
import java.util.List;

/**
 * The device camera (android.hardware.Camera) that feeds the preview's SurfaceTexture. Sizes are
 * kept as the portrait screen sees them: previewWidth is the short side.
 */
public class CameraEngine {
    public Camera camera;
    public boolean opened;
    public boolean front;
    public boolean torch;
    public int previewWidth;
    public int previewHeight;
    public int sensorOrientation;

    /** Opens the back or front camera at the preview size nearest 1280x720 and starts the preview. */
    public void openCamera(SurfaceTexture texture, Camera.PreviewCallback previewCallback) throws IOException {
        int facing = front ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo info = new Camera.CameraInfo();
        int id = 0;
        // Scanning downward leaves id at the lowest-numbered camera with the wanted facing, e.g.
        // cameras 0 back, 1 front, 2 back give back = 0; with no match, id stays 0.
        for (int i = Camera.getNumberOfCameras() - 1; i >= 0; i--) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                id = i;
            }
        }
        Camera.getCameraInfo(id, info);
        camera = Camera.open(id);
        opened = true;
        Camera.Parameters parameters = camera.getParameters();
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        CameraSizeLogger.logSizes(sizes);
        Camera.Size best = sizes.get(0);
        for (Camera.Size size : sizes) {
            // Chosen by pixel area: against 921600 for 1280x720, 1280x960 is 307200 off and beats
            // 1920x1080 at 1152000 off; on a tie the earlier size stays.
            if (Math.abs(size.width * size.height - 1280 * 720) < Math.abs(best.width * best.height - 1280 * 720)) {
                best = size;
            }
        }
        parameters.setPreviewSize(best.width, best.height);
        if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        camera.setParameters(parameters);
        // Applies the remembered torch choice to the new camera.
        setTorch(torch);
        sensorOrientation = info.orientation;
        // The front camera's picture is mirrored, as a mirror shows it.
        camera.setDisplayOrientation(front ? (360 - info.orientation) % 360 : info.orientation);
        // Swapped to portrait: a 1280x720 preview becomes previewWidth 720 and previewHeight 1280.
        previewWidth = best.height;
        previewHeight = best.width;
        camera.setPreviewTexture(texture);
        camera.setPreviewCallback(previewCallback);
        camera.startPreview();
    }

    public void setTorch(boolean on) {
        torch = on;
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> modes = parameters.getSupportedFlashModes();
        if (modes != null && modes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
            parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
        }
    }

    public void focus() {
        if (camera != null) {
            try {
                camera.autoFocus(null);
            } catch (RuntimeException e) {
                // A camera busy focusing refuses; the next touch tries again.
            }
        }
    }

    public void stopPreview() {
        if (camera != null) {
            // The callback is cleared first so no frame arrives after the preview stops.
            camera.setPreviewCallback(null);
            camera.stopPreview();
        }
    }

    public void closeCamera() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
        // Cleared even when no camera was open.
        opened = false;
    }
}
