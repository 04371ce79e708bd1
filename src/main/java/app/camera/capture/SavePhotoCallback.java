package app.camera.capture;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.karumi.dexter.R;
import com.syneno.livefacefiltersandeditor.CameraPhotoSaveActivity;
import com.syneno.livefacefiltersandeditor.CameraPhotoShareActivity;

import app.ads.AdController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Once the ad finishes, renders photoView to a PNG under Downloads/<app name>, registers it with
 * the media scanner and opens the share screen.
 */
public final class SavePhotoCallback implements AdController.AdResultCallback {
    public final CameraPhotoSaveActivity activity;

    public SavePhotoCallback(CameraPhotoSaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(String str) {
        activity.photoView.setDrawingCacheEnabled(true);
        // The drawing cache is copied before it is disabled, so the copy outlives the cache.
        Bitmap src = Bitmap.createBitmap(activity.photoView.getDrawingCache());
        activity.photoView.setDrawingCacheEnabled(false);
        Bitmap bitmap = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // src supplies only the size; the view is drawn again into a fresh bitmap.
        activity.photoView.draw(canvas);
        if(bitmap != null && !bitmap.isRecycled()) {
            File direct = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + activity.getResources().getString(R.string.app_name) + "/");
            if(!direct.exists()) direct.mkdirs();
            // The suffix is the save time in milliseconds, so a new save does not land on the name
            // of an earlier one.
            File photoPath = new File(direct, String.format("%s_%d.png", "CameraPlus", System.currentTimeMillis()));
            // An existing file with that name is deleted and recreated empty before the write.
            if(photoPath.exists() && photoPath.delete()) {
                try {
                    photoPath.createNewFile();
                }catch(IOException e) {
                    e.printStackTrace();
                }
            }
            try {
                FileOutputStream outputStream = new FileOutputStream(photoPath);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            } catch(Exception e2) {
                // The file can't be written: the screen stays, with its photo kept, and says so.
                Toast.makeText(activity, "The photo could not be saved", Toast.LENGTH_SHORT).show();
                return;
            } catch(Throwable e4) {
                e4.printStackTrace();
            }
            // The written file is registered by the media scanner (as the PNG it is) and
            // savedImageUri is set.
            activity.savedImageUri = Uri.fromFile(photoPath.getAbsoluteFile());
            MediaScannerConnection.scanFile(activity, new String[]{photoPath.getAbsolutePath()}, null, null);

        }

        Intent action = new Intent(activity, CameraPhotoShareActivity.class);
        // The share screen reads the URI string under "imageToShare-uri", the same key
        // ShareImageCallback uses.
        action.putExtra("imageToShare-uri", activity.savedImageUri.toString());
        activity.startActivity(action);
        // cleanUp runs before the activity finishes.
        activity.cleanUp();
        activity.finish();
    }
}
