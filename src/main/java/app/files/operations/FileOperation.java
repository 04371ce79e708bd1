/*
 * Returns a media file's resolution as "width x height" text. It first tries a bounds-only bitmap
 * decode and falls back to MediaMetadataRetriever's video width and height when that fails.
 */
package app.files.operations;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

/** Reads facts about one media file, given by its file Uri. */
public class FileOperation {
    public Context context;
    public Uri uri;

    public FileOperation(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    /** "width x height" of the photo or video, or "" when the file can't be read. */
    public String getResolution() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the header is read, so no pixel memory is allocated; a file that is not a decodable
        // image leaves non-positive sizes and falls through to the video path.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(uri.getPath(), options);
        if (options.outWidth > 0 && options.outHeight > 0) {
            return options.outWidth + " x " + options.outHeight;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // Any failure here, including a path the retriever cannot open, returns "" instead of
            // throwing.
            retriever.setDataSource(uri.getPath());
            String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            return width == null || height == null ? "" : width + " x " + height;
        } catch (Exception e) {
            return "";
        } finally {
            try {
                // Release runs on every path, and its own exception is swallowed so it cannot
                // replace the value already returned.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
