/*
 * Shows a captured image file in the camera activity's thumbnail view and plays a fade animation
 * on it. Because it changes views, it has to run on the main thread.
 */
package app.handlers;

import android.net.Uri;
import android.view.animation.AnimationUtils;

import com.bumptech.glide.Glide;
import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.IphoneCam_ProCameraActivity;
import com.camera.hdcamera.cameraforiphone14.R;

import java.io.File;

public class GlideImageLoader implements Runnable {
    public final IphoneCam_ProCameraActivity activity;
    public final File imageFile;

    public GlideImageLoader(IphoneCam_ProCameraActivity activity, File imageFile) {
        this.activity = activity;
        this.imageFile = imageFile;
    }

    @Override
    public void run() {
        // Glide loads the file by its absolute path. Then the same file is set straight onto the
        // view as a file URI, and the fade runs after both.
        Glide.with(this.activity).load(this.imageFile.getAbsolutePath()).into(this.activity.ivThumbnail);
        this.activity.ivThumbnail.setImageURI(Uri.fromFile(this.imageFile));
        this.activity.ivThumbnail.startAnimation(AnimationUtils.loadAnimation(this.activity.getApplicationContext(), R.anim.fade_out));
    }
}
