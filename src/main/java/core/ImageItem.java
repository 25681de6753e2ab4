/*
 * Immutable wallpaper record. Items are matched by url, and userName and pixabayUrl are saved for
 * a viewer restart.
 */
package core;

public final class ImageItem {

    public final String url, userName, pixabayUrl;
    public final int proId;

    public ImageItem(String url, String userName, String pixabayUrl, int proId) {
        this.url = url;
        this.userName = userName;
        this.pixabayUrl = pixabayUrl;
        this.proId = proId;
    }
}
