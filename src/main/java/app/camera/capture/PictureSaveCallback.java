/*
 * Handles a face-mode picture from the vision CameraSource. One second after the JPEG arrives, it
 * decodes the photo and renders the faceOverlay view into a bitmap. It writes the horizontally
 * mirrored photo as temp_1.png and the overlay as temp_2.png in a Temporary folder under the
 * Pictures directory. It then opens CameraStickerPhotoSaveActivity with the overlay path. Because
 * the file names are fixed, each capture replaces the previous pair.
 */
package app.camera.capture;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import app.text.TextHelpers;

import com.camera.hdcamera.cameraforiphone14.R;
import com.google.android.gms.vision.CameraSource;
import com.syneno.livefacefiltersandeditor.CameraStickerPhotoSaveActivity;
import com.syneno.livefacefiltersandeditor.MainCameraActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

public class PictureSaveCallback implements CameraSource.PictureCallback {
    public final MainCameraActivity activity;

    public PictureSaveCallback(MainCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPictureTaken(final byte[] bytes) {
        // The Handler binds to the looper of the thread that delivers the callback, so that thread
        // must have one; the work runs there 1000 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {


                final Bitmap bm = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                View faceOverlay = activity.findViewById(R.id.faceOverlay);
                faceOverlay.setDrawingCacheEnabled(true);
                // The cache copy only supplies the size: the overlay is drawn afresh into a
                // same-sized ARGB_8888 bitmap just below.
                Bitmap bmp = Bitmap.createBitmap(faceOverlay.getDrawingCache());
                faceOverlay.setDrawingCacheEnabled(false);
                Bitmap overlayBitmap = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ARGB_8888);
                faceOverlay.draw(new Canvas(overlayBitmap));

                // Mirror the photo horizontally and store it as temp_1.png
                Matrix matrix = new Matrix();
                // A -1 x scale flips left to right, and createBitmap shifts the result back into
                // place. A 1920-wide photo stays 1920 wide, and the pixel at x 0 lands at x 1919.
                matrix.preScale(-1.0f, 1.0f);
                Bitmap mirrored = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, false);
                if (mirrored != null && !mirrored.isRecycled()) {
                    File directory = new File(TextHelpers.appendStoragePath(Environment.DIRECTORY_PICTURES, new StringBuilder(), "/Temporary"));
                    if (!directory.exists()) {
                        directory.mkdirs();
                    }
                    new Random();
                    // Formats to temp_1.png; the name never changes, so the newest capture always
                    // occupies it.
                    File photoFile = new File(directory, String.format("%s_%d.png", "temp", 1));
                    photoFile.toString();
                    // An existing file is deleted and recreated empty. If deletion fails, the file
                    // is left as it is, and createNewFile errors are only logged.
                    if (photoFile.exists() && photoFile.delete()) {
                        try {
                            photoFile.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    try {
                        // PNG is lossless, so the quality value 100 does not change the output.
                        mirrored.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(photoFile));
                        photoFile.toString();
                    } catch (Exception e) {
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }

                // Store the rendered overlay as temp_2.png
                File overlayFile;
                if (overlayBitmap != null && !overlayBitmap.isRecycled()) {
                    File directory = new File(TextHelpers.appendStoragePath(Environment.DIRECTORY_PICTURES, new StringBuilder(), "/Temporary"));
                    if (!directory.exists()) {
                        directory.mkdirs();
                    }
                    // Same folder as temp_1.png, with index 2 marking the overlay layer.
                    overlayFile = new File(directory, String.format("%s_%d.png", "temp", 2));
                    if (overlayFile.exists() && overlayFile.delete()) {
                        try {
                            overlayFile.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    try {
                        overlayBitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(overlayFile));
                    } catch (FileNotFoundException e) {
                        // The path is still handed on: the save screen finds the photo beside it and
                        // shows it without the overlay.
                        e.printStackTrace();
                    }
                } else {
                    // Without an overlay bitmap there is no overlay file to hand on.
                    overlayFile = null;
                }
                // Both lines are diagnostics only; the decoded photo size goes to standard output.
                Log.e("TAGfile", "run: "+  overlayFile);
                System.out.println("BITMAP" + bm.getWidth() + "x" + bm.getHeight());
                activity.startActivity(new Intent(activity, CameraStickerPhotoSaveActivity.class).putExtra("file", overlayFile.getAbsolutePath()));


            }
        }, 1000);
    }
}
