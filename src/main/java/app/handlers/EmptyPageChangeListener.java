package app.handlers;

import androidx.viewpager.widget.ViewPager;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.IphoneCam_ProGalleryActivity;

/**
 * Adds no behaviour of its own, and the activity argument is not stored.
 */
public class EmptyPageChangeListener implements ViewPager.j_2 {

    public EmptyPageChangeListener(IphoneCam_ProGalleryActivity activity) {
    }

}
