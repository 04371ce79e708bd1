package media.camera.effect.core.app.context;

import android.content.Context;

/**
 * The context the effect camera's helpers reach without one being passed in; the camera screen
 * sets it when it is created.
 */
public class ContextHolder {
    public static Context context;
}
