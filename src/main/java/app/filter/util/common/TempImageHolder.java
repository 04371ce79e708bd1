package app.filter.util.common;

import android.graphics.Bitmap;

/**
 * Hands a photo between the photo editor and the filter screen: savedPath is the file the filter
 * screen opens, pendingBitmap the filtered result the photo editor shows when it resumes.
 */
public class TempImageHolder {
    private static final TempImageHolder instance = new TempImageHolder();
    public String savedPath;
    public Bitmap pendingBitmap;

    public static TempImageHolder getInstance() {
        return instance;
    }
}
