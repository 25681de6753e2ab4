/*
 * Tests the main screen end to end against the local server. It covers page contents and the
 * safe-search count, the drawer route to settings and the restart that follows, and the two-press
 * back exit. It also covers consent leading to one ads initialisation, and the viewer's swipe,
 * favourite, lock-screen wallpaper, restore-after-restart and share paths.
 */
package vr.development.abstractwallpapers.hd;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import app.consent.MultiCallback;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.consent_sdk.c_2;

import core.*;

import java.io.DataInputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.*;

import vr.development.abstractwallpapers.hd.ImageViewer.ImageViewerDialog;

public class MainScreenTest extends AppTest {

    @Test
    public void pagesShowWallpapersAndDrawerOpensSettingsForARestart() throws Exception {
        // The local server gives each page 12 hits.
        MainActivity main = startMain(12);
        assertEquals("Abstract Wallpapers HD", main.titleView.getText().toString());
        // The toolbar's image button toggles the drawer.
        find(main.findViewById(R.id.myToolBar), v -> v instanceof ImageButton).performClick();
        assertTrue(DrawerLayout.m(main.drawerLayout.e(Gravity.START)));
        find(main.navigationView, v -> v instanceof TextView && ((TextView) v).getText().toString().equals("Settings")).performClick();
        assertFalse(DrawerLayout.m(main.drawerLayout.e(Gravity.START)));
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // Settings opens HelperActivity for a result, with request code 233 and toWhere set to
        // ToSettings.
        assertEquals(233, started.requestCode);
        assertEquals("ToSettings", started.intent.getStringExtra("toWhere"));
        // A result of true makes main start a fresh MainActivity and finish itself.
        shadowOf(main).receiveResult(started.intent, MainActivity.RESULT_OK, new Intent().putExtra("result", "true"));
        assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void safeSearchShowsFewer() throws Exception {
        prefs("sharedpref").edit().putInt("safeModeId", 1).commit();
        // safeModeId 1 sends safesearch=true, for which the server returns 9 hits instead of 12.
        startMain(9);
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        // After more than two seconds the first press is forgotten. The next press therefore does
        // not exit, but a third press right after it does.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void consentInitialisesAdsOnceAndLogsAFormError() throws Exception {
        // The counter is static, so it is reset before the run.
        MobileAds.initializations = 0;
        c_2.c(null).h.c().canRequestAds = false;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        c_2.c(null).h.c().canRequestAds = true;
        // A form error is logged under MyActivity as its code, a colon and its message.
        new MultiCallback(1, new MultiCallback(2, main)).onConsentFormDismissed(new forms.FormError(2, "no form"));
        new ActivityRunnable(main, 1).run();
        waitFor(() -> MobileAds.initializations > 0);
        // Exactly one initialisation happens after both the form dismissal and a fresh consent
        // request.
        assertEquals(1, MobileAds.initializations);
        assertTrue(ShadowLog.getLogsForTag("MyActivity").stream().anyMatch(log -> log.msg.equals("2: no form")));
    }

    public static ImageViewerDialog openViewer(MainActivity main) {
        find(pages(main)[0].getView(), v -> v instanceof ImageView).performClick();
        // Reads the dialog through its static current field.
        return ImageViewerDialog.current;
    }

    @Test
    public void viewerSwipesFavouritesSetsTheLockScreenAndShares() throws Exception {
        MainActivity main = startMain(12);
        ImageViewerDialog viewer = openViewer(main);
        View pager = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), v -> v instanceof ViewPager);
        waitFor(() -> find(pager, v -> v instanceof ImageView && ((ImageView) v).getDrawable() != null) != null);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // A drag from x 300 to x 50 swipes left and moves to the next image, which the local
            // data makes 9_1280.jpg.
            pager.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, action == 0 ? 300 : 50, 200, 0));
        }
        String url = viewer.wallpaper.url;
        assertTrue(url.endsWith("/9_1280.jpg"));
        viewer.findViewById(R.id.btn_favorite).performClick();
        assertTrue(new FavoritesStore(main).isFavorite(url));

        viewer.findViewById(R.id.btn_set_wallpaper).performClick();
        // Item 1 of the wallpaper dialog targets the lock screen.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        waitFor(() -> shadowOf(WallpaperManager.getInstance(main)).getBitmap(WallpaperManager.FLAG_LOCK) != null);
        assertEquals(url, prefs("WALLPAPER_RESTART_PREF").getString("saved_img_url", null));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // saved_img_url exists while the wallpaper is being set and is gone within three seconds.
        assertFalse(prefs("WALLPAPER_RESTART_PREF").contains("saved_img_url"));
        // With saved_img_url and a ###-joined saved_img_list stored, the next main screen reopens
        // the viewer on that URL at position 1 of the list.
        prefs("WALLPAPER_RESTART_PREF").edit().putString("saved_img_url", url).putString("saved_img_list", url.replace("9_", "3_") + "###" + url).commit();
        startMain(12);
        assertEquals(url, ImageViewerDialog.current.wallpaper.url);
        assertEquals(1, ImageViewerDialog.current.currentScrollPosition);

        openViewer(main).findViewById(R.id.btn_share).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        try (DataInputStream in = new DataInputStream(main.getContentResolver().openInputStream(share.getParcelableExtra(Intent.EXTRA_STREAM)))) {
            // The shared stream starts with the PNG file signature.
            assertEquals(0x89504E47, in.readInt());
        }
    }
}
