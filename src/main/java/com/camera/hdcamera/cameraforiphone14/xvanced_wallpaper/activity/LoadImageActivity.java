/*
 * Displays a wallpaper picked elsewhere. onCreate reads three intent extras, draws the thumbnail
 * with Glide and wires a floating menu of four buttons. A tap on the hint or on the download
 * button runs DownloadTask, which copies the full image to a file in the public Downloads folder
 * on a background thread. On success it shows that file and sets the flags that unlock the other
 * buttons. The home button later decodes that same file in SetWallpaperTask and hands it to
 * WallpaperManager, the share button offers it through a FileProvider URI, and while the progress
 * bar is visible, back presses and the menu button are ignored.
 */
package com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import app.text.TextHelpers;
import app.wallpaper.progress.LoadProgressTask;

import com.bumptech.glide.Glide;
import com.camera.hdcamera.cameraforiphone14.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Shows the thumbnail first, downloads the full image to
 * Downloads/IphoneWallpaper/<imageName>.jpg, then lets the user set it as the home wallpaper or
 * share it. The set and share buttons do nothing but toast until imageReady is true.
 */
public class LoadImageActivity extends AppCompatActivity {

    /**
     * Filled from the selectImg, selectImgthm and selectImgname extras in onCreate; imageName
     * becomes the file name, so download, set and share all compute the same path from it.
     */
    public String imageUrl, imageName, thumbnailUrl;
    public ProgressBar progressBar;
    public Bitmap wallpaperBitmap;
    public ImageView imageView;
    public TextView loadingText;
    /**
     * downloaded and imageReady are set together, only in DownloadTask.onPostExecute of a finished
     * download. menuOpen is
     * flipped by expandMenu and collapseMenu, never assigned directly.
     */
    public boolean downloaded = false, imageReady = false, menuOpen = false;
    public ImageView downloadHint, setHomeButton, setLockButton, downloadButton, shareButton;
    public FloatingActionButton fabMenu;
    public int count = 0;

    @Override
    public void onBackPressed() {
        // Back is swallowed while the progress bar shows, that is during a download or a wallpaper
        // set; otherwise the activity finishes without calling super.
        if (progressBar.isShown()==false) {
            finish();
        }
    }

    @SuppressLint({"WrongConstant"})
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_load_image);

        imageView = findViewById(R.id.viewImage);
        downloadHint = findViewById(R.id.downImg);
        fabMenu = findViewById(R.id.floatingActionButton);
        setHomeButton = findViewById(R.id.sethome);
        setLockButton = findViewById(R.id.setlock);
        downloadButton = findViewById(R.id.downimg);
        shareButton = findViewById(R.id.shareimg);



        // Buttons start at zero alpha and 100 pixels down, matching the 100f and 0f that
        // collapseMenu passes to TextHelpers, so the first expand starts from the collapsed look.
        setLockButton.setAlpha(0f);
        setHomeButton.setAlpha(0f);
        downloadButton.setAlpha(0f);
        shareButton.setAlpha(0f);

        setLockButton.setTranslationY(100f);
        setHomeButton.setTranslationY(100f);
        downloadButton.setTranslationY(100f);
        shareButton.setTranslationY(100f);


        fabMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Menu taps are ignored while a download or wallpaper set is in progress.
               if(!progressBar.isShown())
               {
                   if (menuOpen) {
                       collapseMenu(LoadImageActivity.this);
                   } else {
                       expandMenu(LoadImageActivity.this);
                   }
               }
            }
        });

        setLockButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                // The lock button does no work of its own; once the image is ready it only shows
                // the dialog_lockscreen dialog, whose txtok view dismisses it.
                if(imageReady==false)
                {

                    Toast.makeText(LoadImageActivity.this, "Please Download Image...", Toast.LENGTH_SHORT).show();

                }
                else
                {
                    final Dialog dialog = new Dialog(LoadImageActivity.this);
                    dialog.setContentView(R.layout.dialog_lockscreen);

                    TextView txtOK = dialog.findViewById(R.id.txtok);
                    txtOK.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();

                }



                // Each action also toggles the menu through whichever helper matches menuOpen, so
                // a press on an open menu closes it.
                if(menuOpen) {collapseMenu(LoadImageActivity.this);}
                else {expandMenu(LoadImageActivity.this);}


            }
        });

        setHomeButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                if(imageReady==false)
                {

                    Toast.makeText(LoadImageActivity.this, "Please Download Image...", Toast.LENGTH_SHORT).show();

                }
                else
                {
                    // Rebuilds the path DownloadTask wrote from imageName; File.mkdir creates only
                    // the last folder, and the file itself is not checked because imageReady is
                    // set only after a finished download.
                    File folder = new File(TextHelpers.appendStoragePath(Environment.DIRECTORY_DOWNLOADS, new StringBuilder(), "/IphoneWallpaper/"));
                    if (!folder.exists()) {
                        folder.mkdir();
                    }
                    File file = new File(folder,  TextHelpers.appendTwoTexts(new StringBuilder(), imageName, ".jpg"));
                    // Decoding the file and the WallpaperManager call run off the main thread in
                    // SetWallpaperTask.
                    new SetWallpaperTask().execute(file.getAbsolutePath());

                }

                if(menuOpen) {collapseMenu(LoadImageActivity.this);}
                else {expandMenu(LoadImageActivity.this);}


            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                if(imageReady==false)
                {

                    Toast.makeText(LoadImageActivity.this, "Please Download Image...", Toast.LENGTH_SHORT).show();

                }
                else
                {
                    File folder = new File(TextHelpers.appendStoragePath(Environment.DIRECTORY_DOWNLOADS, new StringBuilder(), "/IphoneWallpaper/"));
                    if (!folder.exists()) {
                        folder.mkdir();
                    }
                    File file = new File(folder,  TextHelpers.appendTwoTexts(new StringBuilder(), imageName, ".jpg"));
                    // Relaxes the main-thread StrictMode policy before building the share intent.
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("image/*");
                    // The authority packageName plus ".provider" must match a FileProvider
                    // declared for the app, and the file must lie under a path that provider
                    // exposes, or getUriForFile throws IllegalArgumentException.
                    intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(LoadImageActivity.this, getPackageName() + ".provider", file));
                    // Grants the chosen receiving app temporary read access to the content URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(intent, "Share Image"));

                }

                if(menuOpen) {collapseMenu(LoadImageActivity.this);}
                else {expandMenu(LoadImageActivity.this);}


            }
        });


        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping download hides the hint whether or not a new download starts.
                downloadHint.setVisibility(View.GONE);
                if (menuOpen) {
                    collapseMenu(LoadImageActivity.this);
                } else {
                    expandMenu(LoadImageActivity.this);
                }
                // downloaded becomes true only after a successful copy, so a failed download can
                // be retried from here.
                if (downloaded) {
                    Toast.makeText(LoadImageActivity.this, "Already Downloaded..!!", Toast.LENGTH_SHORT).show();
                } else {
                    startDownload(LoadImageActivity.this);
                }

            }
        });

        loadingText = findViewById(R.id.textView1);
        progressBar = findViewById(R.id.progressBar1);
        progressBar.setVisibility(View.GONE);
        loadingText.setVisibility(View.GONE);

        // The three extras must be set by the caller under exactly these keys.
        Intent intent = getIntent();
        imageUrl = intent.getStringExtra("selectImg");
        thumbnailUrl = intent.getStringExtra("selectImgthm");
        imageName = intent.getStringExtra("selectImgname");





            Glide.with(this).load(thumbnailUrl).into(imageView);

            // The hint offers the same download as the menu's download button, without touching
            // the menu state.
            downloadHint.setVisibility(View.VISIBLE);
            downloadHint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    downloadHint.setVisibility(View.GONE);
                    if (downloaded) {
                        Toast.makeText(LoadImageActivity.this, "Already Downloaded..!!", Toast.LENGTH_SHORT).show();
                    } else {
                        startDownload(LoadImageActivity.this);
                    }
                }
            });

    }

    /**
     * Static entry used by both download controls; it builds a fresh DownloadTask on every call
     * because an AsyncTask instance can be executed only once.
     */
    public static void startDownload(LoadImageActivity activity) {


        String downloadUrl = activity.imageUrl;
        // The String[] is passed as execute's whole varargs array, which is why doInBackground can
        // cast its Object[] back to String[].
        activity.new DownloadTask().execute(new String[]{downloadUrl});


    }

    /**
     * Raw AsyncTask that takes the URL, streams it to disk and returns the saved path or null; its
     * activity field is the enclosing activity, the same object as LoadImageActivity.this.
     */
    public class DownloadTask extends AsyncTask {
        public LoadImageActivity activity = LoadImageActivity.this;
        public File outputFile;

        @SuppressLint({"WrongConstant"})
        public DownloadTask() {
        }

        @Override
        public Object doInBackground(Object[] os) {


            String path = ((String[]) os)[0];
            File folder = new File(TextHelpers.appendStoragePath(Environment.DIRECTORY_DOWNLOADS, new StringBuilder(), "/IphoneWallpaper/"));

            if (!folder.exists()) {
                folder.mkdir();
            }
            File file = new File(folder,  TextHelpers.appendTwoTexts(new StringBuilder(), imageName, ".jpg"));
            // Kept on the task so onPostExecute, on the main thread, can load the file; AsyncTask
            // makes this background write visible there.
            this.outputFile = file;
            String outputFilePath = file.getAbsolutePath();
            try {
                URL url = new URL(path);
                // The URL is opened twice, once for the length header and once for the bytes;
                // getContentLength gives -1 when the server sends no length, which skips progress
                // updates.
                int lenghtOfFile = url.openConnection().getContentLength();
                InputStream input = new BufferedInputStream(url.openStream(), 1024);
                FileOutputStream output = new FileOutputStream(this.outputFile);
                byte[] data = new byte[1024];
                int total = 0;

                while (true) {
                    int count = input.read(data);
                    if (count == -1) {
                        break;
                    }
                    total += count;
                    // Percent is bytes read times 100 over the length, in int arithmetic: 512 of
                    // 2048 bytes gives 25.
                    if (lenghtOfFile > 0) {
                        publishProgress(new Integer[]{total * 100 / lenghtOfFile});
                    }
                    // Each chunk is written with count, not the buffer size, so a final partial
                    // read of the 1024-byte buffer adds no stale bytes.
                    output.write(data, 0, count);
                }

                output.close();
                input.close();
            } catch (MalformedURLException e) {
                e.printStackTrace();
                return null;
            } catch (IOException e2) {
                e2.printStackTrace();
                return null;
            }
            // The path is returned only when the copy finished; a failed one returns null, which
            // onPostExecute reads.
            return outputFilePath;
        }

        @Override
        @SuppressLint({"WrongConstant"})
        public void onPreExecute() {
            // Runs on the main thread before doInBackground; the visible progress bar is what
            // blocks back and the menu until onPostExecute hides it.
            progressBar.setVisibility(View.VISIBLE);
            loadingText.setVisibility(View.VISIBLE);

            // Starts LoadProgressTask with this task on a plain thread, separate from the
            // AsyncTask's own worker.
            new Thread(new LoadProgressTask(this)).start();
        }


        @Override
        @SuppressLint({"WrongConstant"})
        public void onPostExecute(Object o) {
            // A failed download keeps the thumbnail and unlocks nothing; it can be started again.
            if (o == null) {
                progressBar.setVisibility(View.GONE);
                loadingText.setVisibility(View.GONE);
                Toast.makeText(LoadImageActivity.this, "Download Failed", Toast.LENGTH_SHORT).show();
                return;
            }
            File file = new File(this.outputFile.getAbsolutePath());
            // Glide replaces the thumbnail in the same ImageView with the downloaded file.
            Glide.with(LoadImageActivity.this).load(file).into(imageView);

            progressBar.setVisibility(View.GONE);
            loadingText.setVisibility(View.GONE);
            // Both flags stay true for the life of this activity; nothing in it resets them.
            downloaded = true;
            Toast.makeText(LoadImageActivity.this, "Image Downloaded", Toast.LENGTH_SHORT).show();
            imageReady = true;


        }
    }

    /**
     * Decodes the saved JPEG and sets it as the system wallpaper; the file path arrives as the
     * single execute argument.
     */
    public class SetWallpaperTask extends AsyncTask<String, Void, String> {
        public SetWallpaperTask() {
        }

        @Override
        @SuppressLint({"WrongConstant"})
        public void onPreExecute() {
            super.onPreExecute();
            // Only the progress bar is shown here, not loadingText; that alone blocks back and
            // menu taps while the wallpaper is set.
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public String doInBackground(String... wallpaperUrl) {
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(LoadImageActivity.this);
            try {
                // BitmapFactory.decodeFile returns null when the file cannot be read or decoded;
                // the result is kept in the wallpaperBitmap field.
                wallpaperBitmap = BitmapFactory.decodeFile(wallpaperUrl[0]);
                wallpaperManager.setBitmap(wallpaperBitmap);
            } catch (IOException e) {
                // An IOException is printed and the task still returns null, so onPostExecute runs
                // the same way in both cases.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        @SuppressLint({"WrongConstant"})
        public void onPostExecute(String wallpaperUrl) {
            super.onPostExecute(wallpaperUrl);
            // Hiding the spinner lets back presses and the menu button work again.
            progressBar.setVisibility(View.GONE);
            Toast.makeText(LoadImageActivity.this, "Wallpaper Set Successfully...", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Flips menuOpen rather than setting it, so callers must pick expand or collapse from its
     * current value; it shows all four buttons at once and turns the FAB to 45 degrees over 300
     * ms.
     */
    public static void expandMenu(LoadImageActivity activity) {
        activity.menuOpen = !activity.menuOpen;
        activity.setHomeButton.setVisibility(View.VISIBLE);
        activity.setLockButton.setVisibility(View.VISIBLE);
        activity.downloadButton.setVisibility(View.VISIBLE);
        activity.shareButton.setVisibility(View.VISIBLE);
        activity.fabMenu.animate().setInterpolator(activity.interpolator).rotation(45f).setDuration(300).start();
        // Each button is handed to TextHelpers with 0f and 1f and the shared interpolator for 300
        // ms.
        TextHelpers.animateOvershoot(TextHelpers.animateTranslationAlpha(activity.setLockButton, 0f, 1f), activity.interpolator, 300);
        TextHelpers.animateOvershoot(TextHelpers.animateTranslationAlpha(activity.setHomeButton, 0f, 1f), activity.interpolator, 300);
        TextHelpers.animateOvershoot(TextHelpers.animateTranslationAlpha(activity.downloadButton, 0f, 1f), activity.interpolator, 300);
        TextHelpers.animateOvershoot(TextHelpers.animateTranslationAlpha(activity.shareButton, 0f, 1f), activity.interpolator, 300);
    }

    /**
     * Mirror of expandMenu: flips menuOpen, sets the four buttons to GONE at once and turns the
     * FAB back to 0 degrees.
     */
    public static void collapseMenu(LoadImageActivity activity) {
        activity.menuOpen = !activity.menuOpen;
        activity.setHomeButton.setVisibility(View.GONE);
        activity.setLockButton.setVisibility(View.GONE);
        activity.downloadButton.setVisibility(View.GONE);
        activity.shareButton.setVisibility(View.GONE);
        activity.fabMenu.animate().setInterpolator(activity.interpolator).rotation(0f).setDuration(300).start();
        // Uses 100f and 0f, the same offset and alpha the buttons were given in onCreate.
        TextHelpers.animateOvershoot(TextHelpers.animateTranslationAlpha(activity.setLockButton, 100f, 0f), activity.interpolator, 300);
        TextHelpers.animateOvershoot(TextHelpers.animateTranslationAlpha(activity.setHomeButton, 100f, 0f), activity.interpolator, 300);
        TextHelpers.animateOvershoot(TextHelpers.animateTranslationAlpha(activity.downloadButton, 100f, 0f), activity.interpolator, 300);
        TextHelpers.animateOvershoot(TextHelpers.animateTranslationAlpha(activity.shareButton, 100f, 0f), activity.interpolator, 300);
    }

    public Handler handler = new Handler();
    /**
     * One OvershootInterpolator shared by the FAB rotation and all button animations; field
     * initializers run at construction, before onCreate can reach the menu helpers.
     */
    public OvershootInterpolator interpolator = new OvershootInterpolator();


}
