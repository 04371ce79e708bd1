package app.collage.ui;

import android.view.View;

import com.camera.hdcamera.cameraforiphone14.collageutils.activities.PhotoCollageActivity;

// Listens for a click on the back button to simulate a system back press.
public final class BackPressClickListener implements View.OnClickListener {
    public final PhotoCollageActivity activity;
    public BackPressClickListener(PhotoCollageActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        // Goes through onBackPressed, so any back handling the activity overrides runs as well.
        this.activity.onBackPressed();
    }
}
