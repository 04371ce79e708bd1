/*
 * Runnable that initializes the Mobile Ads SDK with SecondActivity as the context and
 * AdInitListener.INSTANCE as the listener, then posts DeferredGetRunnable to the UI thread.
 */
package app.handlers;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.SecondActivity;
import com.google.android.gms.ads.MobileAds;

public final class AdsInitRunnable implements Runnable {
    public final SecondActivity activity;

    public AdsInitRunnable(SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MobileAds.initialize(activity, AdInitListener.INSTANCE);
        activity.runOnUiThread(new DeferredGetRunnable(activity));
    }
}
