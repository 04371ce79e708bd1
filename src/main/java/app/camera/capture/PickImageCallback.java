/*
 * Ad-result callback on the start screen that records the time since launch, as
 * OpenCreationCallback does, then asks the system for a gallery image through a chooser.
 */
package app.camera.capture;

import android.content.Intent;
import android.provider.MediaStore;

import com.syneno.livefacefiltersandeditor.StartActivity;

import app.ads.AdController;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public final class PickImageCallback implements AdController.AdResultCallback {
    public final StartActivity owner;

    public PickImageCallback(StartActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(String str) {
        owner.pickTime = new Date();
        owner.elapsedMillis = owner.pickTime.getTime() - owner.launchTime.getTime();
        // The converted seconds are discarded; only elapsedMillis is kept.
        TimeUnit.MILLISECONDS.toSeconds(owner.elapsedMillis);
        Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        // The chooser's result comes back to StartActivity's onActivityResult with request code
        // 100, so that handler must check for that code.
        owner.startActivityForResult(Intent.createChooser(intent, "Select File"), 100);
    }
}
