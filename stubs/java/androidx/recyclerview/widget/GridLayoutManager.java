// Stand-in for AndroidX GridLayoutManager
package androidx.recyclerview.widget;

public class GridLayoutManager extends RecyclerView.LayoutManager {
    public abstract static class SpanSizeLookup {
        public abstract int getSpanSize(int position);
    }
    final int spanCount;
    public SpanSizeLookup K = new SpanSizeLookup() {
        public int getSpanSize(int position) { return 1; }
    };
    public GridLayoutManager(int spanCount) { this.spanCount = spanCount; }
    public int N0() {
        for (int i = 0; i < view.items.size(); i++) {
            if (((android.view.View) view.items.get(i).getParent()).getBottom() > view.getScrollY()) return i;
        }
        return -1;
    }
}
