/*
 * Writes a frame of int pixels to a JPEG in the app cache on a background thread and reports the
 * path to a SaveCallback on success. The constructor picks a time-stamped path. doInBackground
 * flips the rows vertically, builds a bitmap and compresses it at quality 90. onPreExecute stamps
 * a start time, and onPostExecute logs the elapsed time and calls the callback only when the write
 * returned true.
 */
package app.camera.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;

import app.text.TextHelpers;
import media.camera.effect.core.app.context.ContextHolder;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.IntBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BitmapSaveTask extends AsyncTask<Void, Void, Boolean> {

    public SaveCallback callback;
    /**
     * The buffer must be backed by an array of at least width * height ints, because
     * doInBackground reads it through array().
     */
    public IntBuffer pixels;
    public int width, height;
    public String filePath;
    public long startTimeNanos;


    public BitmapSaveTask(IntBuffer pixels, int width, int height, Context context, SaveCallback callback) {
        this.pixels = pixels;
        this.width = width;
        this.height = height;

        // The cache directory comes from ContextHolder; the context argument is not used.
        File cacheDir = ContextHolder.context.getCacheDir();
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        String path = cacheDir.getAbsolutePath();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss_SSS");
        // Names have millisecond resolution, so two saves in the same second get their own paths.
        filePath = path + TextHelpers.newBuilderWithText("/Pic_").append(simpleDateFormat.format(new Date())).append(".jpg").toString();
        this.callback = callback;
    }

    @Override
    public Boolean doInBackground(Void... params) {
        IntBuffer buffer = pixels;
        String filepath = filePath;
        int width = this.width;
        int height = this.height;
        File dst = new File(filepath);
        if (!dst.getParentFile().exists()) {
            dst.getParentFile().mkdirs();
        }
        int[] pixelsArray = new int[width * height];
        BufferedOutputStream bos = null;
        Log.d("BitmapUtils", "Creating " + filepath);
        try {
            int[] pixelMirroredArray = buffer.array();

            // flip the rows vertically
            for (int i = 0; i < height; i++) {
                for (int j = 0; j < width; j++) {
                    // For width 2 and height 2, source row 0 lands at indices 2 and 3 and source
                    // row 1 at indices 0 and 1.
                    pixelsArray[(height - i - 1) * width + j] = pixelMirroredArray[i * width + j];
                }
            }

            // The stream is opened only after the flip, and the finally block closes it whether or
            // not compression succeeds.
            bos = new BufferedOutputStream(new FileOutputStream(filepath));
            Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bmp.copyPixelsFromBuffer(IntBuffer.wrap(pixelsArray));
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, bos);
            // The bitmap is recycled right after compressing, since only the written file is kept.
            bmp.recycle();

        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // An IOException above is printed and gives false instead.
        return true;
    }

    @Override
    public void onPreExecute() {
        startTimeNanos = System.nanoTime();
        super.onPreExecute();
    }

    @Override
    public void onPostExecute(Boolean aVoid) {

        long timeNanos = System.nanoTime();
        // Dividing the nanosecond difference by 1,000,000 gives milliseconds, so 250,000,000 ns is
        // logged as 250 ms.
        long deltaTimeMs = (timeNanos - startTimeNanos) / 1000000;
        Log.d("BitmapUtils", TextHelpers.newBuilderWithText("saveBitmap time: ").append(deltaTimeMs).append(" ms").toString());

        super.onPostExecute(aVoid);

        // callback must not be null; it receives the path only when writing succeeded.
        if (aVoid) {
            callback.onSaved(filePath);
        }
    }
}
