package com.camera.hdcamera.cameraforiphone14.helpers.storage;

import android.app.Activity;

/** Storage access for the gallery's file work; it keeps the activity that opened the gallery. */
public class StorageAccessHelper {
    public Activity activity;

    public StorageAccessHelper(Activity activity) {
        this.activity = activity;
    }
}
