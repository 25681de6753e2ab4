/*
 * Runs on the main thread after viewer work finishes. Kind 1 clears every key applyWallpaper
 * saved, and any other kind shows a short toast.
 */
package vr.development.abstractwallpapers.hd.ImageViewer;

import android.content.Context;
import android.widget.Toast;

// kind 1: the wallpaper is set, forget the restore keys; 2, 3, 4: sharing dropped, image failed, saving failed
public final class ViewerTask implements Runnable {

    public static final String[] MESSAGES = {"Sharing cancelled.", "Failed to load image.", "Failed to save image."};
    public final ImageViewerDialog viewer;
    public final int kind;

    public ViewerTask(ImageViewerDialog viewer, int kind) {
        this.viewer = viewer;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            viewer.hostContext.getSharedPreferences("WALLPAPER_RESTART_PREF", Context.MODE_PRIVATE).edit()
                    .remove("saved_img_url").remove("saved_img_list").remove("saved_user_name").remove("saved_pix_link")
                    .remove("from_favorites").remove("forced_scroll_pos").apply();
        } else {
            // Kinds 2 to 4 map to MESSAGES[0] to MESSAGES[2], so 3 gives the load-failure text.
            // Only 2 to 4 are in range here.
            Toast.makeText(viewer.hostContext, MESSAGES[kind - 2], Toast.LENGTH_SHORT).show();
        }
    }
}
