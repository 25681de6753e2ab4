/*
 * Handles the set-as dialog's choice: which is 0, 1 or 2 and indexes TARGETS, so 1 gives the lock
 * screen only.
 */
package vr.development.abstractwallpapers.hd.ImageViewer;

import android.app.*;
import android.content.DialogInterface;

import app.consent.TaskRunner;

// The Home / Lock / Both choice: shows the progress, then sets the wallpaper (TaskRunner 16)
public final class ViewerCallback implements DialogInterface.OnClickListener {

    public static final int[] TARGETS = {WallpaperManager.FLAG_SYSTEM, WallpaperManager.FLAG_LOCK,
            WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK};
    public final ImageViewerDialog viewer;

    public ViewerCallback(ImageViewerDialog viewer) {
        this.viewer = viewer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        viewer.selectedTarget = TARGETS[which];
        // The progress dialog is shown before the work is posted. Posting lets this click handler
        // return before TaskRunner 16 runs.
        ProgressDialog progress = ProgressDialog.show(viewer.hostContext, null, "Setting wallpaper...");
        viewer.mainHandler.post(new TaskRunner(16, this, progress));
    }
}
