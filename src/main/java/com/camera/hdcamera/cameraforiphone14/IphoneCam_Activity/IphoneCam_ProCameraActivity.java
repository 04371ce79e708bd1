package com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.camera.hdcamera.cameraforiphone14.R;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.filter.Filters;

import app.ads.AdController;
import app.gallery.list.FilterHost;
import app.handlers.AppSettingsDialogListener;
import app.handlers.CameraUiResetter;
import app.handlers.CaptureCountdownTimer;
import app.handlers.FileModifiedComparator;
import app.handlers.GalleryOpener;
import app.handlers.GlideImageLoader;
import app.handlers.ShutterRunnable;
import app.handlers.TimedShutterRunnable;
import app.handlers.TimerToggleClickListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

/**
 * Pro camera: a CameraView with a GL preview and live filters, a shutter with flash, self-timer and
 * sound, a settings panel, and a thumbnail of the newest photo in the icamera folder that opens the
 * gallery. Photos are preview snapshots saved as JPEG into the icamera folder.
 */
public class IphoneCam_ProCameraActivity extends AppCompatActivity {
    public CameraView cameraView;
    /** The flash asked for before a shot switched it to TORCH: 2 ON, 1 AUTO, 0 none to restore. */
    public int flashMode;
    public boolean shutterSoundEnabled = true;
    public MediaPlayer shutterSound;
    public TextView tvCountdown;
    public int timerCount;
    /** Self-timer length picked in the timer panel; 0 shoots at once. */
    public int timerSeconds;
    public View timerLayout;
    public ImageView ivTimer;
    public View settingsLayout;
    public ImageView ivSetting;
    public View topLayout;
    public ImageView ivThumbnail;
    /** The filter name shown briefly after a filter is picked. */
    public TextView toastView;
    public TextView tvFlash;
    public int selectedFilter;
    public Filters[] filters = Filters.values();
    /** Set when the app's settings page is opened, so the permissions are asked again on return. */
    public boolean recheckPermissions;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_pro_camera);
        cameraView = findViewById(R.id.camera);
        tvCountdown = findViewById(R.id.tv_countdown);
        toastView = findViewById(R.id.tv_filter_name);
        topLayout = findViewById(R.id.top_layout);
        tvFlash = findViewById(R.id.tv_flash);
        timerLayout = findViewById(R.id.timer_layout);
        ivTimer = findViewById(R.id.iv_timer);
        settingsLayout = findViewById(R.id.settings_layout);
        ivSetting = findViewById(R.id.iv_setting);
        ivThumbnail = findViewById(R.id.iv_thumbnail);
        shutterSound = MediaPlayer.create(this, R.raw.shutter);

        cameraView.setLifecycleOwner(this);
        cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(PictureResult result) {
                savePicture(result.getData());
            }
        });
        tvFlash.setOnClickListener(v -> switchFlash());
        ivTimer.setOnClickListener(new TimerToggleClickListener(this));
        ivSetting.setOnClickListener(new SettingsClickListener(this));
        ivThumbnail.setOnClickListener(new GalleryClickListener(this));
        findViewById(R.id.iv_shutter).setOnClickListener(v -> takePicture());
        findViewById(R.id.timer_off).setOnClickListener(v -> setTimer(v, 0));
        findViewById(R.id.timer_3).setOnClickListener(v -> setTimer(v, 3));
        findViewById(R.id.timer_10).setOnClickListener(v -> setTimer(v, 10));
        ((CheckBox) findViewById(R.id.cb_sound)).setOnCheckedChangeListener((button, checked) -> shutterSoundEnabled = checked);
        RecyclerView filterList = findViewById(R.id.rv_filters);
        filterList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        filterList.setAdapter(new FilterHost(filters, new ProCameraActivityRef(this)));
        checkPermissions();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (recheckPermissions) {
            recheckPermissions = false;
            checkPermissions();
        }
        showNewestPhoto();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        shutterSound.release();
    }

    /** Called by the permission dialog just before it opens the app's settings page. */
    public void beforeOpenSettings() {
        recheckPermissions = true;
    }

    public void checkPermissions() {
        // Below API 30 the icamera folder is at the storage root, which needs the write permission.
        String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                ? new String[]{Manifest.permission.CAMERA}
                : new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, permissions, 101);
                return;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                new AlertDialog.Builder(this)
                        .setTitle("Please grant those permissions")
                        .setMessage("Camera and storage permissions are required to take photos.")
                        .setPositiveButton("Allow", new AppSettingsDialogListener(this))
                        .setNeutralButton("Cancel", null)
                        .show();
                return;
            }
        }
        cameraView.open();
    }

    public static File icameraFolder() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                ? new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + "icamera")
                : new File(Environment.getExternalStorageDirectory() + File.separator + "icamera");
    }

    /** Shows the newest file of the icamera folder as the thumbnail. */
    public void showNewestPhoto() {
        File[] files = icameraFolder().listFiles();
        if (files == null || files.length == 0) {
            ivThumbnail.setImageDrawable(null);
            return;
        }
        Arrays.sort(files, FileModifiedComparator.INSTANCE);
        new GlideImageLoader(this, files[files.length - 1]).run();
    }

    public void switchFlash() {
        Flash flash = cameraView.getFlash() == Flash.OFF ? Flash.AUTO : cameraView.getFlash() == Flash.AUTO ? Flash.ON : Flash.OFF;
        cameraView.setFlash(flash);
        tvFlash.setText("Flash " + flash.name());
    }

    public void setTimer(View option, int seconds) {
        timerSeconds = seconds;
        for (int id : new int[]{R.id.timer_off, R.id.timer_3, R.id.timer_10}) {
            ((TextView) findViewById(id)).setTextColor(id == option.getId() ? Color.parseColor("#FFC107") : Color.WHITE);
        }
        ivTimer.performClick();
    }

    /**
     * With the self-timer set, counts down with the screen untouchable and then shoots. Flash ON
     * and AUTO light the torch and shoot 500 ms later, as a snapshot does not fire the flash.
     */
    public void takePicture() {
        if (timerSeconds > 0) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            timerCount = timerSeconds;
            new CaptureCountdownTimer(this, timerSeconds * 1000L, 1000L).start();
        } else if (cameraView.getFlash() == Flash.ON) {
            flashMode = 2;
            cameraView.setFlash(Flash.TORCH);
            new Handler().postDelayed(new ShutterRunnable(this), 500L);
        } else if (cameraView.getFlash() == Flash.AUTO) {
            flashMode = 1;
            cameraView.setFlash(Flash.TORCH);
            new Handler().postDelayed(new TimedShutterRunnable(this), 500L);
        } else {
            flashMode = 0;
            new ShutterRunnable(this).run();
        }
    }

    /** Puts the flash back, then writes the JPEG into the icamera folder and shows it as the thumbnail. */
    public void savePicture(byte[] data) {
        if (flashMode == 2) {
            cameraView.setFlash(Flash.ON);
        } else if (flashMode == 1) {
            cameraView.setFlash(Flash.AUTO);
        }
        flashMode = 0;
        File folder = icameraFolder();
        folder.mkdirs();
        File file = new File(folder, "IMG_" + System.currentTimeMillis() + ".jpg");
        new Thread(() -> {
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(data);
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            runOnUiThread(new GlideImageLoader(this, file));
        }).start();
    }

    /** Opens the settings panel after an ad, or closes it. */
    public static class SettingsClickListener implements View.OnClickListener {
        public final IphoneCam_ProCameraActivity activity;

        public SettingsClickListener(IphoneCam_ProCameraActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            if (activity.settingsLayout.getVisibility() == View.VISIBLE) {
                activity.settingsLayout.setVisibility(View.GONE);
                activity.topLayout.setBackgroundColor(Color.TRANSPARENT);
            } else {
                AdController.getInstance().showInterstitialFlow(activity, new CameraUiResetter(this));
            }
        }
    }

    /** Opens the gallery after an ad. */
    public static class GalleryClickListener implements View.OnClickListener {
        public final IphoneCam_ProCameraActivity activity;

        public GalleryClickListener(IphoneCam_ProCameraActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            AdController.getInstance().showInterstitialFlow(activity, new GalleryOpener(this));
        }
    }

    /** What the filter strip holds to reach this screen. */
    public static class ProCameraActivityRef {
        public final IphoneCam_ProCameraActivity activity;

        public ProCameraActivityRef(IphoneCam_ProCameraActivity activity) {
            this.activity = activity;
        }
    }
}
