/*
 * Starts setting the current sound as a contact's ringtone. It records "CntRingtone" and the sound
 * index as pending for later result handlers. It checks media, audio and contacts permissions, and
 * then either requests more permissions or opens the contact picker (code 999) or the
 * write-settings screen (code 112).
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.ads.AdsApplication;
import app.text.TextHelpers;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.SoundShareActivity;

public final class PickContactClickListener implements View.OnClickListener {
    public final SoundShareActivity activity;

    public PickContactClickListener(SoundShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SoundShareActivity soundShareActivity = this.activity;
        // pendingIndex is reset before the checks. It is set to soundIndex again on each path that
        // waits for a later callback.
        soundShareActivity.pendingIndex = 0;
        soundShareActivity.pendingAction = "CntRingtone";
        Context context = AdsApplication.appContext;
        boolean hasPermission;
        if (Build.VERSION.SDK_INT >= 33) {
            // Each check returns 0 when granted and -1 when denied, so the sum is 0 only when all
            // three are granted. One denial makes it -1.
            hasPermission = ContextCompat.checkSelfPermission(soundShareActivity, "android.permission.READ_MEDIA_IMAGES") + ContextCompat.checkSelfPermission(soundShareActivity, "android.permission.RECORD_AUDIO") + ContextCompat.checkSelfPermission(soundShareActivity, "android.permission.READ_CONTACTS") == 0;
        } else {
            hasPermission = ContextCompat.checkSelfPermission(soundShareActivity, "android.permission.WRITE_EXTERNAL_STORAGE") + ContextCompat.checkSelfPermission(soundShareActivity, "android.permission.RECORD_AUDIO") + ContextCompat.checkSelfPermission(soundShareActivity, "android.permission.READ_CONTACTS") == 0;
        }
        if (!hasPermission) {
            // From API 33 the media-images permission replaces external-storage write in the
            // request. Code 111 marks this request for the result handler.
            ActivityCompat.requestPermissions(soundShareActivity, new String[]{Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES" : "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.RECORD_AUDIO", "android.permission.READ_CONTACTS"}, 111);
        }
        // With all three granted, RingtonePremission are requested under code 113 and the click
        // ends here.
        if (hasPermission) {
            soundShareActivity.requestPermissions(soundShareActivity.RingtonePremission, 113);
            soundShareActivity.pendingIndex = soundShareActivity.soundIndex;
            return;
        }
        // When a permission is missing, the request is made and the click still goes on to this
        // branch.
        if (Build.VERSION.SDK_INT >= 23) {
            soundShareActivity.pendingIndex = soundShareActivity.soundIndex;
            // canWrite reports whether the app may change system settings, which setting a
            // ringtone needs. If it may, a phone-number contact picker is opened under code 999.
            if (Settings.System.canWrite(soundShareActivity)) {
                Intent intent = new Intent("android.intent.action.PICK");
                intent.setType("vnd.android.cursor.dir/phone_v2");
                soundShareActivity.startActivityForResult(intent, 999);
                return;
            }
            Intent intent2 = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
            // The package: URI sends the settings screen straight to this app's entry.
            intent2.setData(Uri.parse(TextHelpers.newBuilderWithText("package:").append(soundShareActivity.getPackageName()).toString()));
            try {
                soundShareActivity.startActivityForResult(intent2, 112);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            // Below API 23 there is no write-settings permission to check, so the picker opens
            // directly.
            Intent intent3 = new Intent("android.intent.action.PICK");
            intent3.setType("vnd.android.cursor.dir/phone_v2");
            soundShareActivity.startActivityForResult(intent3, 999);
        }
    }
}
