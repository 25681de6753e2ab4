package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.net.*;

// App helpers that the shrinker moved into this package
public final class c5_2 {

    public static final int[] PLACEHOLDERS = {android.R.color.holo_blue_light, android.R.color.holo_green_light,
            android.R.color.holo_orange_light, android.R.color.holo_red_light, android.R.color.holo_purple,
            android.R.color.holo_blue_dark, android.R.color.holo_green_dark, android.R.color.holo_orange_dark,
            android.R.color.holo_red_dark, android.R.color.holo_blue_bright};

    public static int n(int cycle) {
        return PLACEHOLDERS[(cycle - 1) % PLACEHOLDERS.length];
    }

    public static boolean h(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    // A banner after whole rows
    public static int a(Context context) {
        return context.getSharedPreferences("sharedpref", Context.MODE_PRIVATE).getInt("spanCount", 2) * 3 + 1;
    }
}
