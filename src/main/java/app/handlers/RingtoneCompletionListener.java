package app.handlers;

import android.media.MediaPlayer;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.RingToneActivity;

import e.d.a.a.model.RingtoneEntry;

/**
 * When the shared player finishes, no row is playing any more: clears the rows' playing flags and
 * redraws the list.
 */
public final class RingtoneCompletionListener implements MediaPlayer.OnCompletionListener {
    public final RingToneActivity.RingToneAdapter adapter;

    public RingtoneCompletionListener(RingToneActivity.RingToneAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        for (RingtoneEntry item : adapter.ringtones) {
            item.enabled = false;
        }
        adapter.notifyDataSetChanged();
    }
}
