/*
 * Turns one shared list of mixed items into grid cells. ImageItem entries become fixed-height
 * images, NoticeItem entries become text notices, and anything else is treated as a ready-made
 * banner View. Bitmaps are fetched on a background thread and applied on the UI thread only if the
 * cell still shows the same URL. Tapping an image opens a full-screen viewer over the image-only
 * part of the list, set up for favourites or for the main screen depending on the host activity.
 */
package core;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import callbacks.ViewerCallback;

import java.util.*;

import listeners.ViewerDismissListener;

import tasks.MainViewerDismissListener;

import vr.development.abstractwallpapers.hd.*;
import vr.development.abstractwallpapers.hd.ImageViewer.*;

public final class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is the caller's own list, not a copy; callers add to it and then call
     * notifyDataSetChanged.
     */
    public final List items;
    public final Activity activity;

    public ImageAdapter(List items, Activity activity, RecyclerView recyclerView) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        // Type 2 covers every other object, which onBindViewHolder casts to View.
        return item instanceof ImageItem ? 0 : item instanceof NoticeItem ? 1 : 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = viewType == 0 ? new ImageView(activity) : viewType == 1 ? new TextView(activity) : new FrameLayout(activity);
        if (viewType == 0) {
            ((ImageView) view).setScaleType(ImageView.ScaleType.CENTER_CROP);
            // -1 is MATCH_PARENT; 240dp becomes 480px at a density of 2.
            view.setLayoutParams(new ViewGroup.LayoutParams(-1, (int) (240 * activity.getResources().getDisplayMetrics().density)));
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        if (item instanceof ImageItem) {
            ImageItem image = (ImageItem) item;
            ImageView view = (ImageView) holder.itemView;
            view.setBackgroundResource(image.proId);
            // Clearing the old bitmap and retagging the cell with the new URL lets a recycled cell
            // drop results meant for its previous item.
            view.setImageDrawable(null);
            view.setTag(image.url);
            view.setOnClickListener(v -> openViewer(image));
            // Half the screen width is passed as both target dimensions, for example 411 on a
            // screen 822px wide.
            int size = activity.getResources().getDisplayMetrics().widthPixels / 2;
            new Thread(() -> {
                Bitmap bitmap = x3.a_2.fetch(image.url, size, size);
                activity.runOnUiThread(() -> {
                    // A null bitmap leaves the placeholder background showing.
                    if (bitmap != null && image.url.equals(view.getTag())) {
                        view.setImageBitmap(bitmap);
                    }
                });
            }).start();
        } else if (item instanceof NoticeItem) {
            NoticeItem notice = (NoticeItem) item;
            TextView view = (TextView) holder.itemView;
            view.setGravity(notice.gravity);
            view.setCompoundDrawablesWithIntrinsicBounds(0, notice.imageRes, 0, 0);
            view.setText(notice.title + "\n\n" + notice.message);
        } else {
            View banner = (View) item;
            ((FrameLayout) holder.itemView).removeAllViews();
            // A View can have only one parent, and the banner may still sit in the FrameLayout of
            // an earlier holder, so it is detached first.
            if (banner.getParent() != null) {
                ((ViewGroup) banner.getParent()).removeView(banner);
            }
            ((FrameLayout) holder.itemView).addView(banner);
        }
    }

    public void openViewer(ImageItem image) {
        // Notices and banners are skipped, so viewer indexes differ from adapter positions. With a
        // banner at position 6, the image at position 7 becomes viewer index 6.
        ArrayList<String> fullImageList = new ArrayList<>();
        for (Object item : items) {
            if (item instanceof ImageItem) {
                fullImageList.add(((ImageItem) item).url);
            }
        }
        // Any host that is not HelperActivity is cast to MainActivity further down.
        boolean fromFavorites = activity instanceof HelperActivity;
        ImageViewerDialog viewer = new ImageViewerDialog(activity);
        viewer.setUrls(image);
        viewer.setFullImageList(fullImageList);
        viewer.setIsFromFavorites(fromFavorites);
        FavoritesStore favoritesStore = new FavoritesStore(activity);
        viewer.setFavIcon(favoritesStore.isFavorite(image.url) ? R.drawable.ic_favorited : R.drawable.ic_favorite);
        viewer.refresh();
        // If a URL appears twice, indexOf picks the first match.
        int startIndex = fullImageList.indexOf(image.url);
        viewer.setCurrentScrollPosition(startIndex);

        ImageViewerLauncher launcher = new ImageViewerLauncher(activity, fullImageList);
        launcher.overlayView = viewer;
        launcher.startPosition = startIndex;
        launcher.imageChangeListener = new ViewerCallback(activity, fullImageList, viewer, favoritesStore, fromFavorites ? 22 : 23);
        launcher.dismissListener = fromFavorites ? new ViewerDismissListener(5, (HelperActivity) activity)
                : new MainViewerDismissListener((MainActivity) activity);
        launcher.swipeToDismiss = false;
        launcher.show();
    }
}
