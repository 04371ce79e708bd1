/*
 * A test ContentProvider registered under the "media" authority that MediaStore uses. Every query
 * returns one row per recorded path, in the order the paths were added. install() resets storage
 * and the index, and it must run before photo() and before any activity that queries is built.
 * photo() writes a real JPEG and records its path, so the index and the files on disk agree. The
 * list is static, so it is shared across tests and emptied only by install().
 */
package com.camera.hdcamera.cameraforiphone14.collageutils.activities;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** The device's picture index (MediaStore's "media" provider), listing the files given to it in order. */
public class DeviceMedia extends ContentProvider {
    /**
     * Static so that photo() and the provider instance Robolectric creates see the same list.
     */
    static final List<String> paths = new ArrayList<>();

    /** Mounted storage, an empty index, and AsyncTasks run at once (their results still go through the main looper). */
    static void install() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Points the public directories at the external storage root, so Pictures and Download
        // resolve under the same tree the photos are written to.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        paths.clear();
        Robolectric.setupContentProvider(DeviceMedia.class, "media");
        // Runs each AsyncTask's background work on the calling thread, while its results are still
        // posted to the main looper and need an idle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** Writes a small JPEG into folder and lists it in the index. */
    static String photo(File folder, String name) throws IOException {
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8×8 bitmap compressed as a real JPEG, so the app's decoders can read the file.
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        paths.add(file.getPath());
        return file.getPath();
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // MatrixCursor.addRow needs as many values as there are columns, so callers must project
        // exactly one column, and that column receives the path.
        MatrixCursor cursor = new MatrixCursor(projection);
        for (String path : paths) {
            cursor.addRow(new Object[]{path});
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Inserts are not stored; the index changes only through photo().
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
