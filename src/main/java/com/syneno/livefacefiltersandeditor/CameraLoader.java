package com.syneno.livefacefiltersandeditor;

import android.app.Activity;
import android.hardware.Camera;

/**
 * The device camera of a camera screen's plain preview (its cameraView): opened for a facing, the
 * preview turned for the screen, stills upright, continuous focus where the camera has it.
 */
public class CameraLoader {
    public Camera camera;
    public final int facing;
    /** Degrees the camera's frames turn to show upright on the screen. */
    public int orientation;

    public CameraLoader(int facing) {
        this.facing = facing;
    }

    public void open(Activity activity) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        int id = Camera.getNumberOfCameras() - 1;
        for (; id > 0; id--) {
            Camera.getCameraInfo(id, info);
            if (info.facing == facing) break;
        }
        Camera.getCameraInfo(id, info);
        int degrees = 90 * activity.getWindowManager().getDefaultDisplay().getRotation();
        boolean front = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
        orientation = front ? (info.orientation + degrees) % 360 : (info.orientation - degrees + 360) % 360;
        camera = Camera.open(id);
        Camera.Parameters parameters = camera.getParameters();
        parameters.setRotation(orientation);
        if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        camera.setParameters(parameters);
        camera.setDisplayOrientation(front ? (360 - orientation) % 360 : orientation);
    }

    public void release() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
