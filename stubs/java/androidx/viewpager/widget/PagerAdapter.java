// Stand-in for AndroidX PagerAdapter: the framework's own internal PagerAdapter
package androidx.viewpager.widget;

public abstract class PagerAdapter extends com.android.internal.widget.PagerAdapter {
}
