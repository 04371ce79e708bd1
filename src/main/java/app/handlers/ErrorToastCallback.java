package app.handlers;

import android.widget.Toast;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.IphoneCam_ProGalleryActivity;

/**
 * Shows the received Throwable's message as a short toast. A non-Throwable argument, or any other
 * failure, is caught and logged.
 */
public class ErrorToastCallback implements g.a.j.b_2 {

    public final IphoneCam_ProGalleryActivity activity;

    public ErrorToastCallback(IphoneCam_ProGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object o) {
        try {
              Toast.makeText(activity.getApplicationContext(), ((Throwable) o).getMessage(), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
             e.printStackTrace();
        }
    }

}
