/*
 * Orders Theme objects by thumbName in String natural order, which is case-sensitive.
 */
package app.wallpaper.browse;

import e.d.a.a.ui.Theme;

import java.util.Comparator;

public class ThumbNameComparator implements Comparator {

    public ThumbNameComparator(IphoneFragment fragment) {
    }

    @Override
    public int compare( Object obj, Object obj2) {
        return ((Theme) obj).thumbName.compareTo(((Theme) obj2).thumbName);
    }
}
