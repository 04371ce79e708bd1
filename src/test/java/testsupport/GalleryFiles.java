package testsupport;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

import javax.imageio.ImageIO;

/** Files in the camera's `icamera` folder (under Downloads, as on API 30 and later). */
public final class GalleryFiles {
    private GalleryFiles() {
    }

    /** The folder, with Downloads in external storage as on a device (see WallpaperServerRule.downloads). */
    public static File folder() {
        try {
            File folder = new File(WallpaperServerRule.downloads(), "icamera");
            folder.mkdirs();
            return folder;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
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
