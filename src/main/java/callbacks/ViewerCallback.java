/*
 * On each page swipe, finds the ImageItem for the URL at the new position, searching the
 * favourites list when kind is 22 or else the items of the main screen's current page. It then
 * hands that item, its favourite icon and the position to the ImageViewerDialog and refreshes it.
 */
package callbacks;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import core.*;

import java.util.List;

import vr.development.abstractwallpapers.hd.*;
import vr.development.abstractwallpapers.hd.ImageViewer.ImageViewerDialog;

// kind 22: favourites, 23: main screen
public final class ViewerCallback implements ViewPager.OnPageChangeListener {

    public final Activity activity;
    public final List<String> urls;
    public final ImageViewerDialog viewer;
    public final FavoritesStore store;
    public final int kind;

    public ViewerCallback(Activity activity, List<String> urls, ImageViewerDialog viewer, FavoritesStore store, int kind) {
        this.activity = activity;
        this.urls = urls;
        this.viewer = viewer;
        this.store = store;
        this.kind = kind;
    }

    @Override
    public void onPageSelected(int position) {
        String url = urls.get(position);
        // Any kind other than 22 needs activity to be a MainActivity, or this cast throws.
        ViewPager pages = kind == 22 ? null : ((MainActivity) activity).viewPager;
        List items = kind == 22 ? ((HelperActivity) activity).items : ((PagerAdapter) pages.getAdapter()).pages[pages.getCurrentItem()].items;
        ImageItem wallpaper = new ImageItem(url, "Unknown", "", 0);
        // There is no break, so with duplicate URLs the last matching item wins; with no match,
        // the placeholder above stays.
        for (Object item : items) {
            if (item instanceof ImageItem && ((ImageItem) item).url.equals(url)) {
                wallpaper = (ImageItem) item;
            }
        }
        viewer.setUrls(wallpaper);
        viewer.setFavIcon(store.isFavorite(url) ? R.drawable.ic_favorited : R.drawable.ic_favorite);
        viewer.setCurrentScrollPosition(position);
        viewer.refresh();
    }
}
