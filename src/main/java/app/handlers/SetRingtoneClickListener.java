/*
 * Sets the current sound as the device ringtone. It records "Ringtone" and the sound index as
 * pending so that the permission and settings result handlers can finish the job later.
 */
package app.handlers;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.SoundShareActivity;

public final class SetRingtoneClickListener implements View.OnClickListener {
    public final SoundShareActivity soundShareActivity;

    public SetRingtoneClickListener(SoundShareActivity activity) {
        this.soundShareActivity = activity;
    }

    @Override
    public final void onClick(View view) {
        try {
            soundShareActivity.pendingIndex = 0;
            soundShareActivity.pendingAction = "Ringtone";
            // Without storage permission, a request under code 111 is made and the click ends,
            // with the index saved for the result handler.
            if (!soundShareActivity.checkPermissions()) {
                soundShareActivity.requestPermissions(soundShareActivity.StoragePremission, 111);
                soundShareActivity.pendingIndex = soundShareActivity.soundIndex;
                return;
            }
            if (Build.VERSION.SDK_INT < 23) {
                // Below API 23 no write-settings permission exists, so the ringtone is set
                // directly from the name and resource id at soundIndex.
                soundShareActivity.setRingtone(SoundShareActivity.soundNames[soundShareActivity.soundIndex], soundShareActivity.sounds.get(soundShareActivity.soundIndex).count);
            } else {
                // The index is saved before the check so that a return from the settings screen
                // (code 112) can apply it.
                soundShareActivity.pendingIndex = soundShareActivity.soundIndex;
                if (Settings.System.canWrite(soundShareActivity)) {
                    soundShareActivity.setRingtone(SoundShareActivity.soundNames[soundShareActivity.soundIndex], soundShareActivity.sounds.get(soundShareActivity.soundIndex).count);
                } else {
                    // Writing the ringtone needs the system settings permission first
                    Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
                    intent.setData(Uri.parse("package:" + soundShareActivity.getPackageName()));
                    try {
                        soundShareActivity.startActivityForResult(intent, 112);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }
}
