/*
 * Once the ad flow reports back, builds an ATTACH_DATA ("Use as") chooser for the gallery item the
 * pager is showing, exposing its file through a FileProvider content URI with read and write
 * grants. The item is looked up by the pager's current index three times, so mediaList and the
 * pager must stay in step.
 */
package app.handlers;

import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.IphoneCam_ProGalleryActivity;

import app.ads.AdController;

import java.io.File;

public final class AttachImageShareCallback implements AdController.AdResultCallback {

    public final IphoneCam_ProGalleryActivity activity;

    public AttachImageShareCallback(IphoneCam_ProGalleryActivity activity) {
         this.activity = activity;
    }

    @Override
    public final void onResult(String result) {
            Intent intent = new Intent("android.intent.action.ATTACH_DATA");
            intent.addCategory("android.intent.category.DEFAULT");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
            File file =  activity.mediaList.get( activity.galleryPager.getCurrentItem()).getFile();
        // The authority is the package name plus ".provider"; it must match a FileProvider
        // declared for the app, or getUriForFile throws.
        String authority = activity.getApplicationContext().getPackageName() + ".provider";
        Uri data = FileProvider.getUriForFile(activity, authority, file);
            // The MIME type goes both into the intent type and into a "mimeType" extra, so
            // receivers can read it either way.
            intent.setDataAndType(data,  activity.mediaList.get( activity.galleryPager.getCurrentItem()).mimeType);
            intent.putExtra("mimeType",  activity.mediaList.get( activity.galleryPager.getCurrentItem()).mimeType);
             activity.startActivity(Intent.createChooser(intent, "Use as"));
    }
}
