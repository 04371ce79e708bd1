package app.collage.ui;

import android.content.Intent;

import com.syneno.livefacefiltersandeditor.MyPhotoCreationActivity;
import com.syneno.livefacefiltersandeditor.MyPhotoShareActivity.OpenCreationsClickListener;

import app.ads.AdController;

// Callback that opens the user's photo creations.
public final class OpenCreationsListener implements AdController.AdResultCallback {
    public final OpenCreationsClickListener activityRef;
    public OpenCreationsListener(OpenCreationsClickListener activityRef) {
        this.activityRef = activityRef;
    }
    @Override
    public final void onResult(String str) {
        OpenCreationsClickListener shareActivityHolder = this.activityRef;
        // The selection screen is not finished, so it stays beneath the creations screen.
        shareActivityHolder.activity.startActivity(new Intent(shareActivityHolder.activity.getApplicationContext(), (Class<?>) MyPhotoCreationActivity.class));
    }
}
