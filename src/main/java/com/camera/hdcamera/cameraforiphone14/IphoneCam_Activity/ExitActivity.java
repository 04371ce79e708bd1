/*
 * Exit screen with a large native ad. Cancel is wired to HomeNavigateListener, exit to
 * ExitAppListener, and rateus opens the store page for this package.
 */
package com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.camera.hdcamera.cameraforiphone14.ComboAdsUtils.AppOpenManager;
import com.camera.hdcamera.cameraforiphone14.R;

import app.ads.AdController;
import app.handlers.ExitAppListener;
import app.handlers.HomeNavigateListener;

public class ExitActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);

        FrameLayout admob_native = findViewById(R.id.admobNativeLarge);
        AdController.getInstance().loadNativeBanner(ExitActivity.this,admob_native);

        findViewById(R.id.cancel).setOnClickListener(new HomeNavigateListener(ExitActivity.this));
        findViewById(R.id.exit).setOnClickListener(new ExitAppListener(ExitActivity.this));

    }
    public void rateus(View view) {
        final String appPackageName = getPackageName();
        try {
            // The market: scheme needs an installed app that handles it; without one startActivity
            // throws and the catch shows a toast instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception e) {
            Toast.makeText(this, "error. not open!", Toast.LENGTH_SHORT).show();
        }
    }

    public void onBackPressed() {

        // The static exitRequested flag on AppOpenManager is set before anything finishes;
        // finishAffinity then closes this activity and the ones below it in the task that share
        // its affinity, with no back ad on this screen.
        AppOpenManager.exitRequested = true;

        finishAffinity();
    }


    @Override
    public void onStop() {
        super.onStop();
    }

}
