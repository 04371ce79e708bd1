package app.handlers;

import android.view.View;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.RingToneActivity;

import app.ads.AdsApplication;

/**
 * Handles a tap on a row's share icon. The row's position indexes both the name array and the
 * sound list, so the two must stay in the same order.
 */
public class RingToneClickListener implements View.OnClickListener {
    public final RingToneActivity.RingToneAdapter adapter;
    public final int index;

    public RingToneClickListener(RingToneActivity.RingToneAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // Stops any preview on the shared static player before the tone is shared or permission
        // is requested.
        RingToneActivity.mediaPlayer.stop();
        boolean hasPermissions = adapter.activity.hasPermissions();
        if (hasPermissions) {
            adapter.activity.shareRawRingtone(RingToneActivity.rawNames[index], AdsApplication.instance.ringtoneList.get(index).count);
        } else {
            // Request code 111 must match the code that the activity's permission-result handler
            // checks.
            adapter.activity.requestPermissions(adapter.activity.permissions, 111);

            // The request returns before the user answers, so the index is kept for the permission
            // result to apply later.
            adapter.activity.selectedIndex = index;
        }
    }
}
