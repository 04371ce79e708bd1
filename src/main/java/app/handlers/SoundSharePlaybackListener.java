package app.handlers;

import android.content.Intent;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.RingToneActivity;
import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.SoundShareActivity;

import app.ads.AdController;
import e.d.a.a.model.RingtoneEntry;

import java.util.Date;
import java.util.concurrent.TimeUnit;

/** Records the elapsed time and opens SoundShareActivity for the selected tone. */
public final class SoundSharePlaybackListener implements AdController.AdResultCallback {
    public final RingToneSelectListener owner;
    public final int position;
    public final RingtoneEntry playbackState;

    /**
     * Runs after the ad step and stores the end time and elapsed time on the RingToneActivity. A
     * null startDate throws NullPointerException.
     */
    @Override
    public final void onResult(String message) {
        RingToneSelectListener selectListener = this.owner;
        int pos = this.position;
        boolean isEnabled = this.playbackState.enabled;
        RingToneActivity activity = selectListener.owner.activity;
        activity.endDate = new Date();
        activity.elapsedMillis = activity.endDate.getTime() - activity.startDate.getTime();
        // toSeconds truncates, so 25,400 ms becomes 25 s.
        activity.elapsedSeconds = TimeUnit.MILLISECONDS.toSeconds(activity.elapsedMillis);
        long elapsedSeconds = activity.elapsedSeconds;
        Intent intent =
                new Intent(selectListener.owner.context, SoundShareActivity.class);
        // pos is the tapped tone's position, fixed when RingToneSelectListener was built.
        intent.putExtra("pos", pos);

        // Both branches of the elapsed-time check use the same flag
        if (elapsedSeconds >= 20L ? isEnabled : isEnabled) {
            intent.putExtra("isPlaying", true);
        } else {
            intent.putExtra("isPlaying", false);
        }

        // FLAG_ACTIVITY_NEW_TASK is needed when the starting context is not an
        // Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        selectListener.owner.context.startActivity(intent);
    }

    public SoundSharePlaybackListener(
            RingToneSelectListener owner, int position, RingtoneEntry playbackState) {
        this.owner = owner;
        this.position = position;
        this.playbackState = playbackState;
    }
}
