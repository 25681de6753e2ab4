/*
 * Clears the static ImageViewerDialog.current when the viewer dialog is dismissed, so the closed
 * overlay is no longer reachable through it. ImageViewerLauncher.show sets it again on the next
 * open.
 */
package tasks;

import android.content.DialogInterface;

import vr.development.abstractwallpapers.hd.MainActivity;
import vr.development.abstractwallpapers.hd.ImageViewer.ImageViewerDialog;

public final class MainViewerDismissListener implements DialogInterface.OnDismissListener {

    public final MainActivity main;

    public MainViewerDismissListener(MainActivity main) {
        this.main = main;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        ImageViewerDialog.current = null;
    }
}
