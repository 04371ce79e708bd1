/*
 * Ad-result callback for a tapped item in CameraCreationActivity that opens the share screen for
 * that item's image and then closes the list.
 */
package app.camera.capture;

import android.content.Intent;

import com.syneno.livefacefiltersandeditor.CameraCreationActivity;
import com.syneno.livefacefiltersandeditor.CameraPhotoShareActivity;

import app.ads.AdController;

public final class ShareImageCallback implements AdController.AdResultCallback {
    public final CameraCreationActivity.ItemClickListener owner;
    public final int position;

    public ShareImageCallback(CameraCreationActivity.ItemClickListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onResult(String str) {
        Intent intent = new Intent(owner.activity.getApplicationContext(), CameraPhotoShareActivity.class);
        // position indexes imagePaths directly, so it must still be a valid index when the ad
        // finishes; the stored path string becomes the imageToShare-uri extra.
        intent.putExtra("imageToShare-uri", owner.activity.imagePaths.get(position));
        owner.activity.startActivity(intent);
        owner.activity.finish();
    }
}
