/*
 * Supplies two ViewPager pages, one per ORDERS entry, each a Fragment holding an image grid filled
 * from a JSON image search. Before making a new fragment, it looks one up by the tag "page" plus
 * position. pages keeps the live fragment for each position so outside code can reach its items.
 * Loading runs on a background thread, and each change to a page's items happens on the main
 * thread before notifyDataSetChanged.
 */
package core;

import android.app.*;
import android.content.*;
import android.os.Bundle;
import android.util.Log;
import android.view.*;

import androidx.recyclerview.widget.*;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import org.json.*;

import vr.development.abstractwallpapers.hd.R;

public final class PagerAdapter extends androidx.viewpager.widget.PagerAdapter {

    /**
     * A page's index in this array is both its position and the order value sent in its request.
     */
    public static final String[] ORDERS = {"popular", "latest"};
    public final FragmentManager fragmentManager;
    public final Page[] pages = new Page[ORDERS.length];

    public PagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public int getCount() {
        return ORDERS.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Reuses a fragment the manager already holds under that tag, for example after
        // recreation, instead of adding a second one.
        Page page = (Page) fragmentManager.findFragmentByTag("page" + position);
        if (page == null) {
            page = new Page();
            Bundle args = new Bundle();
            args.putString("order", ORDERS[position]);
            page.setArguments(args);
            // commitAllowingStateLoss avoids the exception a plain commit throws after the
            // activity state is saved.
            fragmentManager.beginTransaction().add(container.getId(), page, "page" + position).commitAllowingStateLoss();
        }
        pages[position] = page;
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        fragmentManager.beginTransaction().remove((Fragment) object).commitAllowingStateLoss();
        // Cleared so that pages holds only attached fragments.
        pages[position] = null;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // getView is null until onCreateView runs, so no view matches before then.
        return ((Fragment) object).getView() == view;
    }

    public static class Page extends Fragment {

        public final ArrayList items = new ArrayList();

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            Activity activity = getActivity();
            SharedPreferences prefs = activity.getSharedPreferences("sharedpref", Context.MODE_PRIVATE);
            // Uses the same spanCount key and default as Utils.adInterval.
            int spanCount = prefs.getInt("spanCount", 2);
            RecyclerView recyclerView = new RecyclerView(activity);
            GridLayoutManager layoutManager = new GridLayoutManager(spanCount);
            layoutManager.K = new SpanSizeLookup(spanCount, 1, this);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(new ImageAdapter(items, activity, recyclerView));
            // When offline, a single notice is shown and no request is made.
            if (!Utils.isOnline(activity)) {
                items.add(new NoticeItem(R.drawable.no_internet, Gravity.CENTER, "No internet connection",
                        "You're offline. Check mobile data or Wi-Fi and try again."));
                recyclerView.getAdapter().notifyDataSetChanged();
                return recyclerView;
            }
            // The base URL comes from apiUrl when it is set, otherwise from the string resource.
            // safeModeId 1 adds safesearch=true and any other value adds safesearch=false. Only
            // the first page of up to 100 hits is requested.
            String url = prefs.getString("apiUrl", getString(R.string.pixabay_api)) + "?key=" + getString(R.string.pixabay_key)
                    + "&q=abstract&order=" + getArguments().getString("order")
                    + "&safesearch=" + (prefs.getInt("safeModeId", 0) == 1) + "&per_page=100&page=1";
            new Thread(() -> {
                try (InputStream in = new URL(url).openStream()) {
                    JSONArray hits = new JSONObject(new String(in.readAllBytes(), "UTF-8")).getJSONArray("hits");
                    activity.runOnUiThread(() -> {
                        for (int i = 0; i < hits.length(); i++) {
                            JSONObject hit = hits.optJSONObject(i);
                            // optString gives an empty string for a missing key. i % 10 + 1 cycles
                            // from 1 to 10, so hit 12 gets placeholder 3.
                            items.add(new ImageItem(hit.optString("largeImageURL"), hit.optString("user"), hit.optString("pageURL"), Utils.placeholderColor(i % 10 + 1)));
                        }
                        recyclerView.getAdapter().notifyDataSetChanged();
                    });
                } catch (Exception e) {
                    // Any failure, from the connection to JSON parsing, is logged with the URL and
                    // shown as a notice.
                    Log.e("MyActivity", "Could not load " + url, e);
                    activity.runOnUiThread(() -> {
                        items.add(new NoticeItem(R.drawable.no_internet, Gravity.CENTER, "Could not load wallpapers", "Try again later."));
                        recyclerView.getAdapter().notifyDataSetChanged();
                    });
                }
            }).start();
            return recyclerView;
        }
    }
}
