package app.handlers;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.IphoneCam_ProGalleryActivity;

import app.gallery.model.Media;
import app.mediastore.DeleteSubscriber;
import app.mediastore.MediaUris;

import java.util.Objects;

/**
 * Handles delete confirmation.
 *
 * <p>Flow:
 *
 * <ul>
 *   <li>Dismiss dialog
 *   <li>Set RESULT_OK
 *   <li>Delete the current media in the background
 *   <li>Remove it from the list on success
 * </ul>
 */
public class DeleteConfirmListener implements View.OnClickListener {
    public final IphoneCam_ProGalleryActivity activity;
    public final c.b.c.k_2 dialog;

    @Override
    public final void onClick(View view) {
        // Dismissed first, so the dialog is gone however the delete ends.
        this.dialog.dismiss();
        // RESULT_OK (-1) is set before the delete runs, so the caller sees it even when the delete
        // later fails.
        this.activity.setResult(-1);
        IphoneCam_ProGalleryActivity galleryActivity = this.activity;
        Media sharedMedia = IphoneCam_ProGalleryActivity.sharedMediaItem;
        Context applicationContext = galleryActivity.getApplicationContext();
        // The item deleted is the one on the current pager page at the moment Yes is pressed.
        Media currentMedia =
                galleryActivity.mediaList.get(galleryActivity.galleryPager.getCurrentItem());
        Uri filesUri = MediaUris.filesUri;

        DeleteSubscriber deleteTask = new DeleteSubscriber(applicationContext, currentMedia);
        g.a.k.e.a.b_2 source = new g.a.k.e.a.b_2<>(deleteTask);
        g.a.f_2 subscribeScheduler = g.a.l.a_2.a;
        // Throws NullPointerException with this message if the scheduler field is null.
        Objects.requireNonNull(subscribeScheduler, "scheduler is null");
        g.a.b_2 observable = new g.a.k.e.a.d_2<>(source, subscribeScheduler);
        g.a.f_2 observeScheduler = g.a.g.a.a_2.a;
        Objects.requireNonNull(observeScheduler, "scheduler == null");
        g.a.h.b_2 disposable =
                observable
                        .b(observeScheduler)
                        .c(
                                new MediaDeleteSubscriber(galleryActivity),
                                new ErrorToastCallback(galleryActivity),
                                new GalleryRefreshTask(galleryActivity),
                                g.a.k.b.a_2.c);
        galleryActivity.disposables.b(disposable);
    }

    public DeleteConfirmListener(IphoneCam_ProGalleryActivity activity, c.b.c.k_2 dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
