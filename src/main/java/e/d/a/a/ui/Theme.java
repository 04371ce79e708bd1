/*
 * Describes one wallpaper item. Gson fills the name fields from the JSON keys thumb and wallpaper,
 * and a non-empty fullUrl replaces the built thumbnail URL in ThemeGridAdapter.
 */
package e.d.a.a.ui;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Theme implements Serializable {
    public String fullUrl = "";
    @SerializedName("thumb")
    public String thumbName;
    @SerializedName("wallpaper")
    public String wallpaperName;

    public Theme(String thumbName, String wallpaperName) {
        this.thumbName = thumbName;
        this.wallpaperName = wallpaperName;
    }
}
