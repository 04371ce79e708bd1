/*
 * Ad-result callback for a tapped creations grid item. After the ad flow reports back, it looks up
 * the file path at the stored position and opens the share screen with that path in the "FinalURI"
 * extra.
 */
package app.camera.capture;

import android.content.Intent;

import com.syneno.livefacefiltersandeditor.MyPhotoCreationActivity;
import com.syneno.livefacefiltersandeditor.MyPhotoShareActivity;

import app.ads.AdController;

public final class PhotoItemClickCallback implements AdController.AdResultCallback {
    public final int position;
    public final MyPhotoCreationActivity.GridItemClickListener owner;

    @Override // app.ads.AdController.AdResultCallback
    public final void onResult(String str) {
        // The static path array is indexed when the ad result arrives, not when the item was
        // tapped, so the position must still be in range at that point.
        String path = MyPhotoCreationActivity.filePaths[position];
        Intent intent = new Intent(owner.activity.getApplicationContext(), MyPhotoShareActivity.class);
        intent.putExtra("FinalURI", path);
        owner.activity.startActivity(intent);
    }

    public PhotoItemClickCallback(MyPhotoCreationActivity.GridItemClickListener listener, int i) {
        this.owner = listener;
        this.position = i;
    }
}
