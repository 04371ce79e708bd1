/*
 * Click listener that closes the photo save screen by finishing its CameraPhotoSaveActivity,
 * without showing an ad.
 */
package app.camera.capture;

import android.view.View;

import com.syneno.livefacefiltersandeditor.CameraPhotoSaveActivity;

public final class FinishClickListener implements View.OnClickListener {
    public final CameraPhotoSaveActivity activity;

    public FinishClickListener(CameraPhotoSaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
