/*
 * When an AdController result arrives, opens MyPhotoShareActivity on the saved collage file and
 * closes the collage screen.
 */
package app.collage.ui;

import android.content.Intent;

import com.camera.hdcamera.cameraforiphone14.collageutils.activities.PhotoCollageActivity;
import com.syneno.livefacefiltersandeditor.MyPhotoShareActivity;

import app.ads.AdController;

import java.io.File;

// Callback that opens the final collage image in MyPhotoShareActivity and closes the collage screen.
public final class ShareOpenListener implements AdController.AdResultCallback {
    public final PhotoCollageActivity activity;
    public final File file;
    public ShareOpenListener(PhotoCollageActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }
    @Override
    public final void onResult(String str) {
        Intent intent = new Intent(activity, MyPhotoShareActivity.class);
        // Only the absolute path string is sent, under the key "FinalURI", not a Uri object.
        intent.putExtra("FinalURI", file.getAbsolutePath());
        activity.startActivity(intent);
        // finish runs after startActivity, so pressing back on the share screen does not return
        // here.
        activity.finish();
    }
}
