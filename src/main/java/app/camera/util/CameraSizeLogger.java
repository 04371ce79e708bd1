/*
 * Logs each camera size as width x height under the Logger tag, or a single line when the list is
 * null.
 */
package app.camera.util;

import android.hardware.Camera;
import android.util.Log;

import app.text.TextHelpers;

import java.util.List;

/**
 * Utility class to log available camera sizes
 */
public class CameraSizeLogger {

    public static void logSizes(List<Camera.Size> sizes) {
        if (null == sizes) {
            Log.d("Logger", "logCameraSizes: list is null");
            return;
        }
        // An empty list logs nothing.
        for (Camera.Size s : sizes) {
            Log.d("Logger", TextHelpers.newBuilderWithText("logCameraSizes: ").append(s.width).append(" x ").append(s.height).toString());
        }
    }
}
