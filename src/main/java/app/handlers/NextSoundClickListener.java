/*
 * Moves the sound-share screen to the next sound. It updates the name and the "n/total" counter,
 * swaps the static player shared with RingToneActivity, marks the matching ringtoneList entry
 * selected and starts playback. soundIndex is zero-based and displayIndex one-based.
 */
package app.handlers;

import android.media.MediaPlayer;
import android.view.View;

import app.ads.AdsApplication;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.RingToneActivity;
import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.SoundShareActivity;
import com.camera.hdcamera.cameraforiphone14.R;

public final class NextSoundClickListener implements View.OnClickListener {
    public final SoundShareActivity soundShareActivity;

    public NextSoundClickListener(SoundShareActivity activity) {
        this.soundShareActivity = activity;
    }

    @Override
    public final void onClick(View view) {
        try {
            // displayIndex equals sounds.size() only on the last sound, so there the click does
            // nothing. For example, with 5 sounds at "5/5" nothing changes.
            if (soundShareActivity.displayIndex != soundShareActivity.sounds.size()) {
                soundShareActivity.soundIndex++;
                soundShareActivity.tvSoundName.setText(SoundShareActivity.soundNames[soundShareActivity.soundIndex]);
                // displayIndex is kept at soundIndex + 1. Moving from index 1 to index 2 shows
                // "3/5".
                soundShareActivity.displayIndex = soundShareActivity.soundIndex + 1;
                soundShareActivity.tvTotalCount.setText(soundShareActivity.displayIndex + "/" + soundShareActivity.sounds.size());
                // The shared static player is released before it is replaced with a player for the
                // new sound.
                RingToneActivity.mediaPlayer.release();
                // The item's count field is passed as the resource id of the audio to play.
                RingToneActivity.mediaPlayer = MediaPlayer.create(soundShareActivity, soundShareActivity.sounds.get(soundShareActivity.soundIndex).count);
                soundShareActivity.ivPlay.setImageResource(R.drawable.pauser);
                // ringtoneList is matched to sounds by position. Only the entry at soundIndex is flagged
                // selected.
                for (int i = 0; i < AdsApplication.instance.ringtoneList.size(); i++) {
                    if (i == soundShareActivity.soundIndex) {
                        AdsApplication.instance.ringtoneList.get(i).enabled = true;
                    } else {
                        AdsApplication.instance.ringtoneList.get(i).enabled = false;
                    }
                }
                // Any exception in these steps is caught and dropped, so a failed step leaves the
                // state as far as it got.
                soundShareActivity.startPlayback();
            }
        } catch (Exception ignored) {
        }
    }
}
