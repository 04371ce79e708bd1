package shared.storage;

import android.content.Context;

import app.files.errors.FileWriteException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** File moves and deletes for the gallery. */
public class GalleryFileUtils {

    /** The path of a file named newName in the folder of oldPath. */
    public static String buildRenamedPath(String oldPath, String newName) {
        return new File(new File(oldPath).getParentFile(), newName).getPath();
    }

    /** Copies from into to, for when File.renameTo can't move it; the caller deletes from. */
    public static boolean renameFile(Context context, File from, File to) throws IOException {
        if (to.exists()) {
            return false;
        }
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        return true;
    }

    public static void deleteFile(Context context, File file) throws FileWriteException {
        if (!file.delete() && file.exists()) {
            throw new FileWriteException("Unable to delete " + file.getName());
        }
    }
}
