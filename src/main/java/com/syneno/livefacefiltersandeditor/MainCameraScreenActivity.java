/*
 * Shows a full-screen home screen with five image tiles and a native ad, and sends every tile tap
 * through AdController.showInterstitialFlow with a callback specific to that tile. Each callback
 * is built from the tapped tile's listener, which holds a reference back to this activity, so the
 * callbacks reach the screen through the listener rather than through the activity directly. The
 * back key also goes through the ad controller before the normal back handling runs.
 */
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

public class MainCameraScreenActivity extends AppCompatActivity {

    /**
     * Looked up in onCreate after setContentView, and each gets a single click listener there.
     */
    public ImageView stickerView, liveFilterView, gradientView, blenderView, creationView;

    public static boolean cameraModeSelected=false;

    public static boolean liveFilterModeSelected = false;

    public static boolean gradientModeSelected = false;
    public static boolean fourthModeSelected= false;

    public Boolean cachedFlag = null;

    @Override
    public void onBackPressed() {
        // Normal back handling runs only when AdController invokes this lambda, and the lambda
        // ignores its argument.
        AdController.getInstance().showBackAd(this, (next) ->
                super.onBackPressed());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_camera_screen);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        FrameLayout frameLayout = findViewById(R.id.admobNative_banner);

        AdController.getInstance().loadNativeAd(this, frameLayout);

        // These lookups need the layout set above; called before setContentView they would return
        // null, and the setOnClickListener calls below would throw.
        this.stickerView = findViewById(R.id.live_camerasticker);
        this.liveFilterView = findViewById(R.id.camera_live_filter);
        this.gradientView = findViewById(R.id.camera_gradient);
        this.blenderView = findViewById(R.id.camera_blender);

        this.creationView = findViewById(R.id.camera_creation);

        // Inside onClick, this is the listener, not the activity, so CreationNavigationCallback
        // receives a CreationClickListener whose activity field points back here.
        this.creationView.setOnClickListener(new CreationClickListener() {
            public void onClick(View view) {

                AdController.getInstance().showInterstitialFlow(MainCameraScreenActivity.this,
                        new CreationNavigationCallback(this));
            }
        });

        this.blenderView.setOnClickListener(new BlenderClickListener() {
            public void onClick(View view) {

                AdController.getInstance().showInterstitialFlow(MainCameraScreenActivity.this,
                        new OpenCameraCallback(this));
            }
        });

        this.gradientView.setOnClickListener(new GradientClickListener() {
            public void onClick(View view) {

                AdController.getInstance().showInterstitialFlow(MainCameraScreenActivity.this,
                        new OpenCameraFromScreenCallback(this));
            }
        });

        this.liveFilterView.setOnClickListener(new LiveFilterClickListener() {
            public void onClick(View view) {

                AdController.getInstance().showInterstitialFlow(MainCameraScreenActivity.this,
                        new CameraModeCallback(this));
            }
        });

        this.stickerView.setOnClickListener(new StickerClickListener() {
            @SuppressLint("WrongConstant")
            public void onClick(View view) {

                AdController.getInstance().showInterstitialFlow(MainCameraScreenActivity.this,
                        new MaintainDistanceCallback(this));
            }
        });
    }

    /**
     * Does nothing beyond the superclass call.
     */
    public void onStop() {
        super.onStop();
    }

    /** The tiles' listeners; each tile's callback reaches the screen through its own type. */
    public abstract class TileClickListener implements View.OnClickListener {
        /**
         * Both fields hold the enclosing activity; owner is initialized from activity, which comes
         * first in the same declaration, so it is already set.
         */
        public final MainCameraScreenActivity activity = MainCameraScreenActivity.this, owner = activity;
    }

    /**
     * Empty subclasses whose only job is to give each tile's listener its own type, and that
     * listener is what gets handed to the tile's callback.
     */
    public abstract class StickerClickListener extends TileClickListener {
    }

    public abstract class LiveFilterClickListener extends TileClickListener {
    }

    public abstract class BlenderClickListener extends TileClickListener {
    }

    public abstract class GradientClickListener extends TileClickListener {
    }

    public abstract class CreationClickListener extends TileClickListener {
    }
}
