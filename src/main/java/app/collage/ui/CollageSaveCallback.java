package app.collage.ui;

import com.camera.hdcamera.cameraforiphone14.collageutils.activities.PhotoCollageActivity.CollageSaveHolder;

import app.ads.AdController;

// Prepares the collage activity and starts its collage task once the AdController reports a result.
public final class CollageSaveCallback implements AdController.AdResultCallback {
    public final CollageSaveHolder collageSaveHolder;
    public CollageSaveCallback(CollageSaveHolder collageSaveHolder) {
        this.collageSaveHolder = collageSaveHolder;
    }
    @Override
    public final void onResult(String str) {
        // The result string is ignored, so any reported result leads to saving.
        // prepareForSave runs before the task is started.
        collageSaveHolder.owner.prepareForSave();
        collageSaveHolder.owner.new CollageTask().execute();
    }
}
