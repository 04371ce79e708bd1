package android.app.wallpaper;

/**
 * Robolectric 4.18.1's ShadowWallpaperManager has fields of this API 36 type, which SDK 35 lacks,
 * so WallpaperManager can't load in tests without it. Nothing uses it on SDK 35.
 */
public final class WallpaperDescription {
}
