package androidx.emoji2.text;

import android.graphics.Bitmap;

import app.consent.*;

// kind 5: fetches the image to share, then hands it on (TaskRunner 12)
public final class l_2 implements Runnable {

    public final String url;
    public final MultiCallback callback;

    public l_2(Object viewer, String url, MultiCallback callback, int kind) {
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void run() {
        Bitmap bitmap = x3.a_2.fetch(url, 0, 0);
        new TaskRunner(12, callback, bitmap).run();
    }
}
