/*
 * Shows one category's images in a full-screen ViewPager and lets the user save the visible page's
 * original image into a Downloads subfolder, share it, or set it as the home wallpaper. onCreate
 * builds three parallel lists from the category picked by the "selectImgPos" extra and wires the
 * buttons. Every action keys off viewPager.getCurrentItem() and the file of that index's name in
 * myDir. DownloadImageTask copies the URL to disk while a timed counter fills the progress bar,
 * then refreshes the adapter and the downloaded flag; SetWallpaperTask decodes the saved file for
 * WallpaperManager. The floating button opens and closes a four-button menu through showMenu and
 * hideMenu, which both flip the shared opened flag.
 */
package com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.camera.hdcamera.cameraforiphone14.R;
import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.modal.CategoryModal;
import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.modal.CategoryNameModal;
import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.modal.ImageModal;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.ads.AdController;
import app.text.TextHelpers;
import app.wallpaper.list.WallpaperPagerAdapter;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

/**
 * Full-screen pager over one category's images. thumbnailUrls, originalImg and fileNames are filled
 * in the same order, so index i in each refers to the same image, the pager's current item.
 */
public class ImagePreviewActivity extends AppCompatActivity {

    /**
     * Static handle on the download button of the most recently created instance, assigned in
     * onCreate.
     */
    public static ImageView downloadButton;

    /**
     * True when the visible page's file exists in myDir; onPageSelected and onPostExecute
     * recompute it, and both download buttons check it before calling startDownload.
     */
    boolean downloaded = false;
    ImageView downBtn, menuDownBtn, shareBtn, homeBtn, lockBtn;
    ViewPager viewPager;
    ArrayList<String> fileNames;
    File destFile;
    Bitmap bitmapImage;
    FloatingActionButton floatingActionButton;
    ProgressBar progressBar;
    TextView txtProgress;
    ArrayList<String> thumbnailUrls;
    ArrayList<String> originalImg;
    /**
     * Built with no Looper argument while the activity is constructed on the main thread, so
     * runnables posted by the counter thread run on the UI thread.
     */
    Handler handler = new Handler();
    /**
     * Shared between the counter thread, which increments it, and the runnables it posts, which
     * display it; onPreExecute resets it to 0.
     */
    int progress = 0;
    PagerAdapter adapter;
    OvershootInterpolator interpolator = new OvershootInterpolator();
    /**
     * The Downloads/IphoneWallpaper folder; set in onCreate before the first onPageSelected call
     * and again in doInBackground.
     */
    File myDir;
    /**
     * Whether the four menu buttons are shown. hideMenu and showMenu each invert it rather than
     * set it, so each must only be called from the matching state.
     */
    private boolean opened = false;

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_pager);

        // Loads a banner ad into the admobBanner frame.
        FrameLayout adContainerView = findViewById(R.id.admobBanner);
        AdController.getInstance().loadBanner(this, adContainerView);

        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        floatingActionButton = findViewById(R.id.floatingActionButton);
        homeBtn = findViewById(R.id.sethome);
        lockBtn = findViewById(R.id.setlock);
        menuDownBtn = findViewById(R.id.downimg);
        shareBtn = findViewById(R.id.shareimg);
        downBtn = findViewById(R.id.downImg);
        downloadButton = downBtn;
        txtProgress = findViewById(R.id.textView1);
        progressBar = findViewById(R.id.progressBar1);

        progressBar.setVisibility(View.GONE);
        txtProgress.setVisibility(View.GONE);


        // The menu buttons start transparent and shifted down by 100, the same values hideMenu
        // animates to, so the first showMenu slides them into place.
        lockBtn.setAlpha(0f);
        homeBtn.setAlpha(0f);
        menuDownBtn.setAlpha(0f);
        shareBtn.setAlpha(0f);


        lockBtn.setTranslationY(100f);
        homeBtn.setTranslationY(100f);
        menuDownBtn.setTranslationY(100f);
        shareBtn.setTranslationY(100f);


        downBtn.setVisibility(View.VISIBLE);

        downBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The button hides on any tap; it becomes visible again only when onPageSelected
                // lands on a page whose file is missing.
                downBtn.setVisibility(View.GONE);

                if (!downloaded) {
                    startDownload();
                } else {
                    Toast.makeText(ImagePreviewActivity.this, "Already Downloaded..!!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        floatingActionButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // While the progress bar is visible, because a download or wallpaper task is
                // running, the menu cannot be toggled.
                if (progressBar.isShown()) {


                    Toast.makeText(ImagePreviewActivity.this, "Please Wait...", Toast.LENGTH_SHORT).show();

                } else {
                    if (opened) {
                        hideMenu();

                    } else {
                        showMenu();
                    }
                }

            }

        });

        // Toggles the menu, then downloads just as downBtn does.
        menuDownBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                downBtn.setVisibility(View.GONE);
                if (opened)

                    hideMenu();

                else
                    showMenu();


                if (!downloaded) {
                    startDownload();
                } else {
                    Toast.makeText(ImagePreviewActivity.this, "Already Downloaded..!!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        shareBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Share, lock and home act on the visible page's own file, if it is on disk.
                File file = new File(myDir, fileNames.get(viewPager.getCurrentItem()));
                if (!file.exists()) {
                    Toast.makeText(ImagePreviewActivity.this, "Please Download Image...", Toast.LENGTH_SHORT).show();
                } else {
                    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                    StrictMode.setThreadPolicy(policy);

                    Intent intent = new Intent(Intent.ACTION_SEND);

                    intent.setType("image/*");
                    // getUriForFile needs the authority, package name plus ".provider", to match a
                    // FileProvider the app declares, or it throws IllegalArgumentException.
                    intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(ImagePreviewActivity.this, getPackageName() + ".provider", file));
                    // The read grant lets the receiving app open the content URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(intent, "Share Image"));

                }

                // The menu is open whenever its buttons can be tapped, so this toggle closes it
                // after the action.
                if (opened)

                    hideMenu();

                else
                    showMenu();

            }

        });

        lockBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only shows the lock-screen dialog when the file exists; this handler sets no
                // wallpaper itself.
                if (!new File(myDir, fileNames.get(viewPager.getCurrentItem())).exists()) {
                    Toast.makeText(ImagePreviewActivity.this, "Please Download Image...", Toast.LENGTH_SHORT).show();
                } else {
                    final Dialog dialog = new Dialog(ImagePreviewActivity.this);
                    dialog.setContentView(R.layout.dialog_lockscreen);
                    TextView text = dialog.findViewById(R.id.txtok);
                    text.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View arg0) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }

                if (opened)

                    hideMenu();

                else
                    showMenu();
            }

        });

        homeBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                File file = new File(myDir, fileNames.get(viewPager.getCurrentItem()));
                if (!file.exists()) {
                    Toast.makeText(ImagePreviewActivity.this, "Please Download Image...", Toast.LENGTH_SHORT).show();
                } else {
                    // Hands the absolute path to SetWallpaperTask, so decoding and setting happen
                    // off the main thread.
                    new SetWallpaperTask().execute(file.getAbsolutePath());
                }

                if (opened)

                    hideMenu();

                else
                    showMenu();
            }

        });


        Intent intent = getIntent();
        // "selectImgPos" chooses the category, while "selectPos" on the setCurrentItem line
        // chooses the starting page within it.
        int selectImagePosition = intent.getIntExtra("selectImgPos", 0);
        ArrayList<ImageModal> images = images(selectImagePosition);

        thumbnailUrls = new ArrayList<>();
        // Thumbnails drive the pages and originals are what gets downloaded.
        for (int i = 0; i < images.size(); i++) {
            thumbnailUrls.add(images.get(i).getThumbnail());
        }


        originalImg = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            originalImg.add(images.get(i).getOriginal());
        }

        fileNames = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            fileNames.add(images.get(i).getName() + ".jpg");
        }
        // Full screen, locked to portrait.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        viewPager = findViewById(R.id.viewpager);
        // Built after the three lists exist, since the adapter receives them.
        adapter = pagerAdapter(selectImagePosition);

        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(getIntent().getIntExtra("selectPos", 0));

        // Must be set before the onPageSelected call at the end of onCreate, which reads it.
        myDir = new File(TextHelpers.appendStoragePath(Environment.DIRECTORY_DOWNLOADS, new StringBuilder(), "/IphoneWallpaper/"));
        ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {


                // Refreshes the adapter on every selection so pages can rebind.
                viewPager.getAdapter().notifyDataSetChanged();

                // The per-page download state is rebuilt from whether the file already exists.
                if (new File(myDir, fileNames.get(viewPager.getCurrentItem())).exists()) {
                    downBtn.setVisibility(View.GONE);
                    downloaded = true;
                } else {
                    downBtn.setVisibility(View.VISIBLE);
                    downloaded = false;
                }


            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        };
        viewPager.addOnPageChangeListener(pageListener);
        // The start page's state follows its file as a swiped-to page's does.
        pageListener.onPageSelected(viewPager.getCurrentItem());
    }

    /**
     * The pages: the images of the category at selectImagePosition in the "modal" extra, so it must
     * be a valid index into getData().
     */
    ArrayList<ImageModal> images(int selectImagePosition) {
        CategoryModal categoryModal = (CategoryModal) getIntent().getExtras().getSerializable("modal");
        ArrayList<CategoryNameModal> modal = categoryModal.getData();
        return modal.get(selectImagePosition).getImages();
    }

    /**
     * Passes the three parallel lists and the category index to WallpaperPagerAdapter.
     */
    PagerAdapter pagerAdapter(int selectImagePosition) {
        return new WallpaperPagerAdapter(this, thumbnailUrls, selectImagePosition, originalImg, fileNames);
    }

    /**
     * A fresh task per download, since an AsyncTask instance can be executed only once.
     */
    DownloadImageTask downloadTask() {
        return new DownloadImageTask();
    }

    /**
     * Reads the URL and file name for the current page at call time; the task keeps them even if
     * the user swipes during the download.
     */
    private void startDownload() {
        String url = originalImg.get(viewPager.getCurrentItem());
        downloadTask().execute(url, fileNames.get(viewPager.getCurrentItem()));

    }

    @Override
    public void onBackPressed() {
        // Back is ignored while the progress bar shows; otherwise the ad controller gets
        // super.onBackPressed as its callback.
        if (!progressBar.isShown()) {
            AdController.getInstance().showBackAd(this, result -> super.onBackPressed());
        }
    }


    /*
     * Code for bottom tool bar start
     * */
    private void hideMenu() {

        // Called only when opened is true, so this sets it to false.
        opened = !opened;

        // The buttons go GONE at once while their animations run back to offset 100 and alpha 0,
        // and the floating button rotates back to 0.
        homeBtn.setVisibility(View.GONE);
        lockBtn.setVisibility(View.GONE);
        menuDownBtn.setVisibility(View.GONE);
        shareBtn.setVisibility(View.GONE);
        floatingActionButton.animate().setInterpolator(interpolator).rotation(0).setDuration(300).start();


        TextHelpers.animateOvershoot(
                TextHelpers.animateTranslationAlpha(lockBtn, 100f, 0),
                interpolator,
                300);

        TextHelpers.animateOvershoot(
                TextHelpers.animateTranslationAlpha(homeBtn, 100f, 0),
                interpolator,
                300);

        TextHelpers.animateOvershoot(
                TextHelpers.animateTranslationAlpha(menuDownBtn, 100f, 0),
                interpolator,
                300);

        TextHelpers.animateOvershoot(
                TextHelpers.animateTranslationAlpha(shareBtn, 100f, 0),
                interpolator,
                300);

    }

    private void showMenu() {

        opened = !opened;

        // The buttons are made visible before animating to offset 0 and full alpha, so the
        // slide-in can be seen; the floating button turns 45 degrees.
        homeBtn.setVisibility(View.VISIBLE);
        lockBtn.setVisibility(View.VISIBLE);
        menuDownBtn.setVisibility(View.VISIBLE);
        shareBtn.setVisibility(View.VISIBLE);

        floatingActionButton.animate().setInterpolator(interpolator).rotation(45).setDuration(300).start();

        TextHelpers.animateOvershoot(
                TextHelpers.animateTranslationAlpha(lockBtn, 0f, 1),
                interpolator,
                300);

        TextHelpers.animateOvershoot(
                TextHelpers.animateTranslationAlpha(homeBtn, 0f, 1),
                interpolator,
                300);

        TextHelpers.animateOvershoot(
                TextHelpers.animateTranslationAlpha(menuDownBtn, 0f, 1),
                interpolator,
                300);

        TextHelpers.animateOvershoot(
                TextHelpers.animateTranslationAlpha(shareBtn, 0f, 1),
                interpolator,
                300);

    }

    /*
     * Code for bottom tool bar end
     * */


    /*
     * Code for download and store the image
     * */

    class DownloadImageTask extends AsyncTask<String, Integer, String> {

        /**
         * Shows the progress views and starts the counter thread before doInBackground runs.
         */
        @SuppressLint("WrongConstant")
        @Override
        protected void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
            txtProgress.setVisibility(View.VISIBLE);

            // The shown percentage is a timed counter, not bytes read: it adds 1 every 200 ms, so
            // 0 to 100 takes about 20 seconds. Every download counts from 0.
            progress = 0;
            // The counter thread stops at 100 whatever the download's state, and keeps running if
            // the download ends first.
            final Thread t = new Thread(new Runnable() {
                public void run() {
                    while (progress < 100) {
                        progress += 1;
                        // Update the progress bar and display the
                        //current value in the text view
                        handler.post(new Runnable() {
                            public void run() {
                                // Reads progress when the runnable runs, so a displayed value may
                                // skip numbers the thread has already passed.
                                progressBar.setProgress(progress);
                                txtProgress.setText(progress + "%");
                            }
                        });
                        try {
                            Thread.sleep(200);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            t.start();
        }

        @Override
        protected String doInBackground(String... arg) {


            String selectedUrl = arg[0];

            // mkdir creates only the last folder, so it relies on the Downloads directory already
            // existing.
            myDir = new File(TextHelpers.appendStoragePath(Environment.DIRECTORY_DOWNLOADS, new StringBuilder(), "/IphoneWallpaper/"));

            if (!myDir.exists()) {
                myDir.mkdir();
            }
            // The name is that of the page whose URL was passed, even if the user swiped since.
            destFile = new File(myDir, arg[1]);


            String destinationFile = destFile.getAbsolutePath();
            try {
                URL url = new URL(selectedUrl);
                // getContentLength returns -1 when the server sends no length; this opens a
                // connection separate from the openStream read below.
                int lenghtOfFile = url.openConnection().getContentLength();

                InputStream inputStream = url.openStream();
                InputStream input = new BufferedInputStream(inputStream, 1024);
                OutputStream output = new FileOutputStream(destFile);

                byte data[] = new byte[1024];
                int count = 0;
                int total = 0;

                // read returns -1 at end of stream; only count bytes are written because the last
                // chunk is usually short.
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // publishing the progress....
                    if (lenghtOfFile > 0) {
                        // For example, 3072 bytes read of 10240 gives 307200 / 10240 = 30 percent.
                        publishProgress(total * 100 / lenghtOfFile);
                    }
                    output.write(data, 0, count);
                }
                output.close();
                input.close();

            } catch (MalformedURLException e) {
                e.printStackTrace();
                // The URL constructor throws before the FileOutputStream is opened, so no file
                // exists yet to delete.
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                // A broken download leaves no partial file to be taken as downloaded.
                destFile.delete();
                return null;
            }
            // The path is returned only when the copy finished; a failed one returns null.
            // onPostExecute then goes by whether the visible page's file exists.
            return destinationFile;
        }

        @SuppressLint("WrongConstant")
        @Override
        protected void onPostExecute(String destinationFile) {

            // The rebuilt pages show the downloaded file.
            adapter.notifyDataSetChanged();
            viewPager.getAdapter().notifyDataSetChanged();
            progressBar.setVisibility(View.GONE);
            txtProgress.setVisibility(View.GONE);
            // downloaded is per page: the visible one, which may not be the downloaded one.
            downloaded = new File(myDir, fileNames.get(viewPager.getCurrentItem())).exists();

            // The message depends only on whether doInBackground returned a path.
            Toast.makeText(ImagePreviewActivity.this, destinationFile == null ? "Download Failed" : "Image Downloaded", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Decodes a saved file and sets it as the wallpaper; while the progress bar shows, the menu
     * toggle and back are blocked.
     */
    @SuppressLint("WrongConstant")
    class SetWallpaperTask extends AsyncTask<String, Integer, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);

        }


        @SuppressLint("WrongConstant")
        @Override
        protected void onPostExecute(String file) {
            super.onPostExecute(file);
            progressBar.setVisibility(View.GONE);
            Toast.makeText(ImagePreviewActivity.this, "Wallpaper Set Successfully...", Toast.LENGTH_SHORT).show();
        }

        @Override
        protected String doInBackground(String... arg0) {


            WallpaperManager manager = WallpaperManager.getInstance(ImagePreviewActivity.this);
            try {
                // decodeFile loads the full-size image into memory and keeps it in the bitmapImage
                // field.
                bitmapImage = BitmapFactory.decodeFile(arg0[0]);
                manager.setBitmap(bitmapImage);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Returns null on every path, so onPostExecute has no result to branch on.
            return null;
        }
    }

}
