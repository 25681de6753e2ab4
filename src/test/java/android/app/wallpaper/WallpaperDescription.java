// Robolectric 4.18.1's ShadowWallpaperManager names this Android 16 class, which SDK 35's framework jar lacks.
package android.app.wallpaper;

/**
 * Empty: the shadow only needs the class to load.
 */
public final class WallpaperDescription {
}
