/*
 * Wraps a private SharedPreferences file and reads the gallery name and the grid column count from
 * it. No code here writes those keys, so the defaults apply until some other code stores values.
 */
package e.d.a.a.ui;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {
    public SharedPreferences prefs;

    public PrefsStore(Context context) {
        // Defaults are gallery name IphoneWallpaper and three grid columns.
        this.prefs = context.getSharedPreferences("IphoneWallpaper", Context.MODE_PRIVATE);
    }

    public String getGalleryName() {
        return this.prefs.getString("gallery_name", "IphoneWallpaper");
    }

    public int getColumnCount() {
        return this.prefs.getInt("no_of_columns", 3);
    }
}
