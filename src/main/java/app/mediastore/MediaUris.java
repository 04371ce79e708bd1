package app.mediastore;

import android.net.Uri;
import android.provider.MediaStore;

/** MediaStore tables the gallery updates. */
public class MediaUris {
    public static Uri filesUri = MediaStore.Files.getContentUri("external");
}
