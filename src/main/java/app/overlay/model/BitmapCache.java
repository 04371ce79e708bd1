/*
 * A lazily created single instance holding a map from string keys to bitmaps; every getInstance
 * call after the first returns the same object and so the same map.
 */
package app.overlay.model;

import android.graphics.Bitmap;

import java.util.HashMap;

/**
 * The one cache of bitmaps, by key.
 */
public class BitmapCache {
    public static BitmapCache instance;
    public HashMap<String, Bitmap> bitmaps = new HashMap();

    public static BitmapCache getInstance() {
        if (instance == null) {
            instance = new BitmapCache();
        }
        return instance;
    }
}
