/*
 * Confirm handler for the gallery's rename dialog: it checks the typed name, renames the current
 * item's file, then updates the media store and the in-memory item. It tries File.renameTo first;
 * if that fails, it falls back to GalleryFileUtils.renameFile and then deletes the original with
 * GalleryFileUtils.deleteFile. After a successful move, the old path's row is removed from the
 * files table and the new path is scanned, so media queries see the new name.
 */
package app.handlers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import android.widget.EditText;
import android.widget.Toast;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.IphoneCam_ProGalleryActivity;

import app.mediastore.MediaUris;
import app.files.errors.FileWriteException;
import app.gallery.model.Media;
import shared.storage.GalleryFileUtils;

import java.io.File;

public class RenameFileClickListener implements View.OnClickListener {

    public final IphoneCam_ProGalleryActivity activity;
    public final EditText nameInput;
    public final AlertDialog dialog;

    public RenameFileClickListener(IphoneCam_ProGalleryActivity activity, EditText editText, AlertDialog alertDialog) {
        this.activity = activity;
        nameInput = editText;
        dialog = alertDialog;
    }

    @SuppressLint("WrongConstant")
    @Override
    public final void onClick(View view) {
        // An empty name keeps the dialog open and moves focus back to the field; a name made only
        // of spaces passes this check.
        if (TextUtils.isEmpty(nameInput.getText().toString())) {
            Toast.makeText(activity, "Enter file name!", Toast.LENGTH_SHORT).show();
            nameInput.requestFocus();
            return;
        }
        // The dialog is dismissed before any file work, so it closes even if the rename then
        // fails.
        dialog.dismiss();
        Context mContext = activity.getApplicationContext();
        // The item is chosen by the pager's current index at click time.
        Media media = activity.mediaList.get(activity.galleryPager.getCurrentItem());
        String newName = nameInput.getText().toString();
        // This starts true. A Throwable that is not an Exception reaches the last catch without
        // changing it, so no error toast appears in that case.
        boolean renameSucceeded = true;
        File renamedFile;
        File file;
        boolean fileNameChanged;
        try {
            file = new File(media.filePath);
            renamedFile = new File(GalleryFileUtils.buildRenamedPath(media.filePath, newName));
            // Another file already at the new name is not replaced; keeping the same name is allowed.
            fileNameChanged = (renamedFile.equals(file) || !renamedFile.exists()) && file.renameTo(renamedFile);
            if (!(fileNameChanged)) {
                // fall back to the storage helper when a plain rename is not possible
                try {
                    // Any Throwable from the helper counts as a failed rename instead of ending
                    // the handler.
                    fileNameChanged = GalleryFileUtils.renameFile(mContext, file, renamedFile);
                } catch (Throwable e) {
                    e.printStackTrace();
                    fileNameChanged = false;
                }

                if (fileNameChanged) {
                    try {
                        // The original is deleted only after the helper reports success; a
                        // FileWriteException here reports failure even though the helper already
                        // said it succeeded.
                        GalleryFileUtils.deleteFile(mContext, file);
                        fileNameChanged = true;
                    } catch (FileWriteException e) {
                        fileNameChanged = false;
                    }
                }
            }

            renameSucceeded = fileNameChanged;
            if (fileNameChanged) {
                try {
                    ContentResolver contentResolver = mContext.getContentResolver();
                    String whereClause = "_data=?";
                    String[] whereArgs = new String[]{
                        file.getPath()
                    };
                    // Deletes the media store row whose _data column holds the old path, so the
                    // stale entry does not remain.
                    contentResolver.delete(MediaUris.filesUri, whereClause, whereArgs);
                    String[] scanSource;
                    scanSource = new String[]{
                        renamedFile.getAbsolutePath()
                    };
                    // Scanning the new absolute path lets the media scanner index it; no callback
                    // is passed, so the scan finishes in the background.
                    MediaScannerConnection.scanFile(mContext.getApplicationContext(), scanSource, null, null);
                    // The in-memory item is updated last. If the resolver or scanner throws first,
                    // the empty catch leaves media.filePath on the old path while renameSucceeded
                    // stays true.
                    media.filePath = renamedFile.getAbsolutePath();
                } catch (Exception e) {
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            renameSucceeded = false;
        } catch (Throwable th) {
            th.printStackTrace();
        }

        // RESULT_OK is set on every path that reaches here.
        activity.setResult(Activity.RESULT_OK);
        if (!(renameSucceeded)) {
            // The error toast appears when neither rename moved the file or an Exception escapes
            // the outer block.
            Toast.makeText(activity.getApplicationContext(), "Unable to rename this file", Toast.LENGTH_SHORT).show();
        }

    }

}
