// Stand-in for ActionBarDrawerToggle: nav button toggles the start drawer
package h;

import static android.view.Gravity.START;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import androidx.drawerlayout.widget.DrawerLayout;

public class b_2 implements DrawerLayout.DrawerListener {
    public final a_2 a;
    public final DrawerLayout b;
    public final Drawable c;
    public final int d, e;
    public boolean f;
    public b_2(Activity activity, DrawerLayout drawer, androidx.appcompat.widget.Toolbar toolbar) {
        a = new a_2(toolbar);
        b = drawer;
        // A fixed framework icon whose level is set, not the animated arrow drawable that
        // AppCompat's toggle uses.
        c = activity.getDrawable(android.R.drawable.ic_menu_sort_by_size);
        d = activity.getResources().getIdentifier("drawer_open", "string", activity.getPackageName());
        e = activity.getResources().getIdentifier("drawer_close", "string", activity.getPackageName());
        toolbar.setNavigationOnClickListener(v -> {
            View s = drawer.e(START);
            if (s != null && DrawerLayout.m(s)) drawer.closeDrawer(START);
            else drawer.openDrawer(START);
        });
    }
    public void d(float position) { c.setLevel(Math.round(position * 10000)); }
    public void onDrawerOpened(View drawer) {
        d(1);
        a.q(c, e);
    }
    public void onDrawerClosed(View drawer) {
        d(0);
        a.q(c, d);
    }
}
