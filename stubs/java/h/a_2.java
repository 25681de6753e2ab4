// Stand-in for the drawer toggle's toolbar delegate
package h;

import android.widget.Toolbar;

public class a_2 {
    final Toolbar toolbar;
    public a_2(Toolbar t) { toolbar = t; }
    public boolean i() { return toolbar.getVisibility() == Toolbar.VISIBLE; }
    public void q(android.graphics.drawable.Drawable icon, int descriptionRes) {
        toolbar.setNavigationIcon(icon);
        toolbar.setNavigationContentDescription(descriptionRes);
    }
}
