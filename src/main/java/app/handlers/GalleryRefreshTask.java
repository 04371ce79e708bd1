package app.handlers;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.IphoneCam_ProGalleryActivity;

/**
 * Exceptions thrown by the pager adapter's h() are logged here, not rethrown.
 */
public class GalleryRefreshTask implements g.a.j.a_2 {

    public final IphoneCam_ProGalleryActivity activity;

    public GalleryRefreshTask(IphoneCam_ProGalleryActivity activity) {
         this.activity = activity;
    }

    @Override
    public final void run() {
        try {
             activity.pagerAdapter.h();
        } catch (Exception e) {
             e.printStackTrace();
        }
    }

}
