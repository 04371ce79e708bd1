/*
 * Ad-flow callback that opens the file details screen for the current gallery item. No intent
 * extras are used: the data goes through two static fields on the gallery activity, a
 * FileOperation built from the item's URI and the item itself. Both are set before startActivity
 * is called.
 */
package app.handlers;

import android.content.Intent;
import android.net.Uri;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.IphoneCam_ActivityFileDetails;
import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.IphoneCam_ProGalleryActivity;

import app.ads.AdController;
import app.files.operations.FileOperation;

public final class FileDetailsClickCallback implements AdController.AdResultCallback {

    public final IphoneCam_ProGalleryActivity activity;

    public FileDetailsClickCallback(IphoneCam_ProGalleryActivity activity) {
         this.activity = activity;
    }

    @Override
    public final void onResult(String result) {
            try {
                Uri uri =  activity.mediaList.get( activity.galleryPager.getCurrentItem()).getUri();
                 // The static hand-off is set before the launch below, so it is in place when the
                 // next screen starts.
                 IphoneCam_ProGalleryActivity.sharedFileOperation = new FileOperation( activity, uri);
                 IphoneCam_ProGalleryActivity.sharedMediaItem =  activity.mediaList.get( activity.galleryPager.getCurrentItem());
                Intent intent = new Intent( activity, IphoneCam_ActivityFileDetails.class);
                 activity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

}
