/*
 * When the viewer closes, drops from the favourites list every image whose URL is no longer a
 * favourite, so an unfavourite made inside the viewer shows once it is dismissed. It then redraws
 * the list; non-image entries stay.
 */
package listeners;

import android.content.DialogInterface;

import core.*;

import vr.development.abstractwallpapers.hd.HelperActivity;

public final class ViewerDismissListener implements DialogInterface.OnDismissListener {

    public final HelperActivity helper;

    public ViewerDismissListener(int kind, HelperActivity helper) {
        this.helper = helper;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        FavoritesStore store = new FavoritesStore(helper);
        helper.items.removeIf(item -> item instanceof ImageItem && !store.isFavorite(((ImageItem) item).url));
        helper.recyclerView.getAdapter().notifyDataSetChanged();
    }
}
