/*
 * Shows a saved image whose path arrives in the FinalURI extra, together with a banner ad. Its
 * share buttons each pass that same path and this activity to FilterUtils.shareImage, along with a
 * package name. The home button runs the ad-gated back handling, and the creations button runs an
 * interstitial flow whose callback receives the button's listener, which points back to this
 * activity.
 */
package com.syneno.livefacefiltersandeditor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.camera.hdcamera.cameraforiphone14.R;

import app.ads.AdController;
import app.camera.capture.OpenPhotoCreationListener;
import app.filter.util.FilterUtils;

import java.io.File;

public class MyPhotoShareActivity extends Activity {
    /**
     * Static, so it holds whichever instance onCreate set most recently.
     */
    public static Context context;

    public String filePath;

    public ImageView finalImage, facebookButton, instagramButton, otherButton, whatsappButton;

    public ImageView homeButton;

    public LinearLayout creationButton;

    public Uri fileUri;

    @Override
    public void onBackPressed() {
        AdController.getInstance().showBackAd(this, (next) ->
                super.onBackPressed());
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_photo_share);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Bundle extras = getIntent().getExtras();
        FrameLayout frameLayout = findViewById(R.id.admobBanner);
        AdController.getInstance().loadBanner(this, frameLayout);
        this.filePath = getIntent().getStringExtra("FinalURI");
       this.fileUri = Uri.fromFile(new File(extras.get("FinalURI").toString()));
        context = this;
        this.finalImage = findViewById(R.id.finalSavedImage);
        // Glide loads the image asynchronously into the view.
        Glide.with(context).load(fileUri).into(this.finalImage);
        this.homeButton = findViewById(R.id.img_home);
        this.creationButton = findViewById(R.id.btn_creation);
        this.facebookButton = findViewById(R.id.facebookshare);
        this.whatsappButton = findViewById(R.id.whatsappshare);
        this.instagramButton = findViewById(R.id.instashare);
        this.otherButton = findViewById(R.id.othershare);
        this.homeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Calls onBackPressed, so the back ad runs before the screen is left.
                MyPhotoShareActivity.this.onBackPressed();
            }
        });

        this.creationButton.setOnClickListener(new OpenCreationsClickListener() {
            public void onClick(View view) {

                // Here this is the OpenCreationsClickListener, whose activity field is this
                // screen.
                AdController.getInstance().showInterstitialFlow(MyPhotoShareActivity.this,
                        new OpenPhotoCreationListener(this));
            }
        });

        this.facebookButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The share buttons differ only in the package name they pass; the other button
                // passes an empty string.
                FilterUtils.shareImage(MyPhotoShareActivity.this.filePath,MyPhotoShareActivity.this,"com.facebook.katana");
            }
        });

        this.whatsappButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            public void onClick(View view) {
                FilterUtils.shareImage(MyPhotoShareActivity.this.filePath,MyPhotoShareActivity.this,"com.whatsapp");
            }
        });

        this.instagramButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {                FilterUtils.shareImage(MyPhotoShareActivity.this.filePath,MyPhotoShareActivity.this,"com.instagram.android");
            }
        });

        this.otherButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                FilterUtils.shareImage(MyPhotoShareActivity.this.filePath,MyPhotoShareActivity.this,"");
            }
        });
    }

    /** The creations button's listener; OpenPhotoCreationListener reaches the activity through it. */
    public abstract class OpenCreationsClickListener implements View.OnClickListener {
        public final MyPhotoShareActivity activity = MyPhotoShareActivity.this;
    }
}
