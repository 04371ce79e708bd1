/*
 * Ad-result callback on the start screen that stamps pickTime, stores the milliseconds since
 * launchTime in elapsedMillis and then opens MyPhotoCreationActivity.
 */
package app.camera.capture;

import android.content.Intent;

import com.syneno.livefacefiltersandeditor.MyPhotoCreationActivity;
import com.syneno.livefacefiltersandeditor.StartActivity;

import app.ads.AdController;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public final class OpenCreationCallback implements AdController.AdResultCallback {
    public final StartActivity owner;

    public OpenCreationCallback(StartActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(String str) {
        owner.pickTime = new Date();
        // pickTime and elapsedMillis are StartActivity fields that PickImageCallback also writes,
        // so whichever callback ran last leaves its values there.
        owner.elapsedMillis = owner.pickTime.getTime() - owner.launchTime.getTime();
        // The converted seconds are discarded; only elapsedMillis is kept.
        TimeUnit.MILLISECONDS.toSeconds(owner.elapsedMillis);
        owner.startActivity(new Intent(owner.getApplicationContext(), MyPhotoCreationActivity.class));
    }
}
