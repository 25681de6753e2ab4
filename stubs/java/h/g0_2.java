// Stand-in for AppCompat ToolbarActionBar
package h;

import android.widget.Toolbar;

public class g0_2 extends z4.a_2 {
    public final Toolbar.OnMenuItemClickListener d;
    final CharSequence title;
    final Toolbar toolbar;
    public g0_2(androidx.appcompat.widget.Toolbar t, CharSequence title, WindowCallback callback) {
        toolbar = t;
        this.title = title;
        d = item -> callback.activity.onOptionsItemSelected(item);
        t.setOnMenuItemClickListener(d);
    }
    public void C() { toolbar.setOnMenuItemClickListener(null); }
}
