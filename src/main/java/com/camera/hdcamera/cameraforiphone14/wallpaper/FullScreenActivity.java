/*
 * Shows one wallpaper full screen and lets the user save or share it. onCreate reads the image
 * name from the launching intent and has Glide load that image from the remote wallpapers path
 * into imageView. It also wires the refresh gesture and three buttons to listener objects built
 * from this activity. saveWallpaper and shareWallpaper both take the bitmap currently shown in
 * imageView and do the slow work on a new thread. They then return to the UI thread to close the
 * shared progressDialog and report the result. onRequestPermissionsResult starts one of those two
 * actions once the matching permission request is granted.
 */
package com.camera.hdcamera.cameraforiphone14.wallpaper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.camera.hdcamera.cameraforiphone14.R;

import app.ads.AdController;
import app.ads.LoadingDialog;
import app.camera.gallery.wallpaper.screen.WallpaperOptionsClickListener;
import app.camera.gallery.wallpaper.screen.WallpaperRefreshListener;
import e.d.a.a.ui.AppConfig;
import e.d.a.a.wallpaper.WallpaperFailedNotifier;
import e.d.a.a.wallpaper.WallpaperHelper;
import e.d.a.a.wallpaper.WallpaperSavedNotifier;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

public class FullScreenActivity extends Activity {

    public LinearLayout optionsLayout;
    public ImageView imageView;
    public SwipeRefreshLayout swipeRefresh;
    public WallpaperHelper wallpaperHelper;
    public ImageView setButton;
    public Context context;
    public ImageView shareButton;
    public ImageView saveButton;

    /**
     * Save and share share this one dialog field. Each call replaces it, and the worker thread
     * later dismisses whatever dialog the field holds at that moment.
     */
    public ProgressDialog progressDialog;

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.full_screen_view);

        FrameLayout adContainerView = findViewById(R.id.admobBanner);

        AdController.getInstance().loadBanner(this, adContainerView);


        // Must be set before loadWallpaper runs below, because loadWallpaper builds its
        // LoadingDialog and Glide request from this field.
        context = this;
        wallpaperHelper = new WallpaperHelper(this);

        optionsLayout = (LinearLayout) findViewById(R.id.options_rl);
        shareButton = (ImageView) findViewById(R.id.share_rl);
        imageView = (ImageView) findViewById(R.id.imgFullscreen);
        String imageName = getIntent().getStringExtra("image_name");

        // With no name in the intent, only a toast appears: nothing is loaded and the options
        // layout is never made visible here.
        if (imageName != null) {
            //load wallpaper using image name
            loadWallpaper(imageName);
        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.msg_unknown_error), Toast.LENGTH_LONG).show();
        }

        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipeToRefresh);
        // The listener gets the same name, which may be null.
        swipeRefresh.setOnRefreshListener(new WallpaperRefreshListener(this, imageName));

        setButton = (ImageView) findViewById(R.id.set_tv);
        saveButton = (ImageView) findViewById(R.id.save_tv);

        // One listener serves all three buttons, so it must tell them apart by the clicked view.
        setButton.setOnClickListener(clickListener);
        shareButton.setOnClickListener(clickListener);
        saveButton.setOnClickListener(clickListener);

    }

    public final void loadWallpaper(String imageName) {


        // Shown before the request starts. Each of the two Glide callbacks dismisses it, so it
        // closes whether the load succeeds or fails.
        final LoadingDialog loadingDialog = new LoadingDialog(this.context);
        loadingDialog.show();


        // The URL is the configured base plus a fixed path: a name of "sky.jpg" gives baseUrl +
        // "/wallpapers/sky.jpg".
        Glide.with(this.context).load(AppConfig.baseUrl + "/wallpapers/" + imageName).listener(new RequestListener<Drawable>() {
            @SuppressLint("WrongConstant")
            @Override
            public boolean onLoadFailed(GlideException glideException, Object obj, Target<Drawable> target, boolean z) {
                loadingDialog.dismiss();
                // The exception text itself is shown to the user. Returning false leaves Glide to
                // do its normal failure handling on the target.
                Toast.makeText(FullScreenActivity.this.context, glideException.toString(), Toast.LENGTH_LONG).show();
                return false;
            }

            @SuppressLint("WrongConstant")
            @Override
            public boolean onResourceReady(Drawable drawable, Object obj, Target<Drawable> target, DataSource dataSource, boolean z) {

                loadingDialog.dismiss();
                // The save, share and set options become visible only after a successful load.
                // Returning false lets Glide go on to place the drawable into imageView.
                optionsLayout.setVisibility(View.VISIBLE);
                return false;
            }
        }).into(imageView);
    }

    public void saveWallpaper() {
        try {
            if (this.imageView != null) {
                // Saves whatever bitmap is on screen now. A drawable that is not a BitmapDrawable
                // throws here, and the outer catch swallows that, so nothing is saved and no
                // dialog appears.
                final Bitmap wallpaper = ((BitmapDrawable) this.imageView.getDrawable()).getBitmap();
                if (wallpaper != null) {

                    progressDialog = new ProgressDialog(context);
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER); // Set style to spinner
                    progressDialog.setTitle("Downloading Wallpaper");
                    progressDialog.setMessage("Please Wait...");
                    progressDialog.setCancelable(false);
                    progressDialog.show();


                    new Thread(new Runnable() {
                        public void run() {
                            // The folder sits under the public Pictures directory and takes its
                            // name from the "gallery_name" preference, defaulting to
                            // "Iphone14_Wallpapers". mkdirs has no effect when the folder already
                            // exists.
                            File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                                    wallpaperHelper.prefs.prefs.getString("gallery_name", "Iphone14_Wallpapers"));
                            directory.mkdirs();
                            // The name uses a number from 0 to 9999, for example
                            // "Wallpaper-4821.jpg". If a file with that name already exists,
                            // another number is drawn, so no saved wallpaper is replaced.
                            File file = new File(directory, "Wallpaper-" + new Random().nextInt(10000) + ".jpg");
                            while (file.exists()) {
                                file = new File(directory, "Wallpaper-" + new Random().nextInt(10000) + ".jpg");
                            }
                            try {
                                FileOutputStream stream = new FileOutputStream(file);
                                // JPEG at quality 90, written straight to the file.
                                wallpaper.compress(Bitmap.CompressFormat.JPEG, 90, stream);
                                stream.flush();
                                stream.close();
                                ((Activity) wallpaperHelper.context).runOnUiThread(new WallpaperSavedNotifier(wallpaperHelper, file));
                            } catch (Exception e) {
                                e.printStackTrace();
                                ((Activity) wallpaperHelper.context).runOnUiThread(new WallpaperFailedNotifier(wallpaperHelper));
                            }
                            // Runs after either the success or the failure branch, so the dialog
                            // closes in both cases.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    progressDialog.dismiss();
                                }
                            });
                        }
                    }).start();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void shareWallpaper() {

        // Shares the bitmap currently displayed in imageView.
        final Bitmap wallpaper = ((BitmapDrawable) this.imageView.getDrawable()).getBitmap();
        if (wallpaper != null) {

            progressDialog = new ProgressDialog(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER); // Set style to spinner
            progressDialog.setTitle("Sharing Wallpaper");
            progressDialog.setMessage("Please Wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();

            new Thread(new Runnable() {
                public void run() {
                    wallpaper.compress(Bitmap.CompressFormat.JPEG, 100, new ByteArrayOutputStream());
                    try {
                        // insertImage adds the bitmap to the media store under the title "Title"
                        // with no description, and returns a content URI string that the share
                        // intent then carries.
                        Uri parse = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), wallpaper, "Title", null));

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // An ACTION_SEND intent whose EXTRA_STREAM is the media store URI,
                                // typed as JPEG.
                                Intent intent = new Intent("android.intent.action.SEND");
                                intent.setType("image/jpeg");
                                intent.putExtra("android.intent.extra.STREAM", parse);
                                // A chooser titled "Select" lets the user pick the receiving app.
                                // The dialog closes only after the chooser has been started.
                                startActivity(Intent.createChooser(intent, "Select"));
                                progressDialog.dismiss();
                            }
                        });

                    } catch (Exception unused) {
                        // insertImage gave no image (null): the dialog closes and the user is told.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressDialog.dismiss();
                                Toast.makeText(FullScreenActivity.this, R.string.msg_unknown_error, Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                }
            }).start();

        }
    }

    @SuppressLint("WrongConstant")
    public View.OnClickListener clickListener = new WallpaperOptionsClickListener(this);

    @SuppressLint("WrongConstant")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 100 means save and 300 means share. An empty result array, as when the
        // request is cancelled, counts as denied.
        if (requestCode == 100) {
            // Only the first result is checked, so a single permission per request is assumed.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveWallpaper();
            } else {
                Toast.makeText(this, "Until you grant the permission, we can't save wallpaper", Toast.LENGTH_SHORT).show();
            }
        }
        // After the save branch above this returns, because 100 is not 300. Any other request code
        // is ignored.
        if (requestCode != 300) {
            return;
        }
        if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "Until you grant the permission, we can't share wallpaper", Toast.LENGTH_SHORT).show();
        } else {
            shareWallpaper();
        }
    }
}
