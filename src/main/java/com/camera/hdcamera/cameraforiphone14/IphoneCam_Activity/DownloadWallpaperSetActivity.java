/*
 * Shows one wallpaper file whose path arrives as the "path" intent extra and lets the user delete
 * it, share it, or apply it to the home or lock screen. The share and set buttons hand this
 * activity to listeners defined elsewhere. The two AsyncTask inner classes apply the wallpaper off
 * the UI thread, each showing a LoadingDialog before the work and closing it after. After a
 * wallpaper is applied, and on every back press, AdController's back ad runs before the follow-up
 * callback or the finish.
 */
package com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.camera.hdcamera.cameraforiphone14.R;

import app.ads.AdController;
import app.handlers.DownloadHomeWallpaperToastCallback;
import app.handlers.DownloadLockWallpaperToastCallback;
import app.handlers.SetHomeWallpaperClickListener;
import app.handlers.SetLockWallpaperClickListener;
import app.handlers.WallpaperFileSetListener;
import app.ads.LoadingDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DownloadWallpaperSetActivity extends AppCompatActivity {
    public ImageView imageView;
    /**
     * Starts empty and is replaced in onCreate; display, delete and both decode tasks all read
     * this same path.
     */
    public String filePath = "";
    public ImageView shareButton, setWallpaperButton;

    /**
     * Writes the bitmap as a quality-100 JPEG into Downloads/IphoneWallpaper, then opens a share
     * chooser through a FileProvider content uri so the receiving app gets read access without a
     * raw file path.
     */
    public final void saveAndShareBitmap(Bitmap bitmap) {
        String wallpaper = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/IphoneWallpaper";
        File wallpapersSet = new File(wallpaper);
        wallpapersSet.mkdirs();

        Date date = new Date();
        // The name has one-second resolution, so two saves within the same second map to the same
        // file and the older one is deleted first.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(date);
        File file = new File(wallpapersSet, "iPhoneWallpaper" + timeStamp + ".jpg");
        if (file.exists()) {
            file.delete();
        }

        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);

            fileOutputStream.flush();
            fileOutputStream.close();

            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/jpeg");
            // The authority is the package name plus .provider; FileProvider throws
            // IllegalArgumentException when no provider with that authority covers the folder, and
            // the catch below only logs it, so no chooser appears.
            share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".provider", file));
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(share, "Share Wallpaper"));


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onBackPressed() {
        AdController.getInstance().showBackAd(DownloadWallpaperSetActivity.this, result -> super.onBackPressed());
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_wallpaper_set);

        FrameLayout admobBanner = findViewById(R.id.admobBanner);
        AdController.getInstance().loadBanner(DownloadWallpaperSetActivity.this, admobBanner);

        try {
            // An intent with no extras throws here; the exception is caught and filePath keeps its
            // empty default.
            this.filePath = getIntent().getExtras().getString("path");
        } catch (Exception e) {
            e.printStackTrace();
        }

        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        findViewById(R.id.btn_deletewallpaper).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AlertDialog.Builder(DownloadWallpaperSetActivity.this)
                        .setMessage("Are you sure you want to delete this Wallpaper?")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Only a successful delete leaves the screen and shows the toast;
                                // if it fails the dialog just closes and nothing else happens.
                                boolean deleted = new File(filePath).delete();
                                if (deleted) {
                                    onBackPressed();
                                    Toast.makeText(DownloadWallpaperSetActivity.this, "Deleted Successfully.", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }).setNegativeButton("No", null).show();
            }
        });


        this.imageView = findViewById(R.id.imgview);
        shareButton = findViewById(R.id.btn_share);
        setWallpaperButton = findViewById(R.id.btn_setwallpaper);


        File imgFile = new File(filePath);
        this.imageView.setImageURI(Uri.fromFile(imgFile));

        this.shareButton.setOnClickListener(new WallpaperFileSetListener(DownloadWallpaperSetActivity.this));

        // btn_setwallpaper is wired to the lock-screen listener, and btn_setwallpaper_home to the
        // home-screen one.
        this.setWallpaperButton.setOnClickListener(new SetLockWallpaperClickListener(DownloadWallpaperSetActivity.this));
        findViewById(R.id.btn_setwallpaper_home).setOnClickListener(new SetHomeWallpaperClickListener(DownloadWallpaperSetActivity.this));




    }

    /**
     * Applies the file at filePath as the home-screen wallpaper: onPreExecute shows the dialog on
     * the UI thread, doInBackground decodes and sets the bitmap on a worker thread, and
     * onPostExecute closes the dialog and starts the back ad.
     */
    public class SetHomeWallpaperTask extends AsyncTask<Void, Void, Void> {
        /**
         * Exposes the outer activity to DownloadHomeWallpaperToastCallback, which receives this
         * task.
         */
        public DownloadWallpaperSetActivity activity = DownloadWallpaperSetActivity.this;
        public LoadingDialog progressDialog;

        @Override
        public void onPreExecute() {

            progressDialog = new LoadingDialog(DownloadWallpaperSetActivity.this);
            progressDialog.show();
        }

        @Override
        public Void doInBackground(Void... params) {
            try {
                DownloadWallpaperSetActivity context = DownloadWallpaperSetActivity.this;
                // The file is decoded at full size on every run; a failure in any of the nested
                // tries is only logged, and the task still returns normally.
                Bitmap b = BitmapFactory.decodeFile(filePath);
                try {
                    context.getSharedPreferences("IphoneWallpaper", MODE_PRIVATE);
                    try {
                        WallpaperManager manager = WallpaperManager.getInstance(context);
                        // From API 24 the call targets only the system wallpaper, with a null crop
                        // hint (the whole image) and backup allowed; earlier releases use the
                        // single-argument setBitmap.
                        if (Build.VERSION.SDK_INT >= 24) {
                            manager.setBitmap(b, null, true, WallpaperManager.FLAG_SYSTEM);
                        } else {
                            manager.setBitmap(b);
                        }
                        // doInBackground runs on a worker thread, so the toast is posted to the UI
                        // thread.
                        context.runOnUiThread(() -> Toast.makeText(context, "Set wallpaper successfully", Toast.LENGTH_SHORT).show());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            } catch (Exception e3) {
                e3.printStackTrace();
            }
            return null;
        }

        @Override
        @SuppressLint("WrongConstant")
        public void onPostExecute(Void result) {
            if (this.progressDialog != null) {
                this.progressDialog.dismiss();
            }

            // onPostExecute runs on the UI thread, so the ad flow can be started here directly.
            AdController.getInstance().showBackAd(DownloadWallpaperSetActivity.this, new DownloadHomeWallpaperToastCallback(this));
        }
    }

    /**
     * Same steps as SetHomeWallpaperTask but aimed at the lock screen, ending with
     * DownloadLockWallpaperToastCallback.
     */
    public class SetLockWallpaperTask extends AsyncTask<Void, Void, Void> {
        public DownloadWallpaperSetActivity activity = DownloadWallpaperSetActivity.this;
        public LoadingDialog progressDialog;

        @Override
        public void onPreExecute() {

            progressDialog = new LoadingDialog(DownloadWallpaperSetActivity.this);
            progressDialog.show();
        }

        @Override
        public Void doInBackground(Void... params) {
            try {
                DownloadWallpaperSetActivity context = DownloadWallpaperSetActivity.this;
                Bitmap b = BitmapFactory.decodeFile(filePath);
                try {
                    context.getSharedPreferences("IphoneWallpaper", MODE_PRIVATE);
                    try {
                        WallpaperManager manager = WallpaperManager.getInstance(context);
                        if (Build.VERSION.SDK_INT >= 24) {
                            manager.setBitmap(b, null, true, WallpaperManager.FLAG_LOCK);
                        } else {
                            // Below API 24 there is no lock-only flag, so this branch sets the
                            // system wallpaper through setBitmap(b) instead.
                            manager.setBitmap(b);
                        }
                        context.runOnUiThread(() -> Toast.makeText(context, "Set wallpaper successfully", Toast.LENGTH_SHORT).show());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            } catch (Exception e3) {
                e3.printStackTrace();
            }
            return null;
        }

        @Override
        @SuppressLint("WrongConstant")
        public void onPostExecute(Void result) {
            if (this.progressDialog != null) {
                this.progressDialog.dismiss();
            }

            AdController.getInstance().showBackAd(DownloadWallpaperSetActivity.this, new DownloadLockWallpaperToastCallback(this));
        }
    }
}
