package app.camera.capture.storage;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The editor's working folder, where each cropped image is kept under its own name, and the
 * resolution of a picked image to a file.
 */
public class FileHelper {
    /** Ends in "/", as the editor appends file names to it. */
    public static String saveDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/Camera for iphone - Editor/";

    /**
     * A file: Uri is its own file. Any other Uri (a gallery's content: Uri) is copied into the
     * cache folder, since the cropper and the decoders read files.
     */
    public static File getFileFromUri(Context context, Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        File file = new File(context.getCacheDir(), "picked_image");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }
}
