/*
 * Immutable notice data: an image resource id, a gravity value, a title and a message, fixed at
 * construction.
 */
package core;

public final class NoticeItem {

    public final int imageRes, gravity;
    public final String title, message;

    public NoticeItem(int imageRes, int gravity, String title, String message) {
        this.imageRes = imageRes;
        this.gravity = gravity;
        this.title = title;
        this.message = message;
    }
}
