package com.syneno.livefacefiltersandeditor;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.camera.hdcamera.cameraforiphone14.R;

import app.ads.AdController;
import app.camera.capture.SharePhotoCallback;

import java.io.File;

/**
 * Composes a face-sticker still: the photo (temp_1.png) under its sticker overlay (the path in
 * "file", temp_2.png beside it), both stretched over photoLayout as the preview was. Save keeps the
 * composition as a picture of the app and opens the share screen.
 */
public class CameraStickerPhotoSaveActivity extends Activity {
    public View photoLayout;
    public Uri savedImageUri;
    public File overlayFile, photoFile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_sticker_photo_save);
        overlayFile = new File(getIntent().getStringExtra("file"));
        photoFile = new File(overlayFile.getParentFile(), "temp_1.png");
        photoLayout = findViewById(R.id.photo_layout);
        ((ImageView) findViewById(R.id.photo)).setImageBitmap(BitmapFactory.decodeFile(photoFile.getAbsolutePath()));
        ((ImageView) findViewById(R.id.overlay)).setImageBitmap(BitmapFactory.decodeFile(overlayFile.getAbsolutePath()));
        findViewById(R.id.btn_save).setOnClickListener(v ->
                AdController.getInstance().showInterstitialFlow(this, new SharePhotoCallback(this)));
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
    }

    /** Deletes the two temporary pictures once the composition is saved. */
    public void prepareToFinish() {
        photoFile.delete();
        overlayFile.delete();
    }
}
