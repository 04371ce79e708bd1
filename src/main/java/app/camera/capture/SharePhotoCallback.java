/*
 * After an ad result, renders the sticker photo screen's layout into a bitmap and saves it as a
 * PNG in a folder named after the app under Downloads. It records the file's Uri on the activity
 * and asks the media scanner to index it. It then opens CameraPhotoShareActivity with that Uri and
 * finishes the save screen; a failed save stops before this navigation.
 */
package app.camera.capture;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import app.ads.AdController.AdResultCallback;

import com.karumi.dexter.R;
import com.syneno.livefacefiltersandeditor.CameraPhotoShareActivity;
import com.syneno.livefacefiltersandeditor.CameraStickerPhotoSaveActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public final class SharePhotoCallback implements AdResultCallback {
    public final CameraStickerPhotoSaveActivity activity;

    public SharePhotoCallback(CameraStickerPhotoSaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(String res) {
        CameraStickerPhotoSaveActivity stickerPhotoSaveActivity = this.activity;
        // Render the photo layout into a bitmap and save it under Downloads
        stickerPhotoSaveActivity.photoLayout.setDrawingCacheEnabled(true);
        // The cache copy only gives the size; the layout itself is drawn into a fresh ARGB_8888
        // bitmap next.
        Bitmap b = Bitmap.createBitmap(stickerPhotoSaveActivity.photoLayout.getDrawingCache());
        stickerPhotoSaveActivity.photoLayout.setDrawingCacheEnabled(false);
        Bitmap save = Bitmap.createBitmap(b.getWidth(), b.getHeight(), Bitmap.Config.ARGB_8888);
        stickerPhotoSaveActivity.photoLayout.draw(new Canvas(save));
        if (save != null && !save.isRecycled()) {
            // The folder name is the app_name string resource followed by a slash.
            File directoryPath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), (stickerPhotoSaveActivity.getResources().getString(R.string.app_name) + "/"));
            if (!directoryPath.exists()) {
                directoryPath.mkdirs();
            }
            // The number is the save time in milliseconds, so an earlier file is not replaced.
            File image = new File(directoryPath, String.format("%s_%d.png", "CameraPlus", System.currentTimeMillis()));
            // Only a name collision within the same millisecond reaches this delete-and-recreate
            // branch.
            if (image.exists()) {
                if (image.delete()) {
                    try {
                        image.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // On FileNotFoundException the screen stays, with its pictures kept, and says so.
            try {
                FileOutputStream out = new FileOutputStream(image);
                save.compress(Bitmap.CompressFormat.PNG, 100, out);
                // savedImageUri is set only after compress, and it is the value the share Intent
                // below carries.
                stickerPhotoSaveActivity.savedImageUri = Uri.fromFile(image.getAbsoluteFile());
                // With no MIME types and no completion listener, scanning runs in the background
                // and is not awaited.
                MediaScannerConnection.scanFile(stickerPhotoSaveActivity, new String[]{image.getAbsolutePath()}, null, null);

            } catch (FileNotFoundException e) {
                e.printStackTrace();
                Toast.makeText(stickerPhotoSaveActivity, "The photo could not be saved", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        Intent i = new Intent(stickerPhotoSaveActivity, CameraPhotoShareActivity.class);
        i.putExtra("imageToShare-uri", stickerPhotoSaveActivity.savedImageUri.toString());
        // Request code 5 tags the share screen's result; prepareToFinish runs before finish closes
        // this screen.
        stickerPhotoSaveActivity.startActivityForResult(i, 5);
        stickerPhotoSaveActivity.prepareToFinish();
        stickerPhotoSaveActivity.finish();
    }
}
