/*
 * Ad-result callback that opens the photo creations screen once the ad flow reports back, using
 * the activity held by the share screen's click listener, so the navigation waits for the ad
 * result instead of running on the click itself.
 */
package app.camera.capture;

import android.content.Intent;

import com.syneno.livefacefiltersandeditor.MyPhotoCreationActivity;
import com.syneno.livefacefiltersandeditor.MyPhotoShareActivity;

import app.ads.AdController;

public final class OpenPhotoCreationListener implements AdController.AdResultCallback {
    public final MyPhotoShareActivity.OpenCreationsClickListener owner;

    @Override // app.ads.AdController.AdResultCallback
    public final void onResult(String str) {
        MyPhotoShareActivity.OpenCreationsClickListener listener = this.owner;
        listener.activity.startActivity(new Intent(listener.activity, MyPhotoCreationActivity.class));
    }

    public OpenPhotoCreationListener(MyPhotoShareActivity.OpenCreationsClickListener listener) {
        this.owner = listener;
    }
}
