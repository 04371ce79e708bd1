/*
 * Applies the tapped filter to the live camera, but only while the camera preview renders through
 * a GL surface. The tapped index becomes the activity's selected filter, and the filter's name
 * shows in the toast view. The toast animates after 300 ms and hides after 1300 ms. Both delays
 * are posted on the same Handler.
 */
package app.gallery.list;

import android.os.Handler;
import android.view.View;

import app.handlers.HideToastRunnable;
import app.handlers.ToastAnimRunnable;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.IphoneCam_ProCameraActivity;
import com.otaliastudios.cameraview.controls.Preview;
import com.otaliastudios.cameraview.filter.Filters;

public class FilterItemClickListener
implements View.OnClickListener {
    public final FilterHost owner;
    /**
     * Index into the activity's filters array, fixed when the listener is built, so it has to
     * follow that array's order.
     */
    public final int position;

    public FilterItemClickListener(FilterHost owner, int position) {
        this.position = position;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        IphoneCam_ProCameraActivity.ProCameraActivityRef ref = this.owner.activityRef;
        // Filters can only be applied while the camera renders through a GL surface
        if (ref.activity.cameraView.getPreview() == Preview.GL_SURFACE) {
            IphoneCam_ProCameraActivity activity = ref.activity;
            activity.selectedFilter = this.position;
            Filters filters = activity.filters[this.position];
            activity.toastView.setText("" + filters.toString());
            ref.activity.toastView.setVisibility(View.VISIBLE);
            Handler handler = new Handler();
            handler.postDelayed(new ToastAnimRunnable(ref), 300L);
            handler.postDelayed(new HideToastRunnable(ref), 1300L);
            // newInstance hands the camera its own filter object rather than sharing one between
            // taps.
            ref.activity.cameraView.setFilter(filters.newInstance());
        }
    }
}
