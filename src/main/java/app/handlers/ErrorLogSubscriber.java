package app.handlers;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.IphoneCam_ProGalleryActivity;

import app.gallery.model.Media;

/** Error consumer that ignores the received error. */
public final class ErrorLogSubscriber implements g.a.j.b_2 {
    public static final ErrorLogSubscriber INSTANCE = new ErrorLogSubscriber();

    /**
     * Expects a Throwable. Any other object fails the cast, and that exception is printed.
     */
    @Override
    public final void a(Object item) {
        try {
            Throwable error = (Throwable) item;
            Media sharedMedia =
                    IphoneCam_ProGalleryActivity
                            .sharedMediaItem;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
