/*
 * Drives HelperActivity in its favourites and settings modes, chosen by the toWhere extra. The
 * favourites test covers order, banner placement and failure, notices, scroll saving and cancel.
 * The settings test covers each card's intent or dialog, preference changes, the restart result
 * and the theme.
 */
package vr.development.abstractwallpapers.hd;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.internal.consent_sdk.c_2;

import core.*;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

public class HelperScreensTest extends AppTest {

    public static ActivityController<HelperActivity> helper(String toWhere) {
        return Robolectric.buildActivity(HelperActivity.class, new Intent(RuntimeEnvironment.getApplication(), HelperActivity.class)
                .putExtra("toWhere", toWhere).putExtra("coll_id", "scrollToBottom")).setup();
    }

    /**
     * Clicks a card and, for an item of 0 or more, picks that entry in the dialog it opened.
     * Returns the next started activity's intent, or null if there is none.
     */
    public static Intent click(HelperActivity helper, int card, int item) {
        helper.findViewById(card).performClick();
        if (item >= 0) {
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        }
        return shadowOf(helper).getNextStartedActivity();
    }

    @Test
    public void favouritesNewestFirstWithABannerThatFailsQuietlyAndNotices() {
        // With an empty store, the first item is a notice.
        assertEquals("No favorite photos", ((NoticeItem) helper("toFavorite").get().items.get(0)).title);
        for (int id = 1; id <= 7; id++) {
            new FavoritesStore(RuntimeEnvironment.getApplication()).add(new ImageItem("url" + id, "artist" + id, "", 0));
        }
        ActivityController<HelperActivity> controller = helper("toFavorite");
        HelperActivity helper = controller.get();
        // Seven images plus one banner. With spanCount 2 the interval is 7, so the banner sits at
        // index 6.
        assertEquals(8, helper.items.size());
        assertEquals("artist7", ((ImageItem) helper.items.get(0)).userName);
        // Four seconds of looper time let the banner's load run; it fails, and the banner is
        // hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.GONE, ((View) helper.items.get(6)).getVisibility());
        controller.pause();
        // Pausing saves the favourites scroll position.
        assertTrue(prefs("WALLPAPER_RESTART_PREF").contains("fav_scroll_pos"));
        helper.findViewById(R.id.imgBack).performClick();
        assertEquals(HelperActivity.RESULT_CANCELED, shadowOf(helper).getResultCode());
        // With no active network, the favourites screen also opens on a notice.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertEquals("No internet connection", ((NoticeItem) helper("toFavorite").get().items.get(0)).title);
    }

    @Test
    public void settingsCardsDoTheirJobsAndAskForARestart() {
        // This screen reads 3 when it is created and keeps its ad-settings card visible after the
        // switch to 2. The next settings screen, created after the switch, shows the card as GONE.
        c_2.c(null).h.c().privacyOptionsStatus = 3;
        HelperActivity helper = helper("ToSettings").get();
        c_2.c(null).h.c().privacyOptionsStatus = 2;
        assertEquals(View.VISIBLE, helper.findViewById(R.id.id_card_ad_settings).getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        // coll_id scrollToBottom leaves the settings view scrolled down once the looper idles.
        assertTrue(helper.findViewById(R.id.id_settingView).getScrollY() > 0);
        assertEquals("4.4.1", ((TextView) helper.findViewById(R.id.id_version_hint)).getText().toString());
        // Recommend starts a chooser that wraps a plain-text share.
        assertTrue(click(helper, R.id.id_card_recommend, -1).getParcelableExtra(Intent.EXTRA_INTENT).toString().contains("text/plain"));
        assertEquals("market://details?id=vr.development.abstractwallpapers.hd", click(helper, R.id.id_card_rate, -1).getDataString());
        assertEquals("mailto:feedback@example.com", click(helper, R.id.id_card_feedback, -1).getDataString());
        assertEquals("https://example.com/privacy", click(helper, R.id.id_card_privacy, -1).getDataString());
        click(helper, R.id.ic_card_safe, 1);
        assertEquals("Show only images suitable for all ages.", ((TextView) helper.findViewById(R.id.id_safe_hint)).getText().toString());
        // Span choice 2 stores a spanCount of 4.
        click(helper, R.id.ic_card_span, 2);
        assertEquals(4, prefs("sharedpref").getInt("spanCount", 2));
        helper.onBackPressed();
        // After a setting has changed, back returns the result true, which asks the main screen to
        // restart.
        assertEquals("true", shadowOf(helper).getResultIntent().getStringExtra("result"));
        // Mode choice 1 makes the next launch use the dark theme.
        click(helper("ToSettings").get(), R.id.ic_card_mode, 1);
        helper = helper("ToSettings").get();
        assertEquals(android.R.style.Theme_Material_NoActionBar, helper.getThemeResId());
        assertEquals(View.GONE, helper.findViewById(R.id.id_card_ad_settings).getVisibility());
        helper.onBackPressed();
        // A screen where nothing changed returns RESULT_CANCELED on back.
        assertEquals(HelperActivity.RESULT_CANCELED, shadowOf(helper).getResultCode());
    }
}
