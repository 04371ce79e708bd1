package com.syneno.livefacefiltersandeditor;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.ads.AdController;
import app.camera.capture.CreateCameraCallback;

/**
 * The share screen of the camera screens' pictures: the photo share screen, given the picture as
 * "imageToShare-uri" (a file Uri or a path); its creations button opens the camera creations.
 */
public class CameraPhotoShareActivity extends MyPhotoShareActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("FinalURI", Uri.parse(getIntent().getStringExtra("imageToShare-uri")).getPath());
        super.onCreate(savedInstanceState);
        this.creationButton.setOnClickListener(new CreateListener(this));
    }

    /** The creations button's listener: after the ad, CreateCameraCallback opens the camera creations. */
    public static class CreateListener implements View.OnClickListener {
        public final CameraPhotoShareActivity activity;

        public CreateListener(CameraPhotoShareActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            AdController.getInstance().showInterstitialFlow(activity, new CreateCameraCallback(this));
        }
    }
}
