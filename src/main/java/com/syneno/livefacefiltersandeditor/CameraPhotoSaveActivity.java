package com.syneno.livefacefiltersandeditor;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.camera.hdcamera.cameraforiphone14.R;

import app.camera.capture.FinishClickListener;
import app.camera.capture.SavePhotoClickListener;

import java.io.File;

/**
 * Shows a camera still (the path in "savedUri"); Save keeps it as a picture of the app and opens
 * the share screen, back leaves it.
 */
public class CameraPhotoSaveActivity extends Activity {
    public View photoView;
    public Uri savedImageUri;
    public String photoPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_photo_save);
        photoPath = getIntent().getStringExtra("savedUri");
        photoView = findViewById(R.id.photo_view);
        ((ImageView) photoView).setImageBitmap(BitmapFactory.decodeFile(photoPath));
        findViewById(R.id.btn_save).setOnClickListener(new SavePhotoClickListener(this));
        findViewById(R.id.img_back).setOnClickListener(new FinishClickListener(this));
    }

    /** Deletes the still once it is saved. */
    public void cleanUp() {
        new File(photoPath).delete();
    }
}
