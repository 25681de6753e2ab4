// Mobile Ads AdListener
package com.google.android.gms.ads;

public abstract class AdListener {
    public abstract void onAdLoaded();
    public abstract void onAdFailedToLoad(int errorCode);
}
