/*
 * RxJava completion action that tells the gallery pager adapter its data has changed, so the pager
 * redraws after the media list is updated.
 */
package app.handlers;

import io.reactivex.functions.Action;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.IphoneCam_ProGalleryActivity;

/**
 * Exceptions thrown by the pager adapter's notifyDataSetChanged() are logged here, not rethrown.
 */
public class GalleryRefreshTask implements Action {

    public final IphoneCam_ProGalleryActivity activity;

    public GalleryRefreshTask(IphoneCam_ProGalleryActivity activity) {
         this.activity = activity;
    }

    @Override
    public final void run() {
        try {
             activity.pagerAdapter.notifyDataSetChanged();
        } catch (Exception e) {
             e.printStackTrace();
        }
    }

}
