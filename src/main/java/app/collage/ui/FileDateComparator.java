/*
 * Orders ImageModel objects newest first, by the modification time of the file at each one's
 * folder path.
 */
package app.collage.ui;

import com.camera.hdcamera.cameraforiphone14.collageutils.activities.PhotoSelectActivity.SelectComparatorHolder;
import com.camera.hdcamera.cameraforiphone14.collageutils.model.ImageModel;

import java.io.File;
import java.util.Comparator;

// Sorts ImageModel entries by the last modified date of their folder path (newest first).
public class FileDateComparator implements Comparator {
    public FileDateComparator(SelectComparatorHolder selectComparatorHolder) {
    }
    @Override
    public int compare(Object obj, Object obj2) {
        ImageModel imageModel = (ImageModel) obj;
        ImageModel imageModel2 = (ImageModel) obj2;
        File file = new File(imageModel.getPathFolder());
        File file2 = new File(imageModel2.getPathFolder());
        // The larger timestamp sorts first: 200 vs 100 gives -1, 100 vs 200 gives 1, equal gives
        // 0. File.lastModified returns 0 for a missing path, so such entries fall to the end.
        if (file.lastModified() > file2.lastModified()) {
            return -1;
        }
        return file.lastModified() < file2.lastModified() ? 1 : 0;
    }
}
