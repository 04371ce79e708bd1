/*
 * RxJava error consumer that shows the throwable's message as a short toast through the
 * application context.
 */
package app.handlers;

import android.widget.Toast;

import io.reactivex.functions.Consumer;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.IphoneCam_ProGalleryActivity;

public class ErrorToastCallback implements Consumer<Throwable> {

    public final IphoneCam_ProGalleryActivity activity;

    public ErrorToastCallback(IphoneCam_ProGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Throwable o) {
        try {
              Toast.makeText(activity.getApplicationContext(), o.getMessage(), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
             // A failure while showing the toast is only printed, so the error handler itself
             // never throws.
             e.printStackTrace();
        }
    }

}
