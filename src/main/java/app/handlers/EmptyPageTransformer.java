/*
 * Page transformer that leaves every page untouched and ignores its activity argument, so pages
 * scroll with the pager's default look.
 */
package app.handlers;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.IphoneCam_ProGalleryActivity;

public class EmptyPageTransformer implements ViewPager.PageTransformer {

    public EmptyPageTransformer(IphoneCam_ProGalleryActivity activity) {
    }

    @Override
    public void transformPage(View page, float position) {
    }

}
