// Mobile Ads banner view (no ad network: "no fill")
package b5;

import android.os.*;
import com.google.android.gms.ads.AdListener;

public class l_2 extends android.widget.FrameLayout {
    public i adSize;
    public String adUnitId;
    public AdListener adListener;

    public l_2(android.content.Context c) { super(c); }
    public void setAdSize(i s) { adSize = s; }
    public void setAdUnitId(String id) { adUnitId = id; }
    public void setAdListener(AdListener l) { adListener = l; }

    /**
     * Never loads an ad; it only posts onAdFailedToLoad(3).
     */
    public void b(h_2 r) {
        new Handler(Looper.getMainLooper()).post(() -> { if (adListener != null) adListener.onAdFailedToLoad(3); });
    }
}
