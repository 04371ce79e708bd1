package app.handlers;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.IphoneCam_ProGalleryActivity;
import app.ads.AdsApplication;

/**
 * Resets ad shown flag and reloads gallery media.
 */
public final class ResetAdFlagRunnable implements Runnable {
    public final IphoneCam_ProGalleryActivity activity;

    /**
     * Clears the flag before reloading. AdsApplication.instance must already be set, or the first line
     * throws NullPointerException.
     */
    @Override
    public final void run() {
        AdsApplication.instance.adShown = false;
        activity.loadMedia();
    }

    public ResetAdFlagRunnable(IphoneCam_ProGalleryActivity activity) {
        this.activity = activity;
    }
}
