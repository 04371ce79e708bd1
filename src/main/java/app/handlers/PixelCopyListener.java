/*
 * Receives the result of a PixelCopy request whose destination bitmap and HandlerThread were given
 * to the constructor; the copy has already filled the bitmap before the callback runs. Whatever
 * the result code, it ends by quitting that HandlerThread and re-enabling the editor's save button
 * with yellow text. A failed copy shows a toast, while a failed file write is only logged.
 */
package app.handlers;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.HandlerThread;
import android.util.Log;
import android.view.PixelCopy;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.IphoneCam_ImageEditorActivity;
import com.camera.hdcamera.cameraforiphone14.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Finishes a PixelCopy of the editor view. It shows the copied bitmap and saves it to the editor's
 * saveFile(), as GlSurfaceCaptureTask does.
 */
public class PixelCopyListener implements PixelCopy.OnPixelCopyFinishedListener {
   public final IphoneCam_ImageEditorActivity activity;
   public final Bitmap bitmap;
   public final HandlerThread thread;

   public PixelCopyListener(IphoneCam_ImageEditorActivity activity, Bitmap bitmap, HandlerThread thread) {
      this.activity = activity;
      this.bitmap = bitmap;
      this.thread = thread;
   }

   @Override
   public void onPixelCopyFinished(int copyResult) {
      // Any code other than SUCCESS is shown to the user in a toast.
      if (copyResult == PixelCopy.SUCCESS) {
         try {
            activity.imageView.setImageBitmap(bitmap);
            File savedFile = activity.saveFile();
            if (savedFile.exists()) {
               savedFile.delete();
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            FileOutputStream targetStream = new FileOutputStream(savedFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, targetStream);
            targetStream.flush();
            targetStream.close();
            // imageUri changes only if the open, write and close all complete; any caught
            // exception leaves the earlier URI in place.
            activity.imageUri = Uri.fromFile(savedFile);
         } catch (FileNotFoundException fileNotFound) {
            fileNotFound.printStackTrace();
         } catch (IOException ioe) {
            ioe.printStackTrace();
         } catch (Exception e) {
            Log.e("TAGerror", "onPixelCopyFinished: " + e.toString());
         }
      } else {
         Toast.makeText(this.activity, "Failed to copyPixels: " + copyResult, Toast.LENGTH_LONG).show();
      }
      // quitSafely lets messages that are already due finish and then stops the looper, so one
      // thread is released for each copy.
      thread.quitSafely();
      // The button is restored on success, on failure and after a caught exception alike.
      activity.saveButton.setEnabled(true);
      activity.saveButton.setTextColor(ContextCompat.getColor(activity, R.color.yellow));
   }
}
