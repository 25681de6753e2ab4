/*
 * Checks that app startup deletes a leftover share image from the external cache, that an image
 * fetched afterwards is decoded as RGB_565, that a MultiDex log line appears, and that the
 * background work succeeds with the AutoOnWifi preference both on and off.
 */
package vr.development.abstractwallpapers.hd;

import static org.junit.Assert.*;

import android.graphics.Bitmap;

import androidx.work.WorkerParameters;

import java.io.File;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

public class StartupTest extends AppTest {

    @Test
    public void startCleansTheCacheDecodesRgb565AndWorkSucceeds() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        File stale = new File(app.getExternalCacheDir(), "wallpaper_share_1.png");
        assertTrue(stale.createNewFile());
        app.onCreate();
        waitFor(() -> !stale.exists());
        assertEquals(Bitmap.Config.RGB_565, x3.a_2.fetch(server.apiUrl().replace("api/", "images/1_640.jpg"), 9, 9).getConfig());
        assertTrue(ShadowLog.getLogsForTag("MultiDex").stream().anyMatch(log -> log.msg.startsWith("VM has multidex support")));
        for (boolean auto : new boolean[]{true, false}) {
            prefs("sharedpref").edit().putBoolean("AutoOnWifi", auto).commit();
            assertTrue(new MyWork(RuntimeEnvironment.getApplication(), new WorkerParameters()).doWork().success);
        }
    }
}
