/*
 * Opens MyPhotoCreationActivity when an AdController result arrives, reaching the launching
 * activity through the wrapped click listener's activity field.
 */
package app.collage.ui;

import android.content.Intent;

import com.syneno.livefacefiltersandeditor.MyPhotoCreationActivity;
import com.syneno.livefacefiltersandeditor.MyPhotoShareActivity.OpenCreationsClickListener;

import app.ads.AdController;

// Callback that opens the user's photo creations.
public final class OpenCreationsListener implements AdController.AdResultCallback {
    public final OpenCreationsClickListener listener;
    public OpenCreationsListener(OpenCreationsClickListener listener) {
        this.listener = listener;
    }
    @Override
    public final void onResult(String str) {
        // The intent is built with the application context but started from the activity, and the
        // current screen is not finished.
        listener.activity.startActivity(new Intent(listener.activity.getApplicationContext(), MyPhotoCreationActivity.class));
    }
}
