/*
 * Runs the app's main menu screen. It reads remote ad settings from AdsApplication to decide which
 * buttons and native banner to show, makes sure an icamera folder exists in shared storage, shows
 * an update prompt when the remote version string differs, and starts a consent check before ad
 * setup. Permissions flow from checkStoragePermissions, which asks for five permissions under
 * request code 123, to onRequestPermissionsResult, which builds the folder once they are granted.
 * Five of the click handlers hand their next step to AdController.showInterstitialFlow as an
 * action object bound to this activity. initAds does its work at most once per activity instance,
 * guarded by adsInitialized.
 */
package com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.camera.hdcamera.cameraforiphone14.R;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentRequestParameters;

import app.ads.AdController;
import app.ads.AdsApplication;
import app.ads.ConsentFailureListener;
import app.ads.ConsentManager;
import app.ads.ConsentSuccessListener;
import app.handlers.AdsInitRunnable;
import app.handlers.SecondAppSettingsDialogListener;
import app.handlers.ConsentFormListener;
import app.handlers.ListWallpaperNavListener;
import app.handlers.RateAppDialogListener;
import app.handlers.SecondDialogCancelListener;
import app.handlers.SecondExitAction;
import app.handlers.SecondProCameraAction;
import app.handlers.SecondRingToneAction;
import app.handlers.SecondStartAction;
import app.handlers.SelectImageNavListener;
import app.text.TextHelpers;
import app.util.FilePathUtils;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

public class SecondActivity extends AppCompatActivity {
    /**
     * Points to the shared ConsentManager.instance once onCreate has run, and is null before that.
     */
    public ConsentManager consentManager;
    /**
     * Request code matched in onActivityResult; only a result with this code and RESULT_OK leads
     * on to the editor.
     */
    public int imageRequestCode = 1;
    /**
     * Set by the first initAds call so that later calls return at once, even when they come from
     * another thread.
     */
    public final AtomicBoolean adsInitialized = new AtomicBoolean(false);

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 123 is the code that checkStoragePermissions passes to requestPermissions, so any other
        // code is ignored here.
        if (requestCode != 123) {
            return;
        }
        // Granted is 0 and denied is -1, so the sum is 0 only when all three results are granted,
        // and one denial gives -1. Only the first three of the five requested results are checked.
        if (grantResults.length <= 0 || grantResults[0] + grantResults[1] + grantResults[2] != 0) {
            Log.e("TAGonpermission", "onRequestPermissionsResult: ");
            Toast.makeText(this, "Permissions Allow all the permission.", Toast.LENGTH_SHORT).show();
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Camera, Read External, and Write External Storage permissions are required for use functionality.");
            builder.setTitle("Please grant those permissions");
            // Allow hands off to SecondAppSettingsDialogListener, and Cancel just closes the
            // dialog.
            builder.setPositiveButton("Allow", new SecondAppSettingsDialogListener(this));
            builder.setNeutralButton("Cancel", null);
            builder.create().show();
            return;
        }
        File file;
        // On API 30 and up the folder sits under the public Downloads directory, otherwise under
        // the external storage root. SelectImageListActivity.loadImages lists this same path.
        if (Build.VERSION.SDK_INT >= 30) {
            file = new File(TextHelpers.appendTwoTexts(new StringBuilder().append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)), File.separator, "icamera"));
        } else {
            file = new File(TextHelpers.appendTwoTexts(new StringBuilder().append(Environment.getExternalStorageDirectory()), File.separator, "icamera"));
        }
        // mkdir makes only the last level, while mkdirs also makes any missing parents. An
        // existing folder skips both.
        if (!file.exists()) {
            file.mkdir();
            file.mkdirs();
        }
        // Without mounted storage, only a toast is shown.
        String externalStorageState = Environment.getExternalStorageState();
        if (!externalStorageState.equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(this, "Error! No SDCARD Found!", Toast.LENGTH_LONG).show();
        } else if (Build.VERSION.SDK_INT >= 30) {
            // With storage mounted the folder is asked for again, and mkdirs simply returns false
            // when it already exists.
            new File(TextHelpers.appendTwoTexts(new StringBuilder().append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)), File.separator, "icamera")).mkdirs();
        } else {
            new File(TextHelpers.appendTwoTexts(new StringBuilder().append(Environment.getExternalStorageDirectory()), File.separator, "icamera")).mkdirs();
        }
    }

    public final AtomicBoolean permissionPrompted = new AtomicBoolean(false);

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_second);
        try {
            FrameLayout frameLayout = findViewById(R.id.admobNativeLarge);
            // If getAdData() returns null, these calls throw and the catch below hides the feature
            // buttons. An fbadappid2 of "1" shows the large native slot and loads an ad into it,
            // and any other value hides the slot.
            if (
                    AdsApplication.instance.getAdData().getFbadappid2().equals("1")
            ) {
                frameLayout.setVisibility(View.VISIBLE);
                AdController.getInstance().loadNativeBanner(SecondActivity.this, frameLayout);
            } else {
                frameLayout.setVisibility(View.GONE);
            }
            // An advancestatus of "1" shows all three feature buttons, "2" hides only live filter,
            // and any other value hides all three.
            if (AdsApplication.instance.getAdData().getAdvancestatus().equals("1")) {
                findViewById(R.id.wallpaper_btn).setVisibility(View.VISIBLE);
                findViewById(R.id.rington_btn).setVisibility(View.VISIBLE);
                findViewById(R.id.livefilter_btn).setVisibility(View.VISIBLE);
            } else if (AdsApplication.instance.getAdData().getAdvancestatus().equals("2")) {
                findViewById(R.id.wallpaper_btn).setVisibility(View.VISIBLE);
                findViewById(R.id.rington_btn).setVisibility(View.VISIBLE);
                findViewById(R.id.livefilter_btn).setVisibility(View.GONE);
            } else {
                findViewById(R.id.wallpaper_btn).setVisibility(View.GONE);
                findViewById(R.id.rington_btn).setVisibility(View.GONE);
                findViewById(R.id.livefilter_btn).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Any exception from reading the ad data lands here, hiding the three feature buttons
            // and also the more-apps button.
            findViewById(R.id.wallpaper_btn).setVisibility(View.GONE);
            findViewById(R.id.rington_btn).setVisibility(View.GONE);
            findViewById(R.id.livefilter_btn).setVisibility(View.GONE);
            findViewById(R.id.moreapps_btn).setVisibility(View.GONE);
        }
        // The close control only hides the more-apps button and does not finish the activity.
        findViewById(R.id.closeapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                findViewById(R.id.moreapps_btn).setVisibility(View.GONE);
            }
        });
        File file;
        // The && short-circuits, so below API 23 no permission check runs and no folder is made
        // here. When the check fails it has already sent the permission request, and folder
        // creation moves to onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= 23 && checkStoragePermissions()) {
            if (Build.VERSION.SDK_INT >= 30) {
                file = new File(TextHelpers.appendTwoTexts(new StringBuilder().append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)), File.separator, "icamera"));
            } else {
                file = new File(TextHelpers.appendTwoTexts(new StringBuilder().append(Environment.getExternalStorageDirectory()), File.separator, "icamera"));
            }
            if (!file.exists()) {
                file.mkdir();
                file.mkdirs();

            }
            String externalStorageState = Environment.getExternalStorageState();
            if (!externalStorageState.equals(Environment.MEDIA_MOUNTED)) {
                Toast.makeText(this, "Error! No SDCARD Found!", Toast.LENGTH_LONG).show();
            } else if (Build.VERSION.SDK_INT >= 30) {
                // Builds the same path as above with plain concatenation instead of TextHelpers.
                new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + "icamera").mkdirs();
            } else {
                new File(Environment.getExternalStorageDirectory() + File.separator + "icamera").mkdirs();
            }
        }

        // Any app_version other than the literal in this check opens a non-cancelable dialog, so
        // only Update or Cancel can close it. Null ad data skips the dialog.
        if (AdsApplication.instance.getAdData() != null && !AdsApplication.instance.getAdData().getApp_version().equals("1.2.46")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(SecondActivity.this);
            builder.setTitle(getResources().getString(R.string.app_name));
            builder.setMessage("Update Available, please update for bug free and use new functionality.");
            builder.setCancelable(false);
            builder.setPositiveButton("Update", new RateAppDialogListener(SecondActivity.this));
            builder.setNegativeButton("Cancel", new SecondDialogCancelListener(SecondActivity.this));
            builder.show();
        }

        Context context = getApplicationContext();
        // The consent manager is a lazily built, process-wide instance created with the
        // application context rather than this activity.
        if (ConsentManager.instance == null) {
            ConsentManager.instance = new ConsentManager(context);
        }
        consentManager = ConsentManager.instance;
        ConsentFormListener listener = new ConsentFormListener(SecondActivity.this);
        ConsentDebugSettings debugSettings = new ConsentDebugSettings
                .Builder(this)
                .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                .build();
        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .setConsentDebugSettings(debugSettings)
                .build();
        // Refresh the consent status; ads start right away if consent already allows it
        consentManager.consentInfo.requestConsentInfoUpdate(
                SecondActivity.this,
                params,
                new ConsentSuccessListener(SecondActivity.this, listener),
                new ConsentFailureListener(listener));
        // canRequestAds reads the last known status, so it can be true before the update above
        // finishes. Any repeat call to initAds returns early.
        if (consentManager.consentInfo.canRequestAds()) {
            initAds();
        }
    }

    public final void initAds() {
        // getAndSet does the check and the set in one atomic step, so only the first caller goes
        // on.
        if (adsInitialized.getAndSet(true)) {
            return;
        }

        // The test device list goes into the global MobileAds request configuration before
        // AdsInitRunnable starts on a new thread.
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("ABCDEF012345")).build());
        new Thread(new AdsInitRunnable(SecondActivity.this)).start();
    }

    /**
     * Passes an action object bound to this activity to AdController.showInterstitialFlow instead
     * of starting the next screen directly.
     */
    public void editclick(View view) {
        AdController.getInstance().showInterstitialFlow(SecondActivity.this, new SecondStartAction(SecondActivity.this));
    }


    @SuppressLint("WrongConstant")
    public final boolean checkStoragePermissions() {
        String[] permissions;
        // API 33 and up swap the storage write permission for READ_MEDIA_IMAGES, and the other
        // four entries are the same in both arrays.
        if (Build.VERSION.SDK_INT >= 33) {
            String[] mediaPermissions = new String[5];
            mediaPermissions[0] = Manifest.permission.READ_MEDIA_IMAGES;
            mediaPermissions[1] = Manifest.permission.RECORD_AUDIO;
            mediaPermissions[2] = Manifest.permission.ACCESS_FINE_LOCATION;
            mediaPermissions[3] = Manifest.permission.CAMERA;
            mediaPermissions[4] = Manifest.permission.READ_CONTACTS;
            permissions = mediaPermissions;
        } else {
            String[] storagePermissions = new String[5];
            storagePermissions[0] = Manifest.permission.WRITE_EXTERNAL_STORAGE;
            storagePermissions[1] = Manifest.permission.RECORD_AUDIO;
            storagePermissions[2] = Manifest.permission.ACCESS_FINE_LOCATION;
            storagePermissions[3] = Manifest.permission.CAMERA;
            storagePermissions[4] = Manifest.permission.READ_CONTACTS;
            permissions = storagePermissions;
        }
        // Each check is 0 for granted and -1 for denied, so the five-way sum is 0 only when all
        // five are granted. For example, with camera and contacts denied the sum is -2, which
        // leads to the request.
        if (ContextCompat.checkSelfPermission(this, permissions[0]) + ContextCompat.checkSelfPermission(this, permissions[1]) + ContextCompat.checkSelfPermission(this, permissions[2]) + ContextCompat.checkSelfPermission(this, permissions[3]) + ContextCompat.checkSelfPermission(this, permissions[4]) == 0) {
            return true;
        }
        // Asks for all five permissions, including any already granted, and the answer arrives in
        // onRequestPermissionsResult under code 123.
        ActivityCompat.requestPermissions(this, permissions, 123);
        return false;
    }


    public void hdcameraclick(View view) {
        AdController.getInstance().showInterstitialFlow(SecondActivity.this, new SecondProCameraAction(SecondActivity.this));

    }

    public void moreappclick(View view) {
        try {
            startActivity(new Intent(this, MoreAppActivity.class));
        } catch (Exception e) {
            startActivity(new Intent(this, MoreAppActivity.class));
        }
    }

    public void moreappfunctionality(View view) {
        startActivity(new Intent(SecondActivity.this, MoreFunctionActivity.class));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String message = "You haven't selected any Image";
        try {
            // A wrong code, a result other than OK or a null intent shows the not-selected toast,
            // while a null Uri below returns with no toast.
            if (requestCode != this.imageRequestCode || resultCode != RESULT_OK || data == null) {
                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
                return;
            }
            if (data.getData() == null) {
                return;
            }

            try {
                // message is reused to carry the resolved file path, which goes to
                // IphoneCam_ImageEditorActivity as the FilePath extra.
                message = FilePathUtils.getPath(getBaseContext(), data.getData());
                startActivity(new Intent(SecondActivity.this, IphoneCam_ImageEditorActivity.class).putExtra("FilePath", message));
            } catch (OutOfMemoryError e) {
                message = "Something went wrong... please reselect" + e.getMessage();
                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Toast.makeText(this, TextHelpers.newBuilderWithText("Something went wrong").append(e.getMessage()).toString(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so leaving this screen rests with SecondExitAction,
        // which is passed to showBackAd.
        AdController.getInstance().showBackAd(this, new SecondExitAction(SecondActivity.this));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @SuppressLint("WrongConstant")
    public void privacyclick(View view) {
        try {
            // Opens the privacy page through a VIEW intent. If nothing can handle it,
            // startActivity throws ActivityNotFoundException, which ends in the toast below.
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://privacy.example/home/"));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            SecondActivity.this.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No application can handle this request. Please install a webbrowser", Toast.LENGTH_LONG).show();
        }
    }

    public void rateclick(View view) {
        String packageName = getPackageName();
        try {
            // The market scheme asks for the store listing of this package. If the start fails for
            // any reason, a short toast is shown.
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception e) {
            Toast.makeText(this, "error. not open!", Toast.LENGTH_SHORT).show();
        }
    }


    public void ringclick(View view) {
        AdController.getInstance().showInterstitialFlow(SecondActivity.this, new SecondRingToneAction(SecondActivity.this));
    }


    public void settingclick(View view) {
        // Opens IphoneCam_HomeActivity directly, with no ad step.
        SecondActivity.this.startActivity(new Intent(SecondActivity.this, IphoneCam_HomeActivity.class));
    }

    public void shareclick(View view) {
        try {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.SUBJECT", "Camera for iphone 14 pro max");
            // Shares a store link for this package as plain text through a system chooser.
            intent.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=" + getPackageName());
            SecondActivity.this.startActivity(Intent.createChooser(intent, "choose one"));
        } catch (Exception e) {
        }
    }

    public void smartgallaryclick(View view) {
        AdController.getInstance().showInterstitialFlow(SecondActivity.this, new SelectImageNavListener(SecondActivity.this));
    }

    public void wallpaperclick(View view) {
        AdController.getInstance().showInterstitialFlow(SecondActivity.this, new ListWallpaperNavListener(SecondActivity.this));
    }

}
