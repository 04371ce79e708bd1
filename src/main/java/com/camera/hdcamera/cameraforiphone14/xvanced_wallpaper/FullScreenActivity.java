/*
 * Shows one wallpaper full screen and lets the user save, share or apply it. onCreate reads the
 * intent extras image_name and image_path and picks a source in this order: a saved copy in
 * Downloads/IphoneWallpaper, then a local file of at least 30 KB, then a download from
 * AppConfig.baseUrl. Saving and sharing both read the bitmap back out of wallpaperView, so they
 * depend on Glide having finished loading it. Both do their file or MediaStore work on a
 * background thread and post UI updates back. Permission results for request codes 100 and 300
 * rerun saving and sharing.
 */
package com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

import androidx.core.content.FileProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.camera.hdcamera.cameraforiphone14.R;

import app.ads.AdController;
import app.ads.LoadingDialog;
import e.d.a.a.wallpaper.WallpaperFailedNotifier;
import e.d.a.a.wallpaper.WallpaperHelper;
import e.d.a.a.wallpaper.WallpaperSavedNotifier;
import e.d.a.a.ui.AppConfig;
import e.d.a.a.ui.BothScreensClickListener;
import e.d.a.a.ui.FullScreenClickListener;
import e.d.a.a.ui.FullScreenRefreshListener;
import e.d.a.a.ui.HomeScreenClickListener;
import e.d.a.a.ui.LockScreenClickListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class FullScreenActivity extends Activity {
    /**
     * Both are set from the intent in onCreate. imageName may then be null. imagePath is reset to
     * empty when its file is unusable, so later code tests its length rather than testing for
     * null.
     */
    public String imageName = "";
    public String imagePath = "";

    public ImageView saveButton;

    public Context context;

    public SwipeRefreshLayout swipeRefresh;

    public LinearLayout optionsLayout;

    public ImageView setButton;
    public ImageView shareButton;
    public WallpaperHelper wallpaperHelper;
    public ImageView wallpaperView;

    /**
     * Writes the displayed bitmap as a JPEG at quality 99 to Downloads/<gallery
     * name>/Wallpaper_<imageName>.jpg. It does nothing when the view is missing or holds no
     * bitmap. Any exception raised on the UI thread is caught and printed, including the one from
     * a drawable that is not a BitmapDrawable.
     */
    public void saveWallpaper() {
        try {
            if (wallpaperView != null) {
                final Bitmap image = (((BitmapDrawable) wallpaperView.getDrawable())).getBitmap();
                if (image != null) {
                    // The dialog is dismissed by the worker thread's last runOnUiThread call,
                    // whether the write succeeded or failed.
                    final LoadingDialog dialog = new LoadingDialog(FullScreenActivity.this);
                    dialog.show();
                    new Thread(new Runnable() {
                        public void run() {
                            WallpaperHelper helper = wallpaperHelper;
                            String name = FullScreenActivity.this.imageName;
                            // The folder name is read from the helper's prefs at save time.
                            File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), helper.prefs.getGalleryName());
                            folder.mkdirs();
                            File file = new File(folder, "Wallpaper_" + name + ".jpg");
                            // An existing copy is deleted first, so saving the same image again
                            // replaces it.
                            if (file.exists()) {
                                file.delete();
                            }
                            try {
                                // On success WallpaperSavedNotifier is posted, and on any
                                // exception WallpaperFailedNotifier is posted. Both go through
                                // helper.context cast to Activity, so the helper must hold an
                                // Activity.
                                FileOutputStream stream = new FileOutputStream(file);
                                image.compress(Bitmap.CompressFormat.JPEG, 99, stream);
                                stream.flush();
                                stream.close();
                                ((Activity) helper.context).runOnUiThread(new WallpaperSavedNotifier(helper, file));
                            } catch (Exception e) {
                                e.printStackTrace();
                                ((Activity) helper.context).runOnUiThread(new WallpaperFailedNotifier(helper));
                            }
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    dialog.dismiss();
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

    /**
     * Fetches AppConfig.baseUrl + "/wallpapers/" + imgName into wallpaperView behind a loading
     * dialog that both callbacks dismiss. For example, imgName "a.jpg" loads
     * <baseUrl>/wallpapers/a.jpg. Returning false from each callback lets Glide update the target
     * as it normally would.
     */
    public final void loadRemoteWallpaper(String imgName) {
        final LoadingDialog dialog = new LoadingDialog(this.context);
        dialog.show();
        Glide.with(this.context).load(AppConfig.baseUrl + "/wallpapers/" + imgName).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                dialog.dismiss();
                // The failure is shown to the user as the exception's own text.
                Toast.makeText(FullScreenActivity.this.context, e.toString(), Toast.LENGTH_LONG).show();
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // The layout already shows the options row, which loads from a saved copy need too.
                dialog.dismiss();
                FullScreenActivity.this.optionsLayout.setVisibility(View.VISIBLE);
                return false;
            }
        }).into(this.wallpaperView);
    }

    /**
     * If imagePath still names a file, it is shared through the app's FileProvider. Otherwise the
     * displayed bitmap goes into MediaStore and its content URI is shared. onCreate clears imagePath
     * for missing or small files, so those take the MediaStore branch.
     */
    public void shareWallpaper() {
        try {
            // A nonempty path whose file has since vanished also takes the else branch.
            if (imagePath.length() > 0 && new File(imagePath).exists()) {
                // A local file that cannot be decoded is not shared at all
                if (BitmapFactory.decodeFile(imagePath) != null) {
                    Intent share = new Intent("android.intent.action.SEND");
                    share.setType("image/jpeg");
                    // The authority is the package name plus ".provider" and must match the
                    // FileProvider declared for the app. The read grant lets the receiving app
                    // open the URI.
                    share.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(imagePath)));
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(share, "Select"));
                    return;
                }
            } else {
                final Bitmap image = (((BitmapDrawable) wallpaperView.getDrawable())).getBitmap();
                if (image != null) {
                    final LoadingDialog dialog = new LoadingDialog(this);
                    dialog.show();
                    new Thread(new Runnable() {
                        public void run() {
                            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                            image.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                            try {
                                // insertImage adds the bitmap to the shared image collection under
                                // the title "Title" and returns its URI string. Each share that
                                // reaches this point inserts another entry.
                                final Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), image, "Title", null));
                                // The chooser is started from a Runnable posted to the UI thread,
                                // and the same Runnable closes the dialog.
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        Intent share = new Intent("android.intent.action.SEND");
                                        share.setType("image/jpeg");
                                        share.putExtra("android.intent.extra.STREAM", uri);
                                        startActivity(Intent.createChooser(share, "Select"));
                                        dialog.dismiss();
                                    }
                                });
                            } catch (Exception e) {
                                // insertImage gave no image (null): the dialog closes and the user
                                // is told.
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        dialog.dismiss();
                                        Toast.makeText(FullScreenActivity.this, R.string.msg_unknown_error, Toast.LENGTH_LONG).show();
                                    }
                                });
                            }
                        }
                    }).start();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.full_screen_view);

        FrameLayout banner = (FrameLayout) findViewById(R.id.admobBanner);
        AdController.getInstance().loadBanner(FullScreenActivity.this, banner);
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        context = this;
        wallpaperHelper = new WallpaperHelper(this);
        optionsLayout = (LinearLayout) findViewById(R.id.options_rl);
        shareButton = (ImageView) findViewById(R.id.share_rl);
        setButton = (ImageView) findViewById(R.id.set_tv);
        saveButton = (ImageView) findViewById(R.id.save_tv);
        wallpaperView = (ImageView) findViewById(R.id.imgFullscreen);
        imageName = getIntent().getStringExtra("image_name");
        imagePath = getIntent().getStringExtra("image_path");

        // Local files under 30 KB (or a missing path) are ignored
        try {
            // Integer division rounds down. A 30,000-byte file gives 29 and is dropped, while a
            // 30,720-byte file gives 30 and is kept. A missing file has length 0, and a null path
            // throws; both cases end with an empty string.
            if (new File(imagePath).length() / 1024 < 30) {
                imagePath = "";
            }
        } catch (Exception e) {
            imagePath = "";
        }
        if (imageName != null) {
            // A saved copy wins over both the local path and the remote URL. isWallpaperSaved also
            // hides the save button when the copy exists and shows it otherwise.
            if (isWallpaperSaved()) {
                File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "IphoneWallpaper");
                folder.mkdirs();
                Glide.with(this).load(new File(folder, "Wallpaper_" + imageName + ".jpg").getAbsoluteFile()).into(this.wallpaperView);
            } else if (this.imagePath.length() > 0) {
                Glide.with(this).load(imagePath).into(this.wallpaperView);
            } else {
                loadRemoteWallpaper(this.imageName);
            }
        } else {
            // Without a name nothing is loaded, and the save button keeps the visibility the
            // layout gives it.
            Toast.makeText(getApplicationContext(), getString(R.string.msg_unknown_error), Toast.LENGTH_LONG).show();
        }
        this.swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipeToRefresh);
        // Pull-to-refresh is handled entirely by FullScreenRefreshListener.
        this.swipeRefresh.setOnRefreshListener(new FullScreenRefreshListener(this));

        setButton.setOnClickListener(clickListener);
        shareButton.setOnClickListener(clickListener);
        saveButton.setOnClickListener(clickListener);
    }

    /**
     * Checks only the fixed Downloads/IphoneWallpaper folder and creates it if it is absent. A
     * null imageName returns false and leaves the save button untouched.
     */
    public boolean isWallpaperSaved() {
        if (imageName != null) {
            File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "IphoneWallpaper");
            folder.mkdirs();
            if (new File(folder, "Wallpaper_" + imageName + ".jpg").exists()) {
                this.saveButton.setVisibility(View.GONE);
                return true;
            }
            this.saveButton.setVisibility(View.VISIBLE);
        }
        return false;
    }

    /**
     * This is a field initializer, so the listener already exists, holding a reference to this
     * activity, before onCreate attaches it to the buttons.
     */
    public View.OnClickListener clickListener = new FullScreenClickListener(this);

    /**
     * Builds a new themed dialog on each call. The lock, home and both-screens options each get a
     * listener that receives the same bitmap and this dialog instance.
     */
    public final void showApplyDialog(Context context, Bitmap image) {
        Dialog applyDialog = new Dialog(context, R.style.CustomDialog);
        applyDialog.setContentView(R.layout.apply_dialog);
        applyDialog.setTitle("Set as...");
        applyDialog.findViewById(R.id.lock_tv).setOnClickListener(new LockScreenClickListener(FullScreenActivity.this, image, applyDialog));
        applyDialog.findViewById(R.id.home_tv).setOnClickListener(new HomeScreenClickListener(FullScreenActivity.this, image, applyDialog));
        applyDialog.findViewById(R.id.both_home_lock).setOnClickListener(new BothScreensClickListener(FullScreenActivity.this, image, applyDialog));
        applyDialog.show();
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 100 retries saving and code 300 retries sharing once permission is granted; any
        // other code does nothing. After code 100 is handled, the 300 check returns early, so only
        // one action runs.
        if (requestCode == 100) {
            // An empty result array, as with a cancelled request, counts as a denial.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Until you grant the permission, we can't save wallpaper", Toast.LENGTH_SHORT).show();
            } else {
                saveWallpaper();
            }
        }
        if (requestCode != 300) {
            return;
        }
        if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "Until you grant the permission, we can't share wallpaper", Toast.LENGTH_SHORT).show();
        } else {
            shareWallpaper();
        }
    }

    /**
     * Has the same effect as the back arrow, for callers that pass a view.
     */
    public void onback(View view) {
        onBackPressed();
    }
}
