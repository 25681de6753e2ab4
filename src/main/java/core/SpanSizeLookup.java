/*
 * Makes each ImageItem take one grid cell and any other list entry take the full row width. It
 * reads the list from the favourites activity when kind is 0, or from a main page otherwise.
 */
package core;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.List;

import vr.development.abstractwallpapers.hd.HelperActivity;

// kind 0: favourites (HelperActivity), 1: a main page
public final class SpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final int spanCount, kind;
    public final Object host;

    public SpanSizeLookup(int spanCount, int kind, Object host) {
        this.spanCount = spanCount;
        this.kind = kind;
        this.host = host;
    }

    @Override
    public int getSpanSize(int position) {
        List items = kind == 0 ? ((HelperActivity) host).items : ((PagerAdapter.Page) host).items;
        return items.get(position) instanceof ImageItem ? 1 : spanCount;
    }
}
