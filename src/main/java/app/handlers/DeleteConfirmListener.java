/*
 * Runs when the user confirms a delete. It closes the dialog and deletes the media at the pager's
 * current position off the main thread through DeleteSubscriber. Results come back on the main
 * thread, where MediaDeleteSubscriber, ErrorToastCallback and GalleryRefreshTask handle the next
 * item, an error and completion.
 */
package app.handlers;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.IphoneCam_ProGalleryActivity;

import app.gallery.model.Media;
import app.mediastore.DeleteSubscriber;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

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
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        this.activity.setResult(Activity.RESULT_OK);
        IphoneCam_ProGalleryActivity galleryActivity = this.activity;
        Context applicationContext = galleryActivity.getApplicationContext();
        // The pager position indexes mediaList directly, so the list and the pager must stay in
        // the same order.
        Media currentMedia =
                galleryActivity.mediaList.get(galleryActivity.galleryPager.getCurrentItem());

        DeleteSubscriber deleteTask = new DeleteSubscriber(applicationContext, currentMedia);
        Observable<Media> source = Observable.create(deleteTask);
        // subscribeOn moves the deletion to an I/O thread, while observeOn hands every callback
        // back to the main thread, where they can touch views.
        Observable<Media> observable = source.subscribeOn(Schedulers.io());
        Disposable disposable =
                observable
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                new MediaDeleteSubscriber(galleryActivity),
                                new ErrorToastCallback(galleryActivity),
                                new GalleryRefreshTask(galleryActivity));
        // Kept in the activity's disposables so the subscription can be disposed together with
        // that collection.
        galleryActivity.disposables.add(disposable);
    }

    public DeleteConfirmListener(IphoneCam_ProGalleryActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
