/*
 * RxJava error consumer that takes the error without acting on it, so the stream's error path
 * counts as handled. The shared INSTANCE holds no state. Any exception thrown in the body is
 * printed rather than propagated.
 */
package app.handlers;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.IphoneCam_ProGalleryActivity;

import app.gallery.model.Media;
import io.reactivex.functions.Consumer;

/** Error consumer that ignores the received error. */
public final class ErrorLogSubscriber implements Consumer<Throwable> {
    public static final ErrorLogSubscriber INSTANCE = new ErrorLogSubscriber();

    @Override
    public final void accept(Throwable item) {
        try {
            Throwable error = item;
            Media sharedMedia =
                    IphoneCam_ProGalleryActivity
                            .sharedMediaItem;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
