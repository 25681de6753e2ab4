/*
 * Builds the button overlay drawn over the full-screen image pager and holds the state of the
 * image being shown. Callers update that state through the setters as pages change, then call
 * refresh, which redraws only the favourite button. Setting a wallpaper saves restart keys,
 * fetches a screen-sized bitmap on a new thread and sets it. Results are posted back through
 * mainHandler as TaskRunner or ViewerTask jobs.
 */
package vr.development.abstractwallpapers.hd.ImageViewer;

import android.app.*;
import android.content.*;
import android.graphics.Bitmap;
import android.os.*;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.widget.*;

import app.consent.TaskRunner;

import core.*;

import java.util.ArrayList;

import vr.development.abstractwallpapers.hd.R;

// The viewer's overlay
public final class ImageViewerDialog extends FrameLayout {

    /**
     * One shared slot for the open overlay: ImageViewerLauncher.show sets it, and
     * MainViewerDismissListener clears it.
     */
    public static ImageViewerDialog current;
    public final Context hostContext;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public ImageItem wallpaper;
    /**
     * Defaults to both screens, the same flag pair as the third option of the set-as dialog.
     */
    public int selectedTarget = WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK;
    public Bitmap bitmap;
    public ArrayList<String> fullImageList = new ArrayList<>();
    public boolean isFromFavorites;
    public int favIcon = R.drawable.ic_favorite;
    public int currentScrollPosition;
    /**
     * Stays null until ImageViewerLauncher.show assigns it, so closeViewer does nothing before
     * then.
     */
    public Dialog viewerDialog;

    public ImageViewerDialog(Context context) {
        super(context);
        hostContext = context;
        LayoutInflater.from(context).inflate(R.layout.viewer_overlay, this);
        findViewById(R.id.btn_set_wallpaper).setOnClickListener(v -> new AlertDialog.Builder(hostContext).setTitle("Set as wallpaper")
                .setItems(new String[]{"Home screen", "Lock screen", "Both"}, new ViewerCallback(this)).show());
        // wallpaper is read when the button is pressed, so setUrls must have run before then.
        findViewById(R.id.btn_share).setOnClickListener(v -> new TaskRunner(15, this, wallpaper.url).run());
        findViewById(R.id.btn_favorite).setOnClickListener(v -> {
            FavoritesStore store = new FavoritesStore(hostContext);
            // Toggles the state: an existing favourite is removed, otherwise the whole item is
            // stored, and the icon follows the new state.
            if (store.isFavorite(wallpaper.url)) {
                store.remove(wallpaper.url);
                setFavIcon(R.drawable.ic_favorite);
            } else {
                store.add(wallpaper);
                setFavIcon(R.drawable.ic_favorited);
            }
            refresh();
        });
    }

    public void setUrls(ImageItem wallpaper) {
        this.wallpaper = wallpaper;
    }

    public void setFullImageList(ArrayList<String> fullImageList) {
        this.fullImageList = fullImageList;
    }

    public void setIsFromFavorites(boolean isFromFavorites) {
        this.isFromFavorites = isFromFavorites;
    }

    public void setFavIcon(int favIcon) {
        this.favIcon = favIcon;
    }

    public void setCurrentScrollPosition(int currentScrollPosition) {
        this.currentScrollPosition = currentScrollPosition;
    }

    public void refresh() {
        ((ImageButton) findViewById(R.id.btn_favorite)).setImageResource(favIcon);
    }

    public boolean isActive() {
        return hostContext instanceof Activity && !((Activity) hostContext).isFinishing() && !((Activity) hostContext).isDestroyed();
    }

    // Saves what a restart needs to reopen the viewer, then sets the wallpaper off the main thread
    public void applyWallpaper(String url, int target, Dialog progressDialog) {
        // The URL list is joined with ### into one string. ViewerTask kind 1 removes these keys
        // again.
        SharedPreferences.Editor editor = hostContext.getSharedPreferences("WALLPAPER_RESTART_PREF", Context.MODE_PRIVATE).edit()
                .putString("saved_img_url", url)
                .putString("saved_img_list", String.join("###", fullImageList))
                .putString("saved_user_name", wallpaper.userName)
                .putString("saved_pix_link", wallpaper.pixabayUrl);
        if (isFromFavorites) {
            editor.putBoolean("from_favorites", true).putInt("forced_scroll_pos", currentScrollPosition);
        }
        // commit() writes synchronously, so the keys are saved before the background thread
        // starts.
        editor.commit();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        runInBackground(() -> {
            try {
                // Any exception here, including one from setBitmap, dismisses the progress dialog
                // and posts ViewerTask kind 3, the load-failure toast.
                Bitmap full = x3.a_2.fetch(url, metrics.widthPixels, metrics.heightPixels);
                WallpaperManager.getInstance(hostContext).setBitmap(full, null, true, target);
                mainHandler.post(new TaskRunner(11, this, progressDialog));
            } catch (Exception e) {
                mainHandler.post(progressDialog::dismiss);
                mainHandler.post(new ViewerTask(this, 3));
            }
        });
    }

    public void closeViewer() {
        if (viewerDialog != null) {
            viewerDialog.dismiss();
        }
    }

    /**
     * Starts a fresh thread on each call, so the runnable must post any UI work back through
     * mainHandler.
     */
    public void runInBackground(Runnable runnable) {
        new Thread(runnable).start();
    }

    public static void startShare(ImageViewerDialog viewer, Intent intent) {
        viewer.hostContext.startActivity(Intent.createChooser(intent, "Share wallpaper"));
    }
}
