/*
 * Drives the camera self-timer against the activity's shared state. Each tick fades in the current
 * timerCount and then lowers it. The finish clears the text, re-enables touch and takes a
 * snapshot, switching to the torch first when the flash is ON or AUTO. timerCount must hold the
 * starting number before start() is called, because ticks only read and decrement it.
 */
package app.handlers;

import android.os.CountDownTimer;
import android.os.Handler;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.IphoneCam_ProCameraActivity;
import com.camera.hdcamera.cameraforiphone14.R;
import com.otaliastudios.cameraview.controls.Flash;

public class CaptureCountdownTimer extends CountDownTimer {
    public final IphoneCam_ProCameraActivity activity;

    public CaptureCountdownTimer(IphoneCam_ProCameraActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The number is shown before it is decremented, so with timerCount at 3 successive ticks
        // show 3, then 2, then 1.
        activity.tvCountdown.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.fadeout));
        activity.tvCountdown.setText(String.valueOf(activity.timerCount));
        activity.timerCount--;
    }

    @Override
    public void onFinish() {
        activity.tvCountdown.setText("");
        // Clearing FLAG_NOT_TOUCHABLE lets the window take touches again once the countdown is
        // over.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        // Flash ON and AUTO are shown with the torch; the snapshot waits for it to light up
        if (activity.cameraView.getFlash() == Flash.ON) {
            // flashMode keeps the chosen setting (2 for ON, 1 for AUTO, 0 otherwise), because the
            // view's flash reads TORCH from here on.
            activity.flashMode = 2;
            activity.cameraView.setFlash(Flash.TORCH);
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The shutter sound plays only when enabled, just before the snapshot is
                    // taken.
                    if (activity.shutterSoundEnabled) {
                        activity.shutterSound.start();
                    }
                    activity.cameraView.takePictureSnapshot();
                }
            }, 500L);
        } else if (activity.cameraView.getFlash() == Flash.AUTO) {
            activity.flashMode = 1;
            activity.cameraView.setFlash(Flash.TORCH);
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (activity.shutterSoundEnabled) {
                        activity.shutterSound.start();
                    }
                    activity.cameraView.takePictureSnapshot();
                }
            }, 500L);
        } else {
            // With no flash requested, the snapshot is taken at once, with no delay.
            activity.flashMode = 0;
            if (activity.shutterSoundEnabled) {
                activity.shutterSound.start();
            }
            activity.cameraView.takePictureSnapshot();
        }
    }
}
