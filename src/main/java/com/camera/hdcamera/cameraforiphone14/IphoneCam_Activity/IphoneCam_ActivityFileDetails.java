/*
 * Shows the details of one gallery item: its path, resolution, MIME type, readable size,
 * orientation, and the date and time it was taken. The item and its file helper are not passed in
 * the intent. onCreate reads them from static fields of IphoneCam_ProGalleryActivity, so the
 * gallery must set both before starting this screen. A native ad loads into the banner frame. The
 * back arrow finishes at once, while the system back key closes the screen only after the back ad
 * flow calls back.
 */
package com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.camera.hdcamera.cameraforiphone14.R;

import app.ads.AdController;
import app.files.operations.FileOperation;
import app.gallery.model.Media;

import java.text.DecimalFormat;
import java.util.Date;

public class IphoneCam_ActivityFileDetails extends AppCompatActivity {
    public FileOperation mediaHelper;
    public Media mediaItem;
    public TextView pathView, resolutionView, dateView, timeView, typeView, sizeView, orientationView;

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_details);
        FrameLayout frameLayout = findViewById(R.id.admobNative_banner);
        AdController.getInstance().loadNativeAd(this, frameLayout);
        // Both objects are used below without a null check, so they must already hold the selected
        // item when this activity is created.
        mediaHelper = IphoneCam_ProGalleryActivity.sharedFileOperation;
        mediaItem = IphoneCam_ProGalleryActivity.sharedMediaItem;
        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                finish();
            }
        });
        pathView = findViewById(R.id.tvPathValue);
        typeView = findViewById(R.id.tvTypeValue);
        sizeView = findViewById(R.id.tvSizeValue);
        orientationView = findViewById(R.id.tvOrientationValue);
        resolutionView = findViewById(R.id.tvResolutionValue);
        dateView = findViewById(R.id.tvDateValue);
        timeView = findViewById(R.id.tvTimeValue);
        // Prefer the stored file path, otherwise fall back to the content URI's path
        if (TextUtils.isEmpty(mediaItem.filePath != null ? mediaItem.filePath : mediaItem.getUri().getEncodedPath())) {
            pathView.setVisibility(View.GONE);
        } else {
            pathView.setText(mediaItem.filePath != null ? mediaItem.filePath : mediaItem.getUri().getEncodedPath());
        }
        // Unlike the other rows, an empty resolution leaves the view visible with whatever text
        // the layout gives it.
        if (!TextUtils.isEmpty(mediaHelper.getResolution())) {
            resolutionView.setText(mediaHelper.getResolution());
        }
        if (!TextUtils.isEmpty(mediaItem.mimeType)) {
            typeView.setText(mediaItem.mimeType);
        } else {
            typeView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(String.valueOf(mediaItem.size))) {
            // Each unit is the previous one divided by 1024, and the largest unit whose value is
            // strictly above 1 is used. For example, 1,572,864 bytes gives 1536 KB and 1.5 MB, so
            // the row shows "1.50 MB". Exactly 1024 bytes gives 1.0 KB, which fails the test and
            // shows "1024.00 Bytes".
            double fileSize = (double) mediaItem.size;
            double kiloByte = fileSize / 1024.0d;
            double megaByte = kiloByte / 1024.0d;
            double gigaByte = megaByte / 1024.0d;
            double teraByte = gigaByte / 1024.0d;
            // The pattern prints exactly two decimals, using the device locale's decimal
            // separator.
            DecimalFormat df = new DecimalFormat("0.00");
            String filesize;
            if (teraByte > 1.0d) {
                filesize = df.format(teraByte);
                filesize += " TB";
            } else if (gigaByte > 1.0d) {
                filesize = df.format(gigaByte);
                filesize += " GB";
            } else if (megaByte > 1.0d) {
                filesize = df.format(megaByte);
                filesize += " MB";
            } else if (kiloByte > 1.0d) {
                filesize = df.format(kiloByte);
                filesize += " KB";
            } else {
                filesize = df.format(fileSize);
                filesize += " Bytes";
            }
            sizeView.setText(filesize);
        } else {
            sizeView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(String.valueOf(mediaItem.orientation))) {
            orientationView.setText(String.valueOf(mediaItem.orientation));
        } else {
            orientationView.setVisibility(View.GONE);
        }
        // Both rows format the same millisecond timestamp; in the time pattern, hh is the 12-hour
        // clock and a adds the AM/PM marker.
        dateView.setText(DateFormat.format("MMM dd, yyyy",new Date(mediaItem.getDateTaken().longValue())).toString());
        timeView.setText(DateFormat.format("hh:mm:ss a",new Date(mediaItem.getDateTaken().longValue())).toString());

    }
    @Override
    public void onBackPressed() {
        // super.onBackPressed runs only inside the ad controller's callback, so the screen closes
        // when the back ad flow reports back, not immediately.
        AdController.getInstance().showBackAd(IphoneCam_ActivityFileDetails.this, result -> super.onBackPressed());
    }
}
