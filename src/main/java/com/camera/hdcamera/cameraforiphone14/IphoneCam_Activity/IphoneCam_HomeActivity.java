/*
 * Runs the home screen. onCreate requests camera, contacts, media, audio and location permissions
 * and creates an "icamera" folder once they are all granted. It also shows a forced update dialog
 * when the remote ad data reports a different app version, clears Glide's disk cache on a worker
 * thread, and shows or hides the more-apps button. When no wallpaper data is cached, it starts a
 * wallpaper fetch. Button handlers, which take a View, open store, privacy or share intents, or
 * pass action objects to AdController so navigation happens after an ad. A result for permission
 * request 123 retries the folder creation.
 */
package com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.camera.hdcamera.cameraforiphone14.R;
import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.dataonline.ApiClient;
import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.dataonline.ApiInterface;
import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.dataonline.Constant;

import app.ads.AdController;
import app.ads.AdsApplication;
import app.handlers.CategoryCallback;
import app.handlers.HomeCatWallpaperAction;
import app.handlers.HomeDialogCancelListener;
import app.handlers.HomeDialogListener;
import app.handlers.HomeImageListAction;
import app.handlers.HomeSecondActivityAction;

import java.io.File;

public class IphoneCam_HomeActivity extends AppCompatActivity {

    @SuppressLint({"WrongConstant"})
    public void moreappclick(View view) {
        Intent intent;
        try {
            if (AdsApplication.instance.getAdData().getRecentappstatus().equals("3")) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://dev?id=Sample+Apps")).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    return;
                } catch (Exception e) {
                    try {
                        Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Apps"));
                        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent2);
                        return;
                    } catch (Exception e2) {
                        // Neither store page could be opened; show the in-app list below instead
                    }
                }
            }
            intent = new Intent(this, MoreAppActivity.class);
            startActivity(intent);
        } catch (Exception e) {
            startActivity(new Intent(this, MoreAppActivity.class));
        }
    }


    @SuppressLint({"WrongConstant"})
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        // Requests can be issued more than once during one onCreate. checkPermissions may ask with
        // code 123 here and again further down, and the media check may separately ask with code
        // 124.
        if (Build.VERSION.SDK_INT >= 23) {
            checkPermissions();

        }
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        getSharedPreferences("PREF_PROFILE", MODE_PRIVATE).getBoolean("ISAGREE", false);

        if (Build.VERSION.SDK_INT >= 23) {
            int camera = ContextCompat.checkSelfPermission(IphoneCam_HomeActivity.this, Manifest.permission.CAMERA);
            int contacts = ContextCompat.checkSelfPermission(IphoneCam_HomeActivity.this, Manifest.permission.READ_CONTACTS);
            // The media permission depends on the API level: 33 and above use READ_MEDIA_IMAGES,
            // older versions use READ_EXTERNAL_STORAGE. checkPermissions uses
            // WRITE_EXTERNAL_STORAGE on older versions instead.
            String permission = Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
            int media;
            if (ContextCompat.checkSelfPermission(IphoneCam_HomeActivity.this, permission) == PackageManager.PERMISSION_GRANTED) {
                media = PackageManager.PERMISSION_GRANTED;
            } else {
                if (Build.VERSION.SDK_INT >= 23) {
                    ActivityCompat.requestPermissions(this, new String[]{permission}, 124);
                }
                media = PackageManager.PERMISSION_DENIED;
            }
            int audiorecord = ContextCompat.checkSelfPermission(IphoneCam_HomeActivity.this, Manifest.permission.RECORD_AUDIO);
            int fineloacation = ContextCompat.checkSelfPermission(IphoneCam_HomeActivity.this, Manifest.permission.ACCESS_FINE_LOCATION);
            int coarseloacation = ContextCompat.checkSelfPermission(IphoneCam_HomeActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION);
            // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the checks are added and
            // compared with 0; media is set to granted or denied here, not taken from a check
            // result.
            if ((camera + contacts + media + audiorecord + fineloacation + coarseloacation) == PackageManager.PERMISSION_GRANTED) {
                try {
                    File file;
                    // On API 30 and above the folder goes under the public Downloads directory;
                    // below that it goes at the external storage root. mkdirs also creates any
                    // missing parents.
                    if (Build.VERSION.SDK_INT >= 30) {
                        file = new File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS) + File.separator + "icamera");
                    } else {
                        file = new File(android.os.Environment.getExternalStorageDirectory() + File.separator + "icamera");
                    }
                    if (!file.exists()) {
                        file.mkdir();
                        file.mkdirs();
                    }
                    // The mount state is checked only after the first creation attempt. When
                    // storage is mounted, mkdirs runs again on the same path, which does nothing
                    // if the folder exists. Any exception from this block is swallowed.
                    if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        Toast.makeText(this, "Error! No SDCARD Found!", Toast.LENGTH_LONG).show();
                    } else {
                        File file2;
                        if (Build.VERSION.SDK_INT >= 30) {
                            file2 = new File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS) + File.separator + "icamera");
                        } else {
                            file2 = new File(android.os.Environment.getExternalStorageDirectory() + File.separator + "icamera");
                        }
                        file2.mkdirs();
                    }
                } catch (Exception e) {
                }
            }
            checkPermissions();
        }
        // The dialog appears only when ad data is present and its version string differs from the
        // one written here. It cannot be cancelled, so the user must pick Update or Cancel, and
        // each choice is handled by its listener class.
        if (AdsApplication.instance.getAdData() != null && !AdsApplication.instance.getAdData().getApp_version().equals("1.2.46")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(IphoneCam_HomeActivity.this);
            builder.setTitle(getResources().getString(R.string.app_name));
            builder.setMessage("Update Available, please update for bug free and use new functionality.");
            builder.setCancelable(false);
            builder.setPositiveButton("Update", new HomeDialogListener(IphoneCam_HomeActivity.this));
            builder.setNegativeButton("Cancel", new HomeDialogCancelListener(IphoneCam_HomeActivity.this));
            builder.show();
        }
        try {
            // Glide requires clearDiskCache to be called off the main thread, so it runs on a
            // plain new thread.
            new Thread(new Runnable() {
                @Override
                public void run() {

                    Glide.get(IphoneCam_HomeActivity.this).clearDiskCache();
                }
            }).start();
        } catch (Exception e) {
        }

        // The button is hidden only when ad data exists and its status is "2"; missing ad data
        // leaves the button visible.
        if (AdsApplication.instance.getAdData() == null || !AdsApplication.instance.getAdData().getRecentappstatus().equals("2")) {
            findViewById(R.id.moreapps_btn).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.moreapps_btn).setVisibility(View.GONE);
        }

        try {
            // The fetch starts only when the preferences object exists and the "walldatas" entry
            // is missing or empty, because its default is "".
            if (Constant.preferences != null && Constant.preferences.getString("walldatas", "").length() <= 0) {
                new WallpaperLoadTask().execute();
            }
        } catch (Exception e) {
        }
    }

    public void advancedwallpaerclick(View view) {
        // HomeCatWallpaperAction runs once the interstitial flow finishes.
        AdController.getInstance().showInterstitialFlow(this, new HomeCatWallpaperAction(IphoneCam_HomeActivity.this));
    }

    public void openPlayStore() {
        // If no store app handles the market link, a toast appears; unlike moreappclick, there is
        // no web fallback.
        String packageName = getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception e) {
            Toast.makeText(this, "error. not open!", Toast.LENGTH_SHORT).show();
        }
    }

    @SuppressLint({"WrongConstant"})
    public final boolean checkPermissions() {
        String str = "android.permission.WRITE_EXTERNAL_STORAGE";
        String[] permissions = new String[]{Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : str, "android.permission.RECORD_AUDIO", "android.permission.ACCESS_FINE_LOCATION", Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS};
        if ((ContextCompat.checkSelfPermission(IphoneCam_HomeActivity.this, permissions[0]) + ContextCompat.checkSelfPermission(IphoneCam_HomeActivity.this, permissions[1]) + ContextCompat.checkSelfPermission(IphoneCam_HomeActivity.this, permissions[2]) + ContextCompat.checkSelfPermission(IphoneCam_HomeActivity.this, permissions[3]) + ContextCompat.checkSelfPermission(IphoneCam_HomeActivity.this, permissions[4])) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(this, permissions, 123);
        return false;
    }


    public void onBackPressed() {
        super.onBackPressed();

    }

    @SuppressLint({"WrongConstant"})
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request 123 is handled; results for request 124 fall through.
        if (requestCode == 123) {
            try {

                // Only the first three results decide folder creation: media or storage, audio and
                // fine location. Camera and contacts results are ignored here. Any exception,
                // including one from indexing a result array shorter than three, is swallowed by
                // the catch.
                if (grantResults.length > 0 && ((grantResults[0] + grantResults[1]) + grantResults[2]) == PackageManager.PERMISSION_GRANTED) {

                    File file;
                    if (Build.VERSION.SDK_INT >= 30) {
                        file = new File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS) + File.separator + "icamera");
                    } else {
                        file = new File(android.os.Environment.getExternalStorageDirectory() + File.separator + "icamera");
                    }
                    if (!file.exists()) {

                        file.mkdir();
                        file.mkdirs();
                    }
                    if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        Toast.makeText(this, "Error! No SDCARD Found!", Toast.LENGTH_LONG).show();

                    } else {
                        File file2;
                        if (Build.VERSION.SDK_INT >= 30) {
                            file2 = new File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS) + File.separator + "icamera");
                        } else {
                            file2 = new File(android.os.Environment.getExternalStorageDirectory() + File.separator + "icamera");
                        }
                        file2.mkdirs();
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    public void onStart() {
        super.onStart();
    }

    @SuppressLint({"WrongConstant"})
    public void privacyclick(View view) {
        // If no app can handle the link, ActivityNotFoundException is caught and a toast asks the
        // user to install a browser.
        String url = "https://privacy.example/home/";
        try {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No application can handle this request. Please install a webbrowser", Toast.LENGTH_LONG).show();
        }
    }

    public void rateus(View view) {
        openPlayStore();
    }

    public void shareclick(View view) {
        try {
            // Shares a plain-text Play Store link to this app's own package through a chooser; any
            // failure is silently ignored.
            Intent i = new Intent("android.intent.action.SEND");
            i.setType("text/plain");
            i.putExtra("android.intent.extra.SUBJECT", getResources().getString(R.string.app_name));
            i.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(Intent.createChooser(i, "choose one"));
        } catch (Exception e) {
        }
    }

    public void smartgallaryclick(View view) {
        // HomeImageListAction runs after the interstitial flow.
        AdController.getInstance().showInterstitialFlow(this, new HomeImageListAction(IphoneCam_HomeActivity.this));
    }

    public void startclick(View view) {
        // Unlike the other navigation buttons, this one goes through the back-ad flow before
        // HomeSecondActivityAction runs.
        AdController.getInstance().showBackAd(this, new HomeSecondActivityAction(IphoneCam_HomeActivity.this));

    }

    /**
     * doInBackground only enqueues the request. enqueue hands the call to the client's own
     * asynchronous dispatch, so the task returns null at once and the response reaches
     * CategoryCallback. onPostExecute therefore always receives null.
     */
    public class WallpaperLoadTask extends AsyncTask<String, Void, String> {

        @SuppressLint({"WrongConstant"})
        public void onPreExecute() {
            super.onPreExecute();
        }

        public void onPostExecute(String s) {
            super.onPostExecute(s);
        }

        public String doInBackground(String... params) {
            try {
                ApiClient.getClient().create(ApiInterface.class).getData(Constant.basicoth, Constant.key_id).enqueue(new CategoryCallback(this));
                return null;
            } catch (Exception e) {
                return null;
            }
        }

    }
}
