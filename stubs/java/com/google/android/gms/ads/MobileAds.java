// Mobile Ads entry point (no ad network)
package com.google.android.gms.ads;

public class MobileAds {
    public static b5.p_2 requestConfiguration;
    public static int initializations;

    public static void b(b5.p_2 c) { requestConfiguration = c; }
    public static synchronized void initialize(android.content.Context c) { initializations++; }
}
