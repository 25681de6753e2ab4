/*
 * Process-wide startup. attachBaseContext runs first and performs the multidex install unless
 * a_2.b is set; onCreate then builds an m4 config with RGB_565 bitmaps, hands it to x3.a_2.f and
 * starts StartupTask on a new thread.
 */
package vr.development.abstractwallpapers.hd;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.util.Log;

import java.io.File;

import l1.a_2;

import m4.e_2;
import m4.g_2;
import m4.h_2;

import tasks.StartupTask;

public class MyApplication extends Application{
    public static final int ZERO_VALUE = 0;
    @Override
    public final void onCreate() {
        super.onCreate();

        g_2 configBuilder = new g_2(MyApplication.this);
        configBuilder.c = e_2.ALWAYS;
        // RGB_565 uses 2 bytes per pixel and no alpha, so a 1080×1920 bitmap takes about 4 MB
        // instead of the 8 MB needed by ARGB_8888.
        configBuilder.a = Bitmap.Config.RGB_565;
        h_2 config = new h_2(configBuilder);

        // A failure here is only printed, and startup continues.
        try {
            x3.a_2.f(MyApplication.this,
                    config);
        } catch (Exception exception) {
            exception.printStackTrace(); // Print the exception
        }

        // Runs on its own thread, so onCreate returns without waiting for it.
        new Thread(new StartupTask(1,MyApplication.this)).start();
    }


    // Installs the secondary dex files (MultiDex)
    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        Log.i("MultiDex", "Installing application");
        // Returns early when a_2.b is set or no ApplicationInfo is available. Any other failure is
        // rethrown and stops startup.
        if (a_2.b) {
            Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.");
            return;
        }
        try {
            ApplicationInfo applicationInfo;
            try {
                applicationInfo = getApplicationInfo();
            } catch (RuntimeException e) {
                Log.w("MultiDex",
                        "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                        e);
                applicationInfo = null;
            }
            if (applicationInfo == null) {
                Log.i("MultiDex",
                        "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.");
                return;
            }
            a_2.b(this, new File(applicationInfo.sourceDir), new File(applicationInfo.dataDir));
        } catch (Exception e) {
            Log.e("MultiDex", "MultiDex installation failure", e);
            throw new RuntimeException("MultiDex installation failed (" + e.getMessage() + ").");
        }
        Log.i("MultiDex", "install done");
    }

}
