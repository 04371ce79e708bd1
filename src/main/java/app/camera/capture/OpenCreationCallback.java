package app.camera.capture;

import android.content.Intent;

import com.syneno.livefacefiltersandeditor.MyPhotoCreationActivity;
import com.syneno.livefacefiltersandeditor.StartActivity;

import app.ads.AdController;

import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Once the ad finishes, records the time since launch and opens the creations screen; the start
 * screen stays open.
 */
public final class OpenCreationCallback implements AdController.AdResultCallback {
    public final StartActivity.OpenListener owner;

    public OpenCreationCallback(StartActivity.OpenListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(String str) {
        owner.this$0.pickTime = new Date();
        owner.this$0.timestamp = owner.this$0.pickTime.getTime() - owner.this$0.launchTime.getTime();
        // The converted seconds are discarded; only timestamp is kept.
        TimeUnit.MILLISECONDS.toSeconds(owner.this$0.timestamp);
        owner.this$0.startActivity(new Intent(owner.this$0.getApplicationContext(), MyPhotoCreationActivity.class));
    }
}
