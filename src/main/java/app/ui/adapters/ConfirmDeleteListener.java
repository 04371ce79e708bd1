/*
 * "Yes" handler of the delete dialog. It deletes the image file at the listener's position and
 * drops that index from the adapter's path list. It then asks the media scanner to recheck the
 * file, refreshes the list and closes the dialog.
 */
package app.ui.adapters;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

public class ConfirmDeleteListener implements View.OnClickListener {
    public final DeleteClickListener deleteListener;
    public final Dialog dialog;

    public ConfirmDeleteListener(DeleteClickListener deleteListener, Dialog dialog) {
        this.deleteListener = deleteListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        File file = new File(deleteListener.adapter.paths.get(deleteListener.position));
        // Deletion is skipped when the file is already gone, but the list entry is removed either
        // way.
        if (file.exists()) {
            file.delete();
        }
        deleteListener.adapter.paths.remove(deleteListener.position);
        // The scan request makes the media store recheck this path after the file has been
        // deleted.
        deleteListener.adapter.activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(String.valueOf(file)))));
        deleteListener.adapter.notifyDataSetChanged();
        dialog.dismiss();
    }
}
