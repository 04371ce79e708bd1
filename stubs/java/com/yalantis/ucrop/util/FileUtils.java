package com.yalantis.ucrop.util;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for uCrop's FileUtils (the library is not served): only the member the app calls.
 */
public class FileUtils {

    /** Copies the file at pathFrom to pathTo, replacing what is there. */
    public static void copyFile(String pathFrom, String pathTo) throws IOException {
        try (InputStream in = new FileInputStream(pathFrom); OutputStream out = new FileOutputStream(pathTo)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        }
    }
}
