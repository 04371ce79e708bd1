package app.camera.capture;

import android.content.Intent;
import android.provider.MediaStore;

import com.syneno.livefacefiltersandeditor.StartActivity;

import app.ads.AdController;

import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Once the ad finishes, records the time since launch and opens a chooser for picking an image
 * from the gallery.
 */
public final class PickImageCallback implements AdController.AdResultCallback {
    public final StartActivity.PickListener owner;

    public PickImageCallback(StartActivity.PickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(String str) {
        owner.this$0.pickTime = new Date();
        owner.this$0.timestamp = owner.this$0.pickTime.getTime() - owner.this$0.launchTime.getTime();
        // The converted seconds are discarded; only timestamp is kept.
        TimeUnit.MILLISECONDS.toSeconds(owner.this$0.timestamp);
        Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        // onActivityResult must match request code 100 to receive the chosen image.
        owner.this$0.startActivityForResult(Intent.createChooser(intent, "Select File"), 100);
    }
}
