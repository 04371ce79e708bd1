/*
 * Stateless RxJava Action shared through one static instance; run reads
 * IphoneCam_ProGalleryActivity's static shared media item into a local variable.
 */
package e.d.a.a.wallpaper;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.IphoneCam_ProGalleryActivity;

import app.gallery.model.Media;

import io.reactivex.functions.Action;

public final class ProGalleryListingComplete implements Action {
    /**
     * The class holds no state, so a single instance can serve every caller.
     */
    public static final ProGalleryListingComplete instance = new ProGalleryListingComplete();

    @Override
    public final void run() {
        try {
            // Reads the shared media item; any failure is only printed.
            Media media = IphoneCam_ProGalleryActivity.sharedMediaItem;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
