package testsupport;

import android.os.Environment;

import androidx.core.content.FileProvider;

import org.robolectric.shadows.ShadowEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Map;

import javax.imageio.ImageIO;

/** Files in the camera's `icamera` folder (under Downloads, as on API 30 and later). */
public final class GalleryFiles {
    private GalleryFiles() {
    }

    /**
     * The folder. As on a device, Downloads is made to lie in external storage, and FileProvider's
     * roots, which it keeps for the life of the JVM, are read again for this test's storage.
     */
    public static File folder() {
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        ShadowEnvironment.setExternalStorageDirectory(downloads.getParentFile().toPath());
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        File folder = new File(downloads, "icamera");
        folder.mkdirs();
        return folder;
    }

    /** Writes a w x h picture ("png" or "jpg"), padded with zeros to at least minBytes. */
    public static File picture(String name, int w, int h, int minBytes, long modifiedSeconds) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), name.endsWith(".png") ? "png" : "jpg", out);
        byte[] bytes = Arrays.copyOf(out.toByteArray(), Math.max(out.size(), minBytes));
        return write(name, bytes, modifiedSeconds);
    }

    /** Writes a file with the given bytes and modification time (seconds since the epoch). */
    public static File write(String name, byte[] bytes, long modifiedSeconds) throws IOException {
        File file = new File(folder(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        file.setLastModified(modifiedSeconds * 1000);
        return file;
    }
}
