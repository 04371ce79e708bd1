/*
 * Routes clicks on the full-screen wallpaper view, by view id, to save, set or share actions on
 * FullScreenActivity. Saving copies the activity's image file into a Downloads subfolder when that
 * file exists, and otherwise calls the activity's own save method. Setting takes a bitmap from the
 * file or from the displayed image view, then opens the apply dialog, whose buttons use the home,
 * lock and both-screens listeners. Saving and sharing need storage permission from API 23.
 */
package e.d.a.a.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import com.camera.hdcamera.cameraforiphone14.R;
import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.FullScreenActivity;
import com.yalantis.ucrop.util.FileUtils;

import app.ads.AdsApplication;
import app.text.TextHelpers;

import java.io.File;
import java.io.IOException;

public final class FullScreenClickListener implements View.OnClickListener {
    public final FullScreenActivity activity;

    public FullScreenClickListener(FullScreenActivity fullScreenActivity) {
        this.activity = fullScreenActivity;
    }

    @Override
    public final void onClick(View view) {
        FullScreenActivity fullScreenActivity = this.activity;
        int id = view.getId();
        if (id == R.id.save_tv) {
            // The permission check runs only from API 23; if it returns false, the click ends
            // without saving anything.
            if (Build.VERSION.SDK_INT >= 23) {
                if (!AdsApplication.requestStoragePermission(fullScreenActivity)) {
                    AdsApplication.requestStoragePermission(fullScreenActivity);
                    return;
                }
            }
            // An empty path or a missing file means there is no local copy to duplicate, so the
            // activity's save method runs instead of a file copy.
            if (fullScreenActivity.imagePath.length() <= 0 || !new File(fullScreenActivity.imagePath).exists()) {
                fullScreenActivity.saveWallpaper();
                fullScreenActivity.isWallpaperSaved();
                return;
            }
            File wallpaperDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "IphoneWallpaper");
            wallpaperDir.mkdirs();
            // The file name is built from the Wallpaper_ prefix, the activity's image name and a
            // .jpg suffix.
            File targetFile = new File(wallpaperDir, TextHelpers.appendTwoTexts(TextHelpers.newBuilderWithText("Wallpaper_"), fullScreenActivity.imageName, ".jpg"));
            try {
                // If the copy throws, the exception is only printed and isWallpaperSaved is not
                // called.
                FileUtils.copyFile(fullScreenActivity.imagePath, targetFile.getAbsolutePath());
                fullScreenActivity.isWallpaperSaved();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (id == R.id.set_tv) {
            Bitmap bitmap;
            try {
                if (fullScreenActivity.imagePath.length() <= 0 || !new File(fullScreenActivity.imagePath).exists()) {
                    // Without a file, the bitmap comes from the image view's drawable; the cast
                    // throws if that drawable is not a BitmapDrawable, and the catch below absorbs
                    // it.
                    bitmap = ((BitmapDrawable) fullScreenActivity.wallpaperView.getDrawable()).getBitmap();
                    if (bitmap == null) {
                        return;
                    }
                } else {
                    // decodeFile returns null for an image it cannot decode, which ends the click
                    // without opening a dialog.
                    bitmap = BitmapFactory.decodeFile(fullScreenActivity.imagePath);
                    if (bitmap == null) {
                        return;
                    }
                }
                fullScreenActivity.showApplyDialog(fullScreenActivity.context, bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.share_rl) {
            if (Build.VERSION.SDK_INT < 23) {
                fullScreenActivity.shareWallpaper();
                return;
            }
            // From API 23, sharing runs only when the permission check returns true.
            if (AdsApplication.requestStoragePermission(fullScreenActivity)) {
                fullScreenActivity.shareWallpaper();
                return;
            }
            AdsApplication.requestStoragePermission(fullScreenActivity);
        }
    }
}
