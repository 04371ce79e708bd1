package app.collage.ui;

import android.content.Intent;

import com.camera.hdcamera.cameraforiphone14.collageutils.activities.PhotoShareActivity.ShareActivityHolder;
import com.syneno.livefacefiltersandeditor.MyPhotoCreationActivity;

import app.ads.AdController;

// Callback that opens the user's photo creations.
public final class OpenCreationsListener implements AdController.AdResultCallback {
    public final ShareActivityHolder activityRef;
    public OpenCreationsListener(ShareActivityHolder activityRef) {
        this.activityRef = activityRef;
    }
    @Override
    public final void onResult(String str) {
        ShareActivityHolder shareActivityHolder = this.activityRef;
        // The selection screen is not finished, so it stays beneath the creations screen.
        shareActivityHolder.owner.startActivity(new Intent(shareActivityHolder.owner.getApplicationContext(), (Class<?>) MyPhotoCreationActivity.class));
    }
}
