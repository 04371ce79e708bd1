package app.handlers;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.IphoneCam_ProCameraActivity;

import java.io.File;
import java.util.Comparator;

/**
 * Orders files oldest first by lastModified, and equal times compare as 0. It is stateless, so one
 * INSTANCE is shared.
 */
public final class FileModifiedComparator implements Comparator<File> {
    public static final FileModifiedComparator INSTANCE = new FileModifiedComparator();

    @Override
    public final int compare(File left, File right) {
        int stateCode = IphoneCam_ProCameraActivity.stateCode;
        return Long.valueOf(left.lastModified()).compareTo(right.lastModified());
    }
}
