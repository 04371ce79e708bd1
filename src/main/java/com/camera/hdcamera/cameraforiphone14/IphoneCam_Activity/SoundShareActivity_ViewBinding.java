/*
 * Connects thirteen views under the given root to fields of a SoundShareActivity by id, and clears
 * them again on unbind. The constructor fills every field through ButterKnife's
 * Utils.findRequiredViewAsType, which throws when an id is missing or the view has another type.
 * unbind nulls the same fields and the target. The target acts as the flag, so a second unbind
 * throws IllegalStateException.
 */
package com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.camera.hdcamera.cameraforiphone14.R;

public class SoundShareActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind, and its null state marks the bindings as
     * cleared.
     */
    public SoundShareActivity target;

    public SoundShareActivity_ViewBinding(SoundShareActivity soundShareActivity, View view) {
        this.target = soundShareActivity;
        // The quoted field description is used only in the error message when a lookup fails.
        soundShareActivity.ivBack = Utils.findRequiredViewAsType(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        soundShareActivity.tvTotalCount = Utils.findRequiredViewAsType(view, R.id.tvTotalCount, "field 'tvTotalCount'", TextView.class);
        soundShareActivity.tvSoundName = Utils.findRequiredViewAsType(view, R.id.tvSoundName, "field 'tvSoundName'", TextView.class);
        soundShareActivity.tvStartDuration = Utils.findRequiredViewAsType(view, R.id.tvStartDuration, "field 'tvStartDuration'", TextView.class);
        soundShareActivity.tvEndDuration = Utils.findRequiredViewAsType(view, R.id.tvEndDuration, "field 'tvEndDuration'", TextView.class);
        soundShareActivity.soundSeekbar = Utils.findRequiredViewAsType(view, R.id.soundSeekbar, "field 'soundSeekbar'", SeekBar.class);
        soundShareActivity.ivPrevious = Utils.findRequiredViewAsType(view, R.id.ivPrevious, "field 'ivPrevious'", ImageView.class);
        soundShareActivity.ivPlay = Utils.findRequiredViewAsType(view, R.id.ivPlay, "field 'ivPlay'", ImageView.class);
        soundShareActivity.ivNext = Utils.findRequiredViewAsType(view, R.id.ivNext, "field 'ivNext'", ImageView.class);
        soundShareActivity.ivSetRingtone = Utils.findRequiredViewAsType(view, R.id.ivSetRingtone, "field 'ivSetRingtone'", ImageView.class);
        soundShareActivity.ivSetSms = Utils.findRequiredViewAsType(view, R.id.ivSetSms, "field 'ivSetSms'", ImageView.class);
        soundShareActivity.ivSetContact = Utils.findRequiredViewAsType(view, R.id.ivSetContact, "field 'ivSetContact'", ImageView.class);
        soundShareActivity.ivSetAlarm = Utils.findRequiredViewAsType(view, R.id.ivSetAlarm, "field 'ivSetAlarm'", ImageView.class);
    }

    @Override
    public void unbind() {
        SoundShareActivity soundShareActivity = this.target;
        if (soundShareActivity != null) {
            // The target is cleared before the fields, so the null check above fails on any later
            // call.
            this.target = null;
            soundShareActivity.ivBack = null;
            soundShareActivity.tvTotalCount = null;
            soundShareActivity.tvSoundName = null;
            soundShareActivity.tvStartDuration = null;
            soundShareActivity.tvEndDuration = null;
            soundShareActivity.soundSeekbar = null;
            soundShareActivity.ivPrevious = null;
            soundShareActivity.ivPlay = null;
            soundShareActivity.ivNext = null;
            soundShareActivity.ivSetRingtone = null;
            soundShareActivity.ivSetSms = null;
            soundShareActivity.ivSetContact = null;
            soundShareActivity.ivSetAlarm = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
