/*
 * Ad-flow callback that writes the wallpaper screen's current image as a JPEG into a folder under
 * the public Downloads directory. It then reports success or failure with a toast.
 */
package app.handlers;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.Toast;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.WallpaperSetActivity;
import com.camera.hdcamera.cameraforiphone14.R;

import app.ads.AdController;
import app.text.TextHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Finalizes wallpaper saving logic and displays confirmation to user.
 */
public final class WallpaperDownloadTask implements AdController.AdResultCallback {
    public final WallpaperSetActivity activity;

    @Override
    public final void onResult(String message) {
        // This runs before the try block, so a drawable that is not a BitmapDrawable throws out of
        // onResult instead of showing the failure toast.
        Bitmap bitmap = ((BitmapDrawable) activity.imageView.getDrawable()).getBitmap();
        String file_path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString();
        File dir = new File(TextHelpers.concatTwo(file_path, "/IphoneWallpaper")); // Folder inside Downloads
        // The return value is not checked. If the folder cannot be made, opening the stream below
        // fails and the failure toast is shown.
        dir.mkdirs(); // Ensure directory exists
        // Names carry a timestamp down to the second. Two saves within the same second therefore
        // get the same name, and the delete below replaces the first file.
        String fileName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File file = new File(dir, TextHelpers.concatThree("iPhoneWallpaper", fileName, ".jpg"));
        if (file.exists()) file.delete();
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            // Shown only once the file is written; a failed write says so instead.
            Toast.makeText(activity, "Download Wallpaper Successfully", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, R.string.toast_saved_failed, Toast.LENGTH_SHORT).show();
        }
    }

    public WallpaperDownloadTask(WallpaperSetActivity activity) {
        this.activity = activity;
    }
}
