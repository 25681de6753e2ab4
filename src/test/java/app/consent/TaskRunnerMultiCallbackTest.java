/*
 * Robolectric tests for MultiCallback and TaskRunner kinds: inset dispatch, database open helpers,
 * a single-use optional provider and a deferred set. Each test records events in log, which JUnit
 * creates afresh for every test.
 */
package app.consent;

import static org.junit.Assert.*;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Insets;
import com.google.android.gms.internal.ads.nr0;
import graphics.InsetValues;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import providers.Provider;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnerMultiCallbackTest {
    private final List<Object> log = new ArrayList<>();

    @Test
    public void insetsTellCallbacksLastFirstOnlyOnChange() {
        var d = new windowinsets.InsetsDispatcher();
        // Callbacks are registered in the order a, then b.
        for (String n : List.of("a", "b")) d.callbacks.add(new windowinsets.InsetsCallback() {
            public void onInsetsChanged() { log.add(n + insets); }
        });
        // A top inset of 5 under one type and a left inset of 3 under another combine into
        // InsetValues(3, 5, 0, 0).
        var s = new viewcompat.InsetsSnapshot(new android.view.WindowInsets.Builder()
                .setInsets(1, Insets.of(0, 5, 0, 0)).setInsets(64, Insets.of(3, 0, 0, 0)).build());
        var m = new MultiCallback(0, d);
        m.onApplyWindowInsets(null, s);
        // The identical second call must notify nobody, so log holds a single pair, with b before
        // a.
        m.onApplyWindowInsets(null, s);
        var combined = new InsetValues(3, 5, 0, 0);
        assertEquals(List.of("b" + combined, "a" + combined), log);
        assertEquals(combined, d.insets);
    }

    @Test
    public void openHelperNeedsNameAndUsesNoBackupDir() {
        Context c = RuntimeEnvironment.getApplication();
        var cb = new database.OpenHelperCallback(1) {
            public void onCreate(SQLiteDatabase db) { log.add("created"); }
            public void onUpgrade(SQLiteDatabase db, int from, int to) { throw new AssertionError(); }
        };
        var m = new MultiCallback(0, c);
        // A helper given an empty name is refused.
        assertThrows(IllegalArgumentException.class, () -> m.createOpenHelper(new nr0("", cb)));
        var db = m.createOpenHelper(new nr0("x.db", cb)).getWritableDatabase();
        // The database file lands in the no-backup directory, and onCreate ran once.
        assertEquals(c.getNoBackupFilesDir(), new java.io.File(db.getPath()).getParentFile());
        assertEquals(List.of("created"), log);
    }

    @Test
    public void optionalProviderRefusesSecondProvide() {
        var o = new components.OptionalProvider();
        o.handler = log::add;
        Provider one = () -> 1;
        // Kind 4 provides one to the OptionalProvider, which passes the provider to its handler; a
        // second provide throws.
        new TaskRunner(4, o, one).run();
        assertEquals(1, o.get());
        assertEquals(List.of(one), log);
        assertThrows(IllegalStateException.class, () -> new TaskRunner(4, o, one).run());
    }

    @Test
    public void lazySetQueuesBeforeMaterialiseAndAddsAfter() {
        var s = new components.LazySet();
        new TaskRunner(5, s, (Provider) () -> "a").run();
        // Before materialize, the value is held back and actualSet stays null.
        assertNull(s.actualSet);
        s.materialize();
        // After materialize, new values go straight in beside the queued ones.
        new TaskRunner(5, s, (Provider) () -> "b").run();
        assertEquals(Set.of("a", "b"), s.actualSet);
    }
}
