/*
 * Base class for the app's Robolectric tests. Each test gets its own local PixabayServer, and the
 * apiUrl preference points page requests at it. Helpers poll the main looper until a condition
 * holds, search view trees and start the main screen.
 */
package vr.development.abstractwallpapers.hd;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.*;

import core.PagerAdapter;

import java.util.function.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import pixabay.PixabayServer;

@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    public PixabayServer server;

    @Before
    public void startServer() throws Exception {
        server = new PixabayServer();
        // commit writes synchronously, so an activity built right after sees the URL.
        prefs("sharedpref").edit().putString("apiUrl", server.apiUrl()).commit();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    public static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 400 rounds of 25 ms, about 10 s. Idling the main looper each round runs the work
        // that background threads posted with runOnUiThread.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test on timeout.
        assertTrue(done.getAsBoolean());
    }

    public static View find(View view, Predicate<View> test) {
        // Searches depth-first, parent before children. The loop runs only while the current view
        // fails the test, and the first matching descendant in child order wins.
        for (int i = 0; !test.test(view) && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), test);
            if (found != null) {
                return found;
            }
        }
        return test.test(view) ? view : null;
    }

    public static MainActivity startMain(int count) throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> pages(main)[0].items.size() == count && pages(main)[1].items.size() == count);
        return main;
    }

    public static PagerAdapter.Page[] pages(MainActivity main) {
        return ((PagerAdapter) main.viewPager.getAdapter()).pages;
    }
}
