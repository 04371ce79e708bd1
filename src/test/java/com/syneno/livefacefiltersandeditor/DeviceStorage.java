package com.syneno.livefacefiltersandeditor;

import android.os.Environment;

import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

/** Lays out external storage as a device has it: mounted, with the public folders under its root. */
final class DeviceStorage {
    private DeviceStorage() {
    }

    static File savedPhotos() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Camera for iphone - Photo");
        folder.mkdirs();
        return folder;
    }
}
