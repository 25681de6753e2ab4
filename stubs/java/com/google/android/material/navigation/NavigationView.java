// Stand-in for Material NavigationView: list of the app:menu items
package com.google.android.material.navigation;

import android.content.Context;
import android.view.*;
import android.widget.*;

public class NavigationView extends LinearLayout {
    public interface OnNavigationItemSelectedListener { boolean onNavigationItemSelected(MenuItem item); }
    OnNavigationItemSelectedListener listener = item -> false;
    public NavigationView(Context c, android.util.AttributeSet a) {
        super(c, a);
        setOrientation(VERTICAL);
        Menu menu = new PopupMenu(c, this).getMenu();
        int id = a.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "menu", 0);
        if (id != 0) new MenuInflater(c).inflate(id, menu);
        // Each menu item becomes a plain text row with no icon, checked state or header, unlike
        // Material's NavigationView.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            TextView t = new TextView(c);
            t.setText(item.getTitle());
            t.setPadding(48, 24, 48, 24);
            t.setOnClickListener(v -> listener.onNavigationItemSelected(item));
            addView(t);
        }
    }
    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener l) { listener = l; }
}
