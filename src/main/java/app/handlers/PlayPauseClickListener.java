/*
 * Toggles play and pause of the current sound on the sound-share screen, using the static player
 * shared with RingToneActivity. The first press replaces the player with a fresh one for
 * soundIndex and shows its length. Later presses pause a playing player, or start it, marking the
 * ringtoneList entry selected and starting the progress updates once.
 */
package app.handlers;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.Toast;

import app.ads.AdsApplication;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.RingToneActivity;
import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.SoundShareActivity;
import com.camera.hdcamera.cameraforiphone14.R;

public final class PlayPauseClickListener implements View.OnClickListener {
    public final SoundShareActivity soundShareActivity;

    public PlayPauseClickListener(SoundShareActivity activity) {
        this.soundShareActivity = activity;
    }

    @Override
    public final void onClick(View view) {
        try {
            // wasPlaying is false until the first press, so the player is rebuilt only once per
            // session of this flag.
            if (!soundShareActivity.wasPlaying) {
                RingToneActivity.mediaPlayer.stop();
                RingToneActivity.mediaPlayer.release();
                RingToneActivity.mediaPlayer = MediaPlayer.create(soundShareActivity, soundShareActivity.sounds.get(soundShareActivity.soundIndex).count);
                // The end label is filled from the new player's duration in milliseconds,
                // formatted by the activity.
                soundShareActivity.tvEndDuration.setText(soundShareActivity.formatTime(RingToneActivity.mediaPlayer.getDuration()));
                soundShareActivity.wasPlaying = true;
                for (int i = 0; i < AdsApplication.instance.ringtoneList.size(); i++) {
                    AdsApplication.instance.ringtoneList.get(i).enabled = false;
                }
            }
            // A playing player is paused and every ringtoneList entry is unselected. The return keeps
            // the start path below from running.
            if (RingToneActivity.mediaPlayer.isPlaying()) {
                RingToneActivity.mediaPlayer.pause();
                soundShareActivity.ivPlay.setImageResource(R.drawable.playr);
                for (int i = 0; i < AdsApplication.instance.ringtoneList.size(); i++) {
                    AdsApplication.instance.ringtoneList.get(i).enabled = false;
                }
                return;
            }
            // progressActive makes sure the progress updater is started only once. The first
            // update runs after 50 ms.
            if (!soundShareActivity.progressActive) {
                soundShareActivity.progressActive = true;
                soundShareActivity.startPlayback();
                soundShareActivity.handler.postDelayed(soundShareActivity.progressUpdater, 50L);
            }
            RingToneActivity.mediaPlayer.start();
            soundShareActivity.ivPlay.setImageResource(R.drawable.pauser);
            // ringtoneList is indexed by soundIndex, so it needs at least as many entries as sounds.
            AdsApplication.instance.ringtoneList.get(soundShareActivity.soundIndex).enabled = true;
        } catch (Exception e) {
            // Any failure in these steps shows a short toast instead of crashing the click.
            Toast.makeText(soundShareActivity, "something wants wrong please try again", Toast.LENGTH_SHORT).show();
        }
    }
}
