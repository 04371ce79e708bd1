/*
 * Reads the media path and type from the intent, then either loops the video in a VideoView,
 * hiding Edit, which only handles pictures, or decodes the picture into an ImageView. Save copies
 * the file byte for byte into the folder from IphoneCam_ProCameraActivity.icameraFolder under a
 * timestamped name and closes the screen. Edit passes the same path to the editor as FilePath.
 */
package com.jalravex.ads.omoshiroilib.ui;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.IphoneCam_ImageEditorActivity;
import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.IphoneCam_ProCameraActivity;
import com.camera.hdcamera.cameraforiphone14.R;

import app.filter.util.FilterUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The screen after a capture: shows the picture (saved_media_type 1) or plays the video (2) from
 * saved_media_file, which the camera wrote into its cache folder. Save keeps it in the camera's
 * icamera folder, which the gallery shows; Edit opens a picture in the photo editor.
 */
public class DecorateActivity extends AppCompatActivity {
    public String mediaFile;
    public int mediaType;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_decorate);
        mediaFile = getIntent().getStringExtra("saved_media_file");
        // A missing type counts as a picture.
        mediaType = getIntent().getIntExtra("saved_media_type", 1);
        if (mediaType == 2) {
            VideoView video = findViewById(R.id.decorate_video);
            video.setVisibility(View.VISIBLE);
            video.setVideoPath(mediaFile);
            video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer player) {
                    // Looping is set in the prepared callback because the MediaPlayer is only
                    // handed out once it is prepared.
                    player.setLooping(true);
                }
            });
            video.start();
            findViewById(R.id.btn_decorate_edit).setVisibility(View.GONE);
        } else {
            ImageView image = findViewById(R.id.decorate_image);
            image.setImageBitmap(FilterUtils.loadBitmapFile(mediaFile));
        }
        findViewById(R.id.btn_decorate_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save();
            }
        });
        findViewById(R.id.btn_decorate_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(DecorateActivity.this, IphoneCam_ImageEditorActivity.class).putExtra("FilePath", mediaFile));
            }
        });
    }

    /** Copies the file into the icamera folder and goes back to the camera. */
    public void save() {
        File folder = IphoneCam_ProCameraActivity.icameraFolder();
        folder.mkdirs();
        // The name is the kind's prefix plus the current epoch milliseconds and the kind's
        // extension, e.g. IMG_<millis>.jpg for a picture and VID_<millis>.mp4 for a video.
        File out = new File(folder, (mediaType == 2 ? "VID_" : "IMG_") + System.currentTimeMillis() + (mediaType == 2 ? ".mp4" : ".jpg"));
        // Try-with-resources closes both streams whether the copy completes or throws.
        try (InputStream in = new FileInputStream(mediaFile); OutputStream os = new FileOutputStream(out)) {
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 at the end of the file, which ends the loop; each chunk of up to
            // 8192 bytes is written exactly as read.
            while ((read = in.read(buffer)) > 0) {
                os.write(buffer, 0, read);
            }
        } catch (IOException e) {
            // On a failed copy the toast is shown and the screen stays open, so Save can be
            // pressed again.
            Toast.makeText(this, R.string.decorate_save_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(this, R.string.decorate_saved, Toast.LENGTH_SHORT).show();
        finish();
    }
}
