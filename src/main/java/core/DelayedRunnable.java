package core;

import vr.development.abstractwallpapers.hd.HelperActivity;

// kind 0: start loading the banners from index value; 1: scroll the favourites to position value
public final class DelayedRunnable implements Runnable {

    public final HelperActivity helper;
    public final int value, kind;

    public DelayedRunnable(HelperActivity helper, int value, int kind) {
        this.helper = helper;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            helper.attachAdListener(value, helper.items);
        } else {
            helper.recyclerView.scrollToPosition(value);
        }
    }
}
