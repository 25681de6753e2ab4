// Stand-in for AndroidX DrawerLayout: side-gravity children are drawers
package androidx.drawerlayout.widget;

import static android.view.Gravity.*;

import android.view.View;
import java.util.ArrayList;

public class DrawerLayout extends android.widget.FrameLayout {
    public interface DrawerListener {
        void onDrawerOpened(View drawer);
        void onDrawerClosed(View drawer);
    }
    ArrayList<DrawerListener> listeners = new ArrayList<>();
    public DrawerLayout(android.content.Context c, android.util.AttributeSet a) { super(c, a); }
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        closeDrawer(LEFT);
        closeDrawer(RIGHT);
    }
    public void a(DrawerListener l) { listeners.add(l); }
    int side(int g) { return getAbsoluteGravity(g, getLayoutDirection()) & HORIZONTAL_GRAVITY_MASK; }
    public View e(int gravity) {
        for (int i = 0; i < getChildCount(); i++) {
            int g = ((LayoutParams) getChildAt(i).getLayoutParams()).gravity;
            if (g != -1 && side(g) == side(gravity)) return getChildAt(i);
        }
        return null;
    }
    public static boolean m(View drawer) { return drawer.getVisibility() == VISIBLE; }
    public void openDrawer(int gravity) { set(e(gravity), true); }
    public void closeDrawer(int gravity) { set(e(gravity), false); }
    /**
     * Drawers only switch between VISIBLE and GONE with no slide animation, unlike AndroidX
     * DrawerLayout, which slides them in and out.
     */
    void set(View d, boolean open) {
        if (d == null || m(d) == open) return;
        d.setVisibility(open ? VISIBLE : GONE);
        for (DrawerListener l : listeners) {
            if (open) l.onDrawerOpened(d);
            else l.onDrawerClosed(d);
        }
    }
}
