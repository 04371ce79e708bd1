package app.sticker;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * The state of one image sticker, as StickerView saves and restores it.
 */
public class StickerInfo {
    public float x, y;
    public int width, height, resId, color;
    public Uri uri;
    /** type is "STICKER" or "SHAPE". */
    public String colorType, type;
    public Bitmap bitmap;
    public float rotation, rotationY;
}
