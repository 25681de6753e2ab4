// Stand-in for AndroidX RecyclerView: a ScrollView grid of rows, no recycling
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.*;
import android.widget.*;
import java.util.ArrayList;

public class RecyclerView extends ScrollView {
    public abstract static class ViewHolder {
        public final View itemView;
        public ViewHolder(View v) { itemView = v; }
    }
    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView view;
        public abstract int getItemCount();
        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);
        public abstract void onBindViewHolder(VH holder, int position);
        public int getItemViewType(int position) { return 0; }
        public final void notifyDataSetChanged() { view.rebuild(); }
    }
    public abstract static class LayoutManager {
        RecyclerView view;
    }
    final ArrayList<View> items = new ArrayList<>();
    final LinearLayout rows;
    LayoutManager layout;
    Adapter adapter;
    boolean hasFixedSize;
    public RecyclerView(Context c) { this(c, null); }
    public RecyclerView(Context c, android.util.AttributeSet a) {
        super(c, a);
        addView(rows = new LinearLayout(c));
        rows.setOrientation(LinearLayout.VERTICAL);
    }
    public void setLayoutManager(LayoutManager l) { (layout = l).view = this; }
    public LayoutManager getLayoutManager() { return layout; }
    public void setAdapter(Adapter a) {
        (adapter = a).view = this;
        rebuild();
    }
    public Adapter getAdapter() { return adapter; }
    public void setHasFixedSize(boolean fixed) { hasFixedSize = fixed; }
    public void scrollToPosition(int position) {
        post(() -> scrollTo(0, ((View) items.get(position).getParent()).getTop()));
    }
    /**
     * Inflates and binds a view for every item at once, with no recycling, and assumes a
     * GridLayoutManager. AndroidX RecyclerView, by contrast, binds only visible items and accepts
     * any LayoutManager.
     */
    void rebuild() {
        rows.removeAllViews();
        items.clear();
        GridLayoutManager grid = (GridLayoutManager) layout;
        LinearLayout row = null;
        for (int p = 0, used = grid.spanCount; p < adapter.getItemCount(); p++) {
            ViewHolder h = adapter.onCreateViewHolder(this, adapter.getItemViewType(p));
            adapter.onBindViewHolder(h, p);
            int span = Math.min(grid.spanCount, grid.K.getSpanSize(p));
            if (used + span > grid.spanCount) {
                rows.addView(row = new LinearLayout(getContext()));
                row.setWeightSum(grid.spanCount);
                used = 0;
            }
            used += span;
            ViewGroup.LayoutParams o = h.itemView.getLayoutParams();
            row.addView(h.itemView, new LinearLayout.LayoutParams(0, o == null ? -2 : o.height, span));
            items.add(h.itemView);
        }
    }
}
