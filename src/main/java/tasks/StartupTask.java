package tasks;

import android.content.Context;

import java.io.File;

// kind 1: removes the wallpaper_share_*.png files that earlier shares left in the external cache
public final class StartupTask implements Runnable {

    public final Context context;

    public StartupTask(int kind, Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        File[] files = context.getExternalCacheDir() == null ? new File[0] : context.getExternalCacheDir().listFiles();
        for (File file : files) {
            if (file.getName().matches("wallpaper_share_.*\\.png")) {
                file.delete();
            }
        }
    }
}
