/*
 * Scrolls a ScrollView so that the target's bottom edge lines up with the bottom of the visible
 * area, either smoothly or at once.
 */
package tasks;

import android.view.View;
import android.widget.ScrollView;

public final class ScrollIntoViewTask implements Runnable {

    public final ScrollView scrollView;
    public final View target;
    public final boolean smooth;

    public ScrollIntoViewTask(ScrollView scrollView, View target, int kind, boolean smooth) {
        this.scrollView = scrollView;
        this.target = target;
        this.smooth = smooth;
    }

    @Override
    public void run() {
        // For example, a bottom of 900 and a height of 600 give y 300. A negative y is clamped by
        // ScrollView, so the view stays at the top.
        int y = target.getBottom() - scrollView.getHeight();
        if (smooth) {
            scrollView.smoothScrollTo(0, y);
        } else {
            scrollView.scrollTo(0, y);
        }
    }
}
