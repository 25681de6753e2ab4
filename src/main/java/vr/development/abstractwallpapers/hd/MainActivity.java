/*
 * Main screen: a navigation drawer, a toolbar used as the action bar, and a paged adapter, plus
 * two restart paths driven by "WALLPAPER_RESTART_PREF". When from_favorites is set, it launches
 * HelperActivity on favorites, which restores the viewer there. Otherwise a saved_img_url reopens
 * the image viewer here, using the "###"-separated list saved with it. Drawer items open
 * HelperActivity with request 233, and a RESULT_OK carrying result "true" restarts this activity.
 * initMobileAds runs its body once per instance behind an AtomicBoolean, and further startup steps
 * run as ActivityRunnable tasks.
 */
package vr.development.abstractwallpapers.hd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import callbacks.ViewerCallback;

import com.google.android.gms.ads.MobileAds;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.navigation.NavigationView.OnNavigationItemSelectedListener;

import core.ActivityRunnable;
import core.FavoritesStore;
import core.ImageItem;
import core.PagerAdapter;
import core.Utils;

import h.a0_2;
import h.b_2;
import h.g0_2;
import h.i;
import h.l0_2;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import tasks.MainViewerDismissListener;

import vr.development.abstractwallpapers.hd.ImageViewer.ImageViewerDialog;
import vr.development.abstractwallpapers.hd.ImageViewer.ImageViewerLauncher;

import z4.a_2;

public class MainActivity extends i implements OnNavigationItemSelectedListener {

    public static final int ZERO_VALUE = 0;
    /**
     * getAndSet lets only the first caller of initMobileAds continue, even if calls come from
     * different threads.
     */
    public final AtomicBoolean adsInitialized = new AtomicBoolean(false);
    public NavigationView navigationView;
    public DrawerLayout drawerLayout;
    public ViewPager viewPager;
    public boolean isFirstRun = true;
    public p2.i pendingRequest;
    public TextView titleView;


    @Override
    public final void onBackPressed() {
        // The first press sets exitPending, shows a toast and posts an ActivityRunnable with code
        // 0 for 2000 ms later. A press while exitPending is still true finishes every activity in
        // the task.
        if (exitPending) {
            finishAffinity();
        }
        else {
            exitPending = true;
            Toast.makeText(this, getString(R.string.again_exit), Toast.LENGTH_SHORT).show();

            new Handler().postDelayed(new ActivityRunnable(this, 0), 2000);
        }
    }

    public boolean exitPending = false;


    @Override
    public final void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Restart the main screen when the helper screen reports changes
        if (requestCode == 233 && resultCode == Activity.RESULT_OK) {
            // 233 is the request code used in onNavigationItemSelected. A fresh MainActivity is
            // started before finishAffinity closes the old stack, so the app restarts instead of
            // exiting.
            String result = data.getStringExtra("result");
            if (result != null && result.equalsIgnoreCase("true")) {
                Intent intent = new Intent(MainActivity.this,
                        MainActivity.class);
                startActivity(intent);
                finishAffinity();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Check if we came back from Favorites and if so, skip the transition animation
        SharedPreferences preferences = getSharedPreferences("WALLPAPER_RESTART_PREF", Context.MODE_PRIVATE);
        // Read before setContentView because it decides both whether HelperActivity is launched
        // and whether the local restore below is skipped.
        final boolean isFromFavorites = preferences.getBoolean("from_favorites", false);
        // Unlike HelperActivity, this skips the animation whenever a saved image exists, with or
        // without the favorites flag.
        if (preferences.contains("saved_img_url") ) {
            overridePendingTransition(0,0);
        }
        // Runs before super.onCreate and setContentView, so any theme it sets applies to the
        // inflated layout.
        Utils.applyTheme(MainActivity.this);
        Window window = this.getWindow();
        // this code make it really full screen (with camera cutout)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                , WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //change status bar to transparent

        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;

        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        super.onCreate(savedInstanceState);
        
        // If from favorites, immediately start HelperActivity and load MainActivity in background
        if (isFromFavorites) {
            // Started without a request code, so whatever HelperActivity sets through
            // finishWithResult never reaches onActivityResult here. The rest of onCreate still
            // builds this screen underneath.
            Intent helperIntent = new Intent(MainActivity.this, HelperActivity.class);
            helperIntent.putExtra("toWhere", "toFavorite");
            startActivity(helperIntent);
        }

        // Warm up WebView provider
        try {
            // A throwaway WebView is created and destroyed at startup. If that fails, the error is
            // logged and startup continues.
            WebView warm = new WebView(MainActivity.this);
            warm.destroy();
        } catch (Exception e) {
            Log.w("MyActivity", "WebView warmup failed", e);
        }

        setContentView(R.layout.activity_main_drawer);

        final Toolbar toolbar = findViewById(R.id.myToolBar);
        navigationView = findViewById(R.id.nav_view);

        titleView = findViewById(R.id.mytitle_id);

        // Apply PS Regular font from assets
        try {
            // If the font asset is missing or unreadable, the title keeps its default typeface.
            Typeface font = Typeface.createFromAsset(getAssets(), "ps_regular.ttf");
            titleView.setTypeface(font);
        } catch (Exception e) {
            Log.e("MyActivity", "Could not load typeface from assets", e);
        }

        titleView.setText(getString(R.string.app_name));
        titleView.setTextSize(20.0f);
        drawerLayout = findViewById(R.id.drawer_layout);

        // Use the toolbar as the action bar
        a0_2 delegate = k();
        if (delegate.D instanceof Activity) {
            delegate.B();
            a_2 actionBar = delegate.I;
            if (actionBar instanceof l0_2) {
                throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
            }
            delegate.J = null;
            if (actionBar != null) {
                actionBar.C();
            }
            delegate.I = null;
            if (toolbar != null) {
                Object host = delegate.D;
                g0_2 toolbarActionBar = new g0_2(toolbar, host instanceof Activity ? ((Activity) host).getTitle() : delegate.K, delegate.G);
                delegate.I = toolbarActionBar;
                delegate.G.v = toolbarActionBar.d;
                toolbar.setBackInvokedCallbackEnabled(true);
            } else {
                delegate.G.v = null;
            }
            delegate.b();
        }

        final b_2 toggle = new b_2(this, drawerLayout, toolbar);

        drawerLayout.a(toggle);

        // Sync the drawer indicator with the current drawer state
        DrawerLayout drawer = toggle.b;
        View drawerView = drawer.e(Gravity.START);
        if (drawerView != null && DrawerLayout.m(drawerView)) {
            toggle.d(1.0F);
        } else {
            toggle.d(0.0F);
        }
        View startDrawer = drawer.e(Gravity.START);
        int descriptionRes = (startDrawer != null && DrawerLayout.m(startDrawer)) ? toggle.e : toggle.d;
        boolean iconWarned = toggle.f;
        h.a_2 toggleDelegate = toggle.a;
        if (!iconWarned && !toggleDelegate.i()) {
            Log.w("ActionBarDrawerToggle",
                    "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            toggle.f = true;
        }
        toggleDelegate.q(toggle.c, descriptionRes);

        // Drawer clicks are handled by onNavigationItemSelected in this class.
        navigationView.setNavigationItemSelectedListener(this);

        viewPager = findViewById(R.id.myViewPager);

        // Keep one page on each side of the current page in memory
        viewPager.setOffscreenPageLimit(1);

        final PagerAdapter adapter = new PagerAdapter(l());
        viewPager.setAdapter(adapter);

        // Restore image viewer after kill
        if (!isFinishing() && !isFromFavorites) {
            // Skipped when coming from favorites, since HelperActivity performs that restore and
            // also removes from_favorites. Here only the four image keys are removed.
            SharedPreferences wallpaperPrefs = getSharedPreferences("WALLPAPER_RESTART_PREF", Context.MODE_PRIVATE);
            String imgUrl = wallpaperPrefs.getString("saved_img_url", null);
            String imgListStr = wallpaperPrefs.getString("saved_img_list", null);

            if (imgUrl != null) {
                String userName = wallpaperPrefs.getString("saved_user_name", "Unknown");
                String pixLink = wallpaperPrefs.getString("saved_pix_link", "");

                // Clear shared preferences
                wallpaperPrefs.edit()
                        .remove("saved_img_url")
                        .remove("saved_img_list")
                        .remove("saved_user_name")
                        .remove("saved_pix_link")
                        .apply();

                // Create wrapper object
                ImageItem wallpaperImg = new ImageItem(imgUrl, userName, pixLink, 0);

                try {
                    // Build image list for swipe support
                    ArrayList<String> fullImageList = new ArrayList<>();
                    // Example: "a###b###c" gives the list a, b, c. A missing or empty string gives
                    // a one-item list holding just the restored URL.
                    if (imgListStr != null && !imgListStr.isEmpty()) {
                        // Split on the list separator
                        String[] urls = imgListStr.split("###");
                        // String.split drops trailing empty pieces, so a trailing "###" adds no
                        // empty URL.
                        for (String url : urls) {
                            fullImageList.add(url);
                        }
                    } else {
                        // Fallback if no list was saved
                        fullImageList.add(imgUrl);
                    }

                    // Create viewer with full image list
                    ImageViewerDialog viewer = new ImageViewerDialog(MainActivity.this);
                    viewer.setUrls(wallpaperImg);
                    viewer.setFullImageList(fullImageList);

                    // Set correct icon status based on DB
                    FavoritesStore favoritesStoreRestore = new FavoritesStore(MainActivity.this);
                    if (favoritesStoreRestore.isFavorite(imgUrl)) {
                        viewer.setFavIcon(R.drawable.ic_favorited);
                    } else {
                        viewer.setFavIcon(R.drawable.ic_favorite);
                    }

                    viewer.refresh();
                    // Starting position: index of the restored image, or 0
                    int startIndex = fullImageList.indexOf(imgUrl);
                    // If the restored URL is not in the saved list, the viewer starts at index 0.
                    if (startIndex == -1)
                        startIndex = 0;
                    
                    viewer.setCurrentScrollPosition(startIndex);

                    ImageViewerLauncher launcher = new ImageViewerLauncher(MainActivity.this, fullImageList);
                    launcher.overlayView = viewer;
                    launcher.startPosition = startIndex;
                    // Passes 23 where HelperActivity's restore passes 22.
                    launcher.imageChangeListener = new ViewerCallback(MainActivity.this, fullImageList, viewer, favoritesStoreRestore, 23);

                    launcher.dismissListener = new MainViewerDismissListener(MainActivity.this);
                    launcher.swipeToDismiss = false;
                    launcher.show();
                } catch (Exception e) {
                    // The keys were already removed before this block, so a failed restore is
                    // logged and not retried on the next start.
                    Log.e("MyActivity", "Failed to restore wallpaper image view", e);
                }
            }
        }


        // Posted rather than run inline, so task 1 runs after onCreate has returned.
        new Handler(Looper.getMainLooper()).post(new ActivityRunnable(this, 1));
    }




    // Drawer: Favorites, Settings and About open the helper screen, which may ask for a restart (233)
    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        Intent intent = new Intent(MainActivity.this, HelperActivity.class);
        if (item.getItemId() == R.id.nav_favorites) {
            intent.putExtra("toWhere", "toFavorite");
        } else {
            intent.putExtra("toWhere", "ToSettings");
            // Every item other than favorites opens settings. About differs only by asking for a
            // scroll to the bottom.
            intent.putExtra("coll_id", item.getItemId() == R.id.nav_about ? "scrollToBottom" : "settings");
        }
        startActivityForResult(intent, 233);
        drawerLayout.closeDrawer(Gravity.START);
        // Returning true marks the tapped item as selected in the navigation view.
        return true;
    }

    /**
     * Repeated calls on the same instance return at once. The first call passes a b5.p_2 built
     * from an empty list to MobileAds.b, then starts ActivityRunnable code 2 on a new thread.
     */
    public final void initMobileAds() {
        if (adsInitialized.getAndSet(true)) {
            return;
        }
        ArrayList<String> testDeviceIds = new ArrayList<String>();

        MobileAds.b(new b5.p_2(testDeviceIds));
        new Thread(new ActivityRunnable(this, 2)).start();
    }


}
