/*
 * Orders files by last-modified time, oldest first, through one shared stateless instance.
 */
package app.handlers;

import java.io.File;
import java.util.Comparator;

public final class FileModifiedComparator implements Comparator<File> {
    public static final FileModifiedComparator INSTANCE = new FileModifiedComparator();

    @Override
    public final int compare(File left, File right) {
        // Comparing as Long avoids the overflow that subtracting the times and casting to int
        // could cause. Equal times compare as 0.
        return Long.valueOf(left.lastModified()).compareTo(right.lastModified());
    }
}
