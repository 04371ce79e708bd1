package c.s;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.gallery.model.Media;
import com.camera.hdcamera.cameraforiphone14.helpers.storage.StorageAccessHelper;
import com.camera.hdcamera.cameraforiphone14.model.Album;
import io.reactivex.Observable;

import java.io.File;

/** The app's media helpers: folder listing, file names, bitmaps. */
public class MediaHelpers {
    public static StorageAccessHelper storageAccessHelper;

    /** Emits one Media for each photo, GIF or video in the album's folder, then completes. */
    public static Observable<Media> listMedia(Context context, Album album) {
        return Observable.create(emitter -> {
            File[] files = new File(album.path).listFiles();
            if (files != null) {
                for (File file : files) {
                    Media media = new Media(file);
                    if (file.isFile() && media.mimeType != null
                            && (media.mimeType.startsWith("image") || media.isVideo())) {
                        emitter.onNext(media);
                    }
                }
            }
            emitter.onComplete();
        });
    }

    /** The file name at the end of a path. */
    public static String fileName(String path) {
        return new File(path).getName();
    }

    public static Bitmap decodeBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }
}
