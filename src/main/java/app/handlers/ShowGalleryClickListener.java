/*
 * Closes the slideshow layout and moves the main gallery pager to the slideshow pager's current
 * index. The index is copied as is, so both pagers are assumed to page through items in the same
 * order.
 */
package app.handlers;

import android.view.View;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.IphoneCam_ProGalleryActivity;

public final class ShowGalleryClickListener implements View.OnClickListener {

   public final IphoneCam_ProGalleryActivity activity;

    public ShowGalleryClickListener(IphoneCam_ProGalleryActivity activity) {
         this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
         activity.slideShowLayout.setVisibility(View.GONE);
         activity.galleryPager.setCurrentItem( activity.slideShowPager.getCurrentItem());
    }

}
