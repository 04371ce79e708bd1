/*
 * Comparator that orders Theme objects by thumbName using String.compareTo, which compares UTF-16
 * code units, so "B" sorts before "a". Objects that are not Theme fail the cast with
 * ClassCastException.
 */
package app.handlers;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.AWallPaperActivity;

import e.d.a.a.ui.Theme;

import java.util.Comparator;

public class ItemComparator implements Comparator {

    public ItemComparator(AWallPaperActivity activity) {
    }

    @Override
    public int compare(Object first, Object second) {
        Theme firstTheme = (Theme) first;
        Theme secondTheme = (Theme) second;
        return firstTheme.thumbName.compareTo(secondTheme.thumbName);
    }
}
