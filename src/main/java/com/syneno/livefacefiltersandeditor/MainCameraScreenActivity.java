package com.syneno.livefacefiltersandeditor;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.camera.hdcamera.cameraforiphone14.R;

import app.ads.AdController;
import app.camera.capture.CameraModeCallback;
import app.camera.capture.CreationNavigationCallback;
import app.camera.capture.MaintainDistanceCallback;
import app.camera.capture.OpenCameraCallback;
import app.camera.capture.OpenCameraFromScreenCallback;

import java.util.Date;

/**
 * Home camera screen. Each of the five tiles opens its target only through the interstitial ad
 * flow, and the callback passed in does the navigation.
 */
public class MainCameraScreenActivity extends AppCompatActivity {

    public ImageView stickerView, liveFilterView, gradientView, blenderView, creationView;

    public static boolean flagC=false;

    public static boolean flagD = false;

    public static boolean flagG = false;
    public static boolean flagF= false;

    public Boolean state = null;

    @Override
    public void onBackPressed() {
        AdController.getInstance().showBackAd(this, (next) ->
                super.onBackPressed());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_camera_screen);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The ad container comes from the inflated layout, so this lookup and the native ad load
        // must follow setContentView.
        FrameLayout frameLayout = findViewById(R.id.admobNative_banner);

        AdController.getInstance().loadNativeAd(this, frameLayout);

        Date date = new Date();
        this.stickerView = findViewById(R.id.live_camerasticker);
        this.liveFilterView = findViewById(R.id.camera_live_filter);
        this.gradientView = findViewById(R.id.camera_gradient);
        this.blenderView = findViewById(R.id.camera_blender);

        this.creationView = findViewById(R.id.camera_creation);

        this.creationView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // Inside the anonymous listener, "this" is the View.OnClickListener, not the
                // activity. The activity is passed separately as the first argument.
                AdController.getInstance().showInterstitialFlow(MainCameraScreenActivity.this,
                        new CreationNavigationCallback(this));
            }
        });

        this.blenderView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                AdController.getInstance().showInterstitialFlow(MainCameraScreenActivity.this,
                        new OpenCameraCallback(this));
            }
        });

        this.gradientView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                AdController.getInstance().showInterstitialFlow(MainCameraScreenActivity.this,
                        new OpenCameraFromScreenCallback(this));
            }
        });

        this.liveFilterView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                AdController.getInstance().showInterstitialFlow(MainCameraScreenActivity.this,
                        new CameraModeCallback(this));
            }
        });

        this.stickerView.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            public void onClick(View view) {

                AdController.getInstance().showInterstitialFlow(MainCameraScreenActivity.this,
                        new MaintainDistanceCallback(this));
            }
        });
    }

    /**
     * Only delegates to super.
     */
    public void onStop() {
        super.onStop();
    }

}
