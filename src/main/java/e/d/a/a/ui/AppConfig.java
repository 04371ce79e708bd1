/*
 * Shared static strings; ThemeGridAdapter puts baseUrl in front of its thumbnail paths.
 */
package e.d.a.a.ui;

public class AppConfig {
    public static String baseUrl = "";
    public static String imagePath = "";
}
