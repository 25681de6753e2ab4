/*
 * Moves banner loading on one banner slot at a time. Whether an ad loads or fails, the listener
 * passes the next slot, idx plus Utils.adInterval, back to HelperActivity. A failed banner is set
 * to GONE so that no empty gap stays in the grid.
 */
package core;

import android.view.View;

import com.google.android.gms.ads.AdListener;

import java.util.List;

import vr.development.abstractwallpapers.hd.HelperActivity;

public final class AdLoadListener extends AdListener {

    public final HelperActivity helper;
    public final int idx;
    public final List list;

    public AdLoadListener(HelperActivity helper, int idx, List list, int kind) {
        this.helper = helper;
        this.idx = idx;
        this.list = list;
    }

    @Override
    public void onAdLoaded() {
        helper.attachAdListener(idx + Utils.adInterval(helper), list);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        ((View) list.get(idx)).setVisibility(View.GONE);
        helper.attachAdListener(idx + Utils.adInterval(helper), list);
    }
}
