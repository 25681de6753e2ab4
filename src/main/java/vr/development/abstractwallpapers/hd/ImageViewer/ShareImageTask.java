package vr.development.abstractwallpapers.hd.ImageViewer;

import android.graphics.Bitmap;

import app.consent.*;

// Fetches the image to share, then hands it to TaskRunner kind 12
public final class ShareImageTask implements Runnable {

    public final String url;
    public final MultiCallback callback;

    public ShareImageTask(Object viewer, String url, MultiCallback callback, int kind) {
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The bitmap goes on as is, even when null.
        Bitmap bitmap = x3.a_2.fetch(url, 0, 0);
        new TaskRunner(12, callback, bitmap).run();
    }
}
