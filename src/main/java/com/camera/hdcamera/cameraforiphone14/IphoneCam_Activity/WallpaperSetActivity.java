/*
 * Shows one wallpaper, whose drawable resource id arrives in the "POSITION" extra, and wires four
 * buttons to listener classes that act on this activity. saveAndShareBitmap writes a JPEG and
 * opens a share chooser through a FileProvider uri. SetHomeWallpaperTask shows a LoadingDialog and
 * hands the displayed bitmap to WallpaperManager off the main thread. It then dismisses the dialog
 * and runs a toast callback through the back-ad flow. SetLockWallpaperTask reuses all of that,
 * changing only the target flag and the toast callback.
 */
package com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.camera.hdcamera.cameraforiphone14.R;

import app.ads.AdController;
import app.ads.LoadingDialog;
import app.handlers.LockWallpaperSetToastCallback;
import app.handlers.WallpaperApplyListener;
import app.handlers.WallpaperDownloadListener;
import app.handlers.HomeWallpaperSetClickListener;
import app.handlers.LockWallpaperSetClickListener;
import app.handlers.WallpaperSetToastCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * One bundled wallpaper (the drawable id in the "POSITION" extra): set it as the home or lock
 * wallpaper, save it to Downloads/IphoneWallpaper, or share it.
 */
public class WallpaperSetActivity extends AppCompatActivity {
    public ImageView imageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper_set);
        AdController.getInstance().loadBanner(this, (FrameLayout) findViewById(R.id.admobBanner));
        findViewById(R.id.ivBack).setOnClickListener(view -> onBackPressed());
        imageView = findViewById(R.id.imgview);
        // The extra is a drawable id, not a grid index; the wallpaper tasks later read the bitmap
        // back out of this view.
        imageView.setImageResource(getIntent().getIntExtra("POSITION", 0));
        findViewById(R.id.btn_share).setOnClickListener(new WallpaperApplyListener(this));
        findViewById(R.id.btn_download).setOnClickListener(new WallpaperDownloadListener(this));
        findViewById(R.id.btn_setwallpaper_home).setOnClickListener(new HomeWallpaperSetClickListener(this));
        findViewById(R.id.btn_setwallpaper).setOnClickListener(new LockWallpaperSetClickListener(this));
    }

    /**
     * Writes the bitmap as a JPEG into Downloads/IphoneWallpaper, then opens the share chooser.
     */
    public void saveAndShareBitmap(Bitmap bitmap) {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "IphoneWallpaper");
        // mkdirs returns false when the folder already exists, so its result is not checked; a
        // real failure surfaces as an exception from FileOutputStream below.
        folder.mkdirs();
        // The name changes once a second, so two saves within the same second open the same file,
        // and FileOutputStream overwrites it.
        File file = new File(folder, "iPhoneWallpaper" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/jpeg");
            // The authority must match a provider declared as packageName + ".provider", and the
            // file must lie under a path that provider exposes, otherwise getUriForFile throws and
            // the catch below ends the method.
            share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".provider", file));
            // Lets the app picked in the chooser read the content uri without any storage
            // permission of its own.
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(share, "Share Wallpaper"));
        } catch (Exception e) {
            // Every failure ends here, so no chooser opens and nothing is shown to the user.
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        AdController.getInstance().showBackAd(this, result -> super.onBackPressed());
    }

    /**
     * Sets the shown wallpaper as the home screen, then runs the back ad and a toast.
     */
    public class SetHomeWallpaperTask extends AsyncTask<Void, Void, Void> {
        public WallpaperSetActivity activity = WallpaperSetActivity.this;
        /**
         * Defaults to the home screen; the subclass constructor overwrites it after this
         * initializer has run.
         */
        public int which = WallpaperManager.FLAG_SYSTEM;
        public LoadingDialog progressDialog;

        @Override
        public void onPreExecute() {
            progressDialog = new LoadingDialog(activity);
            progressDialog.show();
        }

        @Override
        public Void doInBackground(Void... params) {
            try {
                // Runs off the main thread and expects the view to hold a BitmapDrawable; a failed
                // cast or a missing drawable is caught below.
                Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
                WallpaperManager manager = WallpaperManager.getInstance(activity);
                // The setBitmap overload that takes a target flag only exists from API 24, so
                // below that the plain overload is used and which has no effect.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // A null crop hint uses the whole bitmap, and true allows the wallpaper to be
                    // backed up.
                    manager.setBitmap(bitmap, null, true, which);
                } else {
                    manager.setBitmap(bitmap);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // onPostExecute runs whether or not the wallpaper was set, because failures are
            // swallowed above.
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            // Dismissed before the ad so the dialog does not stay over it.
            progressDialog.dismiss();
            AdController.getInstance().showBackAd(activity, new WallpaperSetToastCallback(this));
        }
    }

    /**
     * The same for the lock screen.
     */
    public class SetLockWallpaperTask extends SetHomeWallpaperTask {
        public SetLockWallpaperTask() {
            // Superclass field initializers have already run when this body executes, so FLAG_LOCK
            // replaces FLAG_SYSTEM before execute starts doInBackground.
            which = WallpaperManager.FLAG_LOCK;
        }

        @Override
        public void onPostExecute(Void result) {
            progressDialog.dismiss();
            // Only the toast callback differs from the home-screen task.
            AdController.getInstance().showBackAd(activity, new LockWallpaperSetToastCallback(this));
        }
    }
}
