/*
 * Shows either a favorites grid or a settings page, chosen by the "toWhere" extra. On the
 * favorites path, stored favorites are copied into items with a cycling placeholder color, and a
 * banner view is inserted at every ad interval. The list then goes to ImageAdapter, and a
 * DelayedRunnable is posted; attachAdListener walks a list laid out this way in interval steps.
 * When "WALLPAPER_RESTART_PREF" shows a restart from favorites with an image open, the viewer
 * reopens over the grid and a scroll restore is scheduled. onPause saves the grid position to that
 * file, and finishWithResult turns hasResult into the result that MainActivity reads.
 */
package vr.development.abstractwallpapers.hd;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b5.g_2;
import b5.h_2;
import b5.j_2;
import b5.l_2;

import callbacks.ViewerCallback;


import core.AdLoadListener;
import core.DefaultSearchClickListener;
import core.DelayedRunnable;
import core.FavoritesStore;
import core.ImageAdapter;
import core.ImageItem;
import core.MenuClickListener;
import core.NoticeItem;
import core.SafeModeClickListener;
import core.SpanSizeLookup;
import core.Utils;

import h.i;

import java.util.ArrayList;
import java.util.List;

import listeners.ViewerDismissListener;

import m5.d_2;

import tasks.ScrollIntoViewTask;

import vr.development.abstractwallpapers.hd.ImageViewer.ImageViewerDialog;
import vr.development.abstractwallpapers.hd.ImageViewer.ImageViewerLauncher;

public class HelperActivity extends i {

    /**
     * Assigned on every path in onCreate. onPause checks both it and its layout manager for null,
     * which matters on the settings path, where no manager is set.
     */
    public RecyclerView recyclerView;
    public static final int ZERO_VALUE = 0;
    /**
     * Shared by both favorites loops in onCreate. It counts 1 to 10 and then wraps to 1, so the
     * eleventh favorite reuses the first placeholder color.
     */
    public int cycleIndex=ZERO_VALUE;
    /**
     * Raw type because it mixes ImageItem entries, banner views and NoticeItem entries.
     * attachAdListener expects a list laid out the same way.
     */
    public final ArrayList items = new ArrayList<>();
    /**
     * Index of the next banner slot while the favorites list is built. It starts at interval minus
     * 1 and grows by one interval for each inserted banner.
     */
    public int adOffset;
    /**
     * Starts false and is passed to finishWithResult on back press, so the caller gets
     * RESULT_CANCELED unless something sets it to true first.
     */
    public boolean hasResult=false;

    @Override
    public final void onBackPressed() {
        // Back never reaches the default handler, so a result is always set before the activity
        // finishes.
        finishWithResult(hasResult);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // Check if we came back from Favorites and if so, skip the transition animation
        SharedPreferences preferences = getSharedPreferences("WALLPAPER_RESTART_PREF", Context.MODE_PRIVATE);
        // The entry animation is dropped only when the favorites flag and a saved image URL are
        // both present, so that a restore into the viewer appears in place. The flag alone keeps
        // the normal transition.
        if (preferences.getBoolean("from_favorites", false)) {
             // Check if restoring wallpaper (which has saved_img_url)
            if (preferences.contains("saved_img_url")) {
                 overridePendingTransition(0, 0);
            }
        }

        // Runs before super.onCreate and setContentView, so any theme it sets is already in place
        // when the layout is inflated.
        Utils.applyTheme(HelperActivity.this);
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        // this code make it really full screen (with camera cutout)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                , WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //change status bar to transparent
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Lets the window draw into the cutout area along the short edges instead of leaving a
        // band beside it.
        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;

        // Disable nav bar
        View decorView = getWindow().getDecorView();
        // Immersive sticky mode: the navigation bar reappears briefly on a swipe from the edge and
        // then hides again by itself.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        setContentView(R.layout.activity_helper);

        // Views initializing
        recyclerView = findViewById(R.id.recycler_view_id);
        ScrollView SettingView = findViewById(R.id.id_settingView);
        TextView myTitle = findViewById(R.id.mytitle_id);

        if(getIntent() != null) {
            // Only "toFavorite" and "ToSettings" are handled, and the match on a String switch is
            // case-sensitive. Callers must send exactly these spellings; any other value leaves
            // both views as the layout defines them.
            String key = getIntent().getStringExtra("toWhere");
            assert key != null;
            switch (key) {
                case "toFavorite":
                    // view setup:
                    myTitle.setText("Favorites");
                    recyclerView.setVisibility(View.VISIBLE);
                    SettingView.setVisibility(View.GONE);

                    recyclerView.setHasFixedSize(false);
                    SharedPreferences prefsGrid = getSharedPreferences("sharedpref", MODE_PRIVATE);
                    // The column count defaults to 2 until settings store one. The same count is
                    // given to SpanSizeLookup, so span sizes are computed against this grid.
                    int spanCount = prefsGrid.getInt("spanCount", 2);
                    GridLayoutManager layoutManager = new GridLayoutManager(spanCount);
                    layoutManager.K = new SpanSizeLookup(spanCount, ZERO_VALUE, HelperActivity.this);
                    recyclerView.setLayoutManager(layoutManager);

                    FavoritesStore favoritesStore = new FavoritesStore(HelperActivity.this);
                    ArrayList<ImageItem> rawItems = favoritesStore.getFavorites();
                    // Each stored favorite becomes a new ImageItem with the same url, user and
                    // link, plus the next placeholder color.
                    for (int i = ZERO_VALUE; i < rawItems.size(); i++) {
                        ImageItem img = rawItems.get(i);
                        String url = img.url;
                        String user = img.userName;
                        String pixabayUrl = img.pixabayUrl;



                        if (cycleIndex < 10) {
                            cycleIndex++;
                        } else {
                            cycleIndex = 1;
                        }
                        int proId = Utils.placeholderColor(cycleIndex);

                        items.add(new ImageItem(url, user, pixabayUrl, proId));
                    }

                    // Offline always replaces the grid with a notice, even when favorites exist.
                    // Online with no favorites shows the empty-state notice instead.
                    if (Utils.isOnline(HelperActivity.this)) {
                        if(items.size()>0) {
                            // AdPublic loading into favorite list:
                            adOffset = Utils.adInterval(HelperActivity.this) - 1;
                            final int firstOffset = Utils.adInterval(HelperActivity.this) - 1;
                            // The bound is checked against the growing list size. Example with 8
                            // favorites and an interval of 5: a banner goes in at 4 (size becomes
                            // 9), another at 9, which is the end (size 10), and then 14 stops the
                            // loop.
                            for (int i = adOffset;
                                 i <= items.size(); i += Utils.adInterval(HelperActivity.this)) {
                                /* Set banner size as sise screen width as ratio */

                                Display display = getWindowManager().getDefaultDisplay();
                                int adWidth;
                                DisplayMetrics outMetrics = new DisplayMetrics();
                                display.getMetrics(outMetrics);

                                float density = outMetrics.density;

                                float adWidthPixels = outMetrics.widthPixels;
                                // Screen width in dp, truncated by the cast: 1080 px at density
                                // 2.75 gives 392.
                                adWidth = (int) (adWidthPixels / density);
                                b5.i adSize = b5.i.i;
                                int maxAdHeightDp = d_2.n(HelperActivity.this, 0);

                                // A result of -1 from d_2.n selects the preset b5.i.k. Any other
                                // value is combined with the dp width above to build a new size.
                                if (maxAdHeightDp == -1) {
                                    adSize = b5.i.k;
                                } else {
                                    adSize = new b5.i(adWidth,0);
                                    adSize.f = maxAdHeightDp;
                                    adSize.e = true;
                                }

                                // Each slot gets its own view, configured here only with a size
                                // and a unit id. attachAdListener is where a listener is set and b
                                // is called on it with a new h_2.
                                l_2 mAdView = new j_2(HelperActivity.this);
                                mAdView.setAdSize(adSize);
                                mAdView.setAdUnitId(getString(R.string.large_banner_fav_id));

                                adOffset += Utils.adInterval(HelperActivity.this);

                                items.add(i, mAdView);
                            }


                            // Lazy ad loading
                            new Handler(Looper.getMainLooper()).postDelayed(new DelayedRunnable(this, firstOffset,0), 3000);

                            // The 3000 ms task posted just above cannot run before this adapter is
                            // attached, because onCreate finishes on the main thread first.
                            ImageAdapter adapter = new ImageAdapter(items, HelperActivity.this, recyclerView);
                            recyclerView.setAdapter(adapter);



                        }else {
                            // Show empty state gracefully
                            items.add(new NoticeItem(
                                    R.drawable.no_fav,
                                    Gravity.CENTER,
                                    "No favorite photos",
                                    "When you find photo you like, click Add to favorite (by click the heart icon) to see it here."
                            ));
                            ImageAdapter adapter = new ImageAdapter(items, HelperActivity.this, recyclerView);
                            recyclerView.setAdapter(adapter);
                        }
                    } else {
                        // Offline state in UI
                        items.clear();
                        // Clearing first leaves the notice as the only entry, so no favorites or
                        // banners are shown while offline.
                        items.add(new NoticeItem(
                                R.drawable.no_internet,
                                Gravity.CENTER,
                                "No internet connection",
                                "You're offline. Check mobile data or Wi-Fi and try again."
                        ));
                        ImageAdapter adapter = new ImageAdapter(items, HelperActivity.this, recyclerView);
                        recyclerView.setAdapter(adapter);
                    }


                    // Restart handoff. MainActivity skips its own restore when from_favorites is
                    // set, so this screen reopens the viewer and removes that flag itself.
                    SharedPreferences wallpaperPrefs = getSharedPreferences("WALLPAPER_RESTART_PREF", Context.MODE_PRIVATE);
                    if (wallpaperPrefs.getBoolean("from_favorites", false)) {
                        String imgUrl = wallpaperPrefs.getString("saved_img_url", null);
                        // -1 marks a missing forced position. Any other value wins over
                        // fav_scroll_pos, the position onPause saved.
                        int restoredScrollPos = wallpaperPrefs.getInt("forced_scroll_pos", -1);
                        int fallbackScrollPos = wallpaperPrefs.getInt("fav_scroll_pos", 0);
                        
                        // If we knew which image was pressed, open it
                        if (imgUrl != null) {
                            String restoredUserName = wallpaperPrefs.getString("saved_user_name", "Unknown");
                            String restoredPixLink = wallpaperPrefs.getString("saved_pix_link", "");

                            // Clear all preferences
                            wallpaperPrefs.edit()
                                    .remove("saved_img_url")
                                    .remove("saved_img_list")
                                    .remove("saved_user_name")
                                    .remove("saved_pix_link")
                                    .remove("from_favorites")
                        .remove("fav_scroll_pos")
                                    .apply();
                            
                            // The keys cleared just above make this restore happen once: a later
                            // start finds no saved_img_url and skips this block.
                            ImageItem wallpaperImg = new ImageItem(imgUrl, restoredUserName, restoredPixLink, 0);
                            
                            // Build full image list from items for swipe support
                            ArrayList<String> fullImageList = new ArrayList<>();
                            // Only ImageItem entries are collected, so banners and notices drop
                            // out and the swipe order is the grid order without ads. When offline,
                            // items holds just a notice, so this list ends up empty.
                            for (Object item : items) {
                                if (item instanceof ImageItem) {
                                    fullImageList.add(((ImageItem) item).url);
                                }
                            }
                            
                            // Any failure while building or showing the viewer is logged, and the
                            // grid stays on screen.
                            try {
                                // Use the custom ImageViewerLauncher with the full list
                                ImageViewerDialog viewer = new ImageViewerDialog(HelperActivity.this);
                                viewer.setUrls(wallpaperImg);
                                viewer.setFullImageList(fullImageList);
                                viewer.setIsFromFavorites(true);

                                FavoritesStore favStoreForViewer = new FavoritesStore(HelperActivity.this);
                                // The heart icon comes from the current store contents, not from
                                // anything saved with the image.
                                if (favStoreForViewer.isFavorite(imgUrl)) {
                                    viewer.setFavIcon(R.drawable.ic_favorited);
                                } else {
                                    viewer.setFavIcon(R.drawable.ic_favorite);
                                }

                                viewer.refresh();
                                // Starting position: index of the restored image, or 0
                                int startIndex = fullImageList.indexOf(imgUrl);
                                // indexOf gives -1 when the URL is not among the collected
                                // favorites, for example with the empty offline list. The viewer
                                // then opens at index 0.
                                if (startIndex == -1)
                                    startIndex = 0;
                                
                                viewer.setCurrentScrollPosition(startIndex);

                                ImageViewerLauncher launcher = new ImageViewerLauncher(HelperActivity.this, fullImageList);
                                launcher.overlayView = viewer;
                                launcher.startPosition = startIndex;
                                // Passes 22 where MainActivity's restore passes 23.
                                launcher.imageChangeListener = new ViewerCallback(HelperActivity.this, fullImageList, viewer, favStoreForViewer, 22);

                                // Example: a forced position of 12 gives 12. A forced value of -1
                                // falls back to the saved fav_scroll_pos, which defaults to 0.
                                int finalTargetScrollPos = restoredScrollPos != -1 ? restoredScrollPos : fallbackScrollPos;

                                launcher.dismissListener = new ViewerDismissListener(5,HelperActivity.this);
                                launcher.swipeToDismiss = false;
                                // The scroll restore is posted after show with a 200 ms delay, so
                                // it runs only after onCreate has returned and the adapter is set.
                                launcher.show();

                                // Restore scroll position after a short delay
                                new Handler(Looper.getMainLooper()).postDelayed(new DelayedRunnable(HelperActivity.this, finalTargetScrollPos, 1), 200);
                            } catch (Exception e) {
                                Log.e("HelperActivity", "Failed to restore", e);
                            }
                        }
                    }
                    break;


                // Settings page: the grid is hidden, and each card gets a MenuClickListener whose
                // integer picks the action. Hints are filled from "sharedpref".
                case "ToSettings":
                    // view setup:
                    myTitle.setText("Settings");
                    recyclerView.setVisibility(View.GONE);
                    SettingView.setVisibility(View.VISIBLE);

                    ScrollView scrollView = findViewById(R.id.id_settingView);


                    // Views initializing
                    final CardView id_card_recommend = findViewById(R.id.id_card_recommend);
                    final CardView id_card_rate = findViewById(R.id.id_card_rate);
                    final CardView id_card_feedback = findViewById(R.id.id_card_feedback);
                    final CardView id_card_privacy = findViewById(R.id.id_card_privacy);

                    FavoritesStore favoritesStoreSetting = new FavoritesStore(HelperActivity.this);
                    ArrayList<ImageItem> rawItemsSetting = favoritesStoreSetting.getFavorites();
                    for (int i = ZERO_VALUE; i < rawItemsSetting.size(); i++) {
                        ImageItem img = rawItemsSetting.get(i);
                        String url = img.url;
                        String user = img.userName;
                        String pixabayUrl = img.pixabayUrl;

                        if (cycleIndex < 10) {
                            cycleIndex++;
                        } else {
                            cycleIndex = 1;
                        }
                        int proId = Utils.placeholderColor(cycleIndex);

                        items.add(new ImageItem(url, user, pixabayUrl, proId));
                    }

                    // Across this file, the integers passed to MenuClickListener are 0 to 7, each
                    // used once.
                    id_card_recommend.setOnClickListener(new MenuClickListener(this,3));

                    id_card_rate.setOnClickListener(new MenuClickListener(this,4));

                    id_card_feedback.setOnClickListener(new MenuClickListener(this,5));

                    id_card_privacy.setOnClickListener(new MenuClickListener(this,6));


                    final TextView id_version_hint = findViewById(R.id.id_version_hint);
                    id_version_hint.setText("4.4.1");

                    // MainActivity sends "scrollToBottom" for its About item. Posting defers the
                    // scroll until after this onCreate has finished.
                    if(getIntent().getStringExtra("coll_id").equalsIgnoreCase("scrollToBottom"))
                        scrollView.post(new ScrollIntoViewTask(scrollView, id_version_hint, 9, false));

                    CardView idCardSpan = findViewById(R.id.ic_card_span);
                    idCardSpan.setOnClickListener(new MenuClickListener(this,7));

                    CardView idCardMode = findViewById(R.id.ic_card_mode);
                    idCardMode.setOnClickListener(new MenuClickListener(this, 0));
                    CardView idCardDefault = findViewById(R.id.ic_card_default); // (irrelevant for current version)
                    idCardDefault.setVisibility(View.GONE);
                    final TextView hint_searching = findViewById(R.id.id_default_hint); // (irrelevant for current version)
                    SharedPreferences defPrefs = getSharedPreferences("sharedpref", MODE_PRIVATE);
                    hint_searching.setText("Choose the default search. (current: " + (defPrefs.getString("DefaultWord", "")) + ')'); // (irrelevant for current version)

                    idCardDefault.setOnClickListener(new DefaultSearchClickListener(this, hint_searching));
                    final String[] category_Items = {"Show all images.", "Show only images suitable for all ages."};

                    CardView idCardSafe = findViewById(R.id.ic_card_safe);
                    TextView safe_search_hint = findViewById(R.id.id_safe_hint);

                    SharedPreferences preferencesSafeMode = getSharedPreferences("sharedpref", MODE_PRIVATE);
                    // safeModeId is used as an index into the two-entry array above, so it must be
                    // 0 or 1. The default 0 shows "Show all images."
                    final int id_safeMode = preferencesSafeMode.getInt("safeModeId", ZERO_VALUE);
                    safe_search_hint.setText(category_Items[id_safeMode]);
                    // The listener receives the same array, starting index and hint view used to
                    // fill the hint.
                    idCardSafe.setOnClickListener(new SafeModeClickListener(this, category_Items, id_safeMode, safe_search_hint));

                    CardView idCardAdSettings = findViewById(R.id.id_card_ad_settings);
                    // Hidden by default and shown only when the consent check below returns 3.
                    idCardAdSettings.setVisibility(View.GONE);

                    // Show the ad settings card only when the consent status requires it
                    if (com.google.android.gms.internal.consent_sdk.c_2.c(this).h.c().b() == 3) {
                        // Becomes clickable, with action 1, only in the same case where it becomes
                        // visible.
                        idCardAdSettings.setVisibility(View.VISIBLE);
                        idCardAdSettings.setOnClickListener(new MenuClickListener(this,1));
                    }

                    break;
            }
        }
        else {
            Toast.makeText(this,"Null extra",Toast.LENGTH_SHORT).show();
        }

        ImageView imgBack = findViewById(R.id.imgBack);
        // Wired after the if/else, so the back arrow works on every path, including an unknown
        // "toWhere" value.
        imgBack.setOnClickListener(new MenuClickListener(this, 2));
    }



    @Override
    public final void onPause() {
        super.onPause();
        try {
            if (recyclerView != null && recyclerView.getLayoutManager() != null) {
                // The cast assumes a GridLayoutManager, which is the only manager set in this
                // file. The value from N0 is saved as fav_scroll_pos, the fallback that onCreate
                // uses after a restart. Any exception is swallowed so pausing never fails.
                int scrollPos = ((GridLayoutManager) recyclerView.getLayoutManager()).N0();
                getSharedPreferences("WALLPAPER_RESTART_PREF", MODE_PRIVATE)
                        .edit().putInt("fav_scroll_pos", scrollPos).apply();
            }
        } catch (Exception ignored) {}
    }

    @Override
    public final void onRestart(){
        super.onRestart();
    }



    /**
     * Both branches finish the activity. Only the true branch adds the "result" = "true" extra
     * that MainActivity's onActivityResult checks before restarting itself.
     */
    public final void finishWithResult(boolean output) {
        if (output) {
            Intent intent = new Intent();
            intent.putExtra("result", "true");
            setResult(RESULT_OK, intent);
            finish(); //finishing activity
        } else {
            Intent intent = new Intent();
            setResult(RESULT_CANCELED, intent);
            finish(); //finishing activity
        }
    }

    /**
     * Recurses from idx in ad-interval steps until it finds a j_2 item, then attaches an
     * AdLoadListener for that index and calls b with an h_2 built from g_2(0). It stops silently
     * once idx reaches the list size. Example with an interval of 5 and an image at 4: it tries 9,
     * then 14, and returns when an index is past the end.
     */
    public final void attachAdListener(int idx, List itemList) {
        if (idx >= itemList.size()) {
            return;
        }

        final Object item = itemList.get(idx);
        if (!(item instanceof j_2)) {
            attachAdListener(idx + Utils.adInterval(HelperActivity.this), itemList);
            return;
        }
        l_2 adView = (j_2) item;
        adView.setAdListener(new AdLoadListener(this, idx, itemList, ZERO_VALUE));
        g_2 adRequest = new g_2(ZERO_VALUE);
        adView.b(new h_2(adRequest));
    }
}
