package app.handlers;

import android.view.View;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.RingToneActivity;

import app.ads.AdController;
import e.d.a.a.model.RingtoneEntry;

/**
 * Triggered when user clicks a tone.
 *
 * Shows an ad, then opens SoundShareActivity for the selected tone.
 */
public class RingToneSelectListener implements View.OnClickListener {

    public final RingToneActivity.RingToneAdapter owner;
    public final int position;
    public final RingtoneEntry playbackState;

    public RingToneSelectListener(
            RingToneActivity.RingToneAdapter owner,
            int position,
            RingtoneEntry playbackState
    ) {
        this.owner = owner;
        this.position = position;
        this.playbackState = playbackState;
    }

    /**
     * Navigation is deferred to SoundSharePlaybackListener, so SoundShareActivity opens only when
     * showInterstitialFlow invokes that callback. Position and playbackState are the values captured
     * at construction.
     */
    @Override
    public void onClick(View view) {

        AdController adController = AdController.getInstance();

        // Show ad before navigation
        adController.showInterstitialFlow(
                owner.activity,
                new SoundSharePlaybackListener(this, position, playbackState)
        );
    }
}
