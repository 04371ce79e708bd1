/*
 * Ad-flow callback for the gallery's edit action: it hides the menu card and menu layout, then
 * opens the image editor activity with the current pager item's path under the "FilePath" extra.
 * It reaches the gallery activity through the edit listener that created it.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.IphoneCam_ImageEditorActivity;
import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.IphoneCam_ProGalleryActivity;

import app.ads.AdController;

public final class EditImageClickCallback implements AdController.AdResultCallback {

    public final IphoneCam_ProGalleryActivity.EditClickListener holder;

    public EditImageClickCallback(IphoneCam_ProGalleryActivity.EditClickListener holder) {
         this.holder = holder;
    }

    @Override
    public final void onResult(String result) {
         holder.activity.menuCard.setVisibility(View.GONE);
         holder.activity.menuLayout.setVisibility(View.GONE);
        Intent intent = new Intent( holder.activity, IphoneCam_ImageEditorActivity.class);
        intent.putExtra("FilePath", holder.activity.mediaList.get(holder.activity.galleryPager.getCurrentItem()).filePath);
         holder.activity.startActivity(intent);
    }
}
