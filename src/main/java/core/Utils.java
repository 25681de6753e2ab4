/*
 * Static helpers shared by the screens: theme choice, placeholder colours, a connectivity check
 * and banner spacing, reading the sharedpref preferences where needed.
 */
package core;

import android.app.Activity;
import android.content.Context;
import android.net.*;

public final class Utils {

    public static final int[] PLACEHOLDERS = {android.R.color.holo_blue_light, android.R.color.holo_green_light,
            android.R.color.holo_orange_light, android.R.color.holo_red_light, android.R.color.holo_purple,
            android.R.color.holo_blue_dark, android.R.color.holo_green_dark, android.R.color.holo_orange_dark,
            android.R.color.holo_red_dark, android.R.color.holo_blue_bright};

    // Applies the theme chosen in the settings (modeId 0 Light, 1 Dark); called before super.onCreate
    public static void applyTheme(Activity activity) {
        // Any modeId other than 1, including an unset one, gives the light theme.
        int modeId = activity.getSharedPreferences("sharedpref", Context.MODE_PRIVATE).getInt("modeId", 0);
        activity.setTheme(modeId == 1 ? android.R.style.Theme_Material_NoActionBar : android.R.style.Theme_Material_Light_NoActionBar);
    }

    public static int placeholderColor(int cycle) {
        // cycle starts at 1: values 1 to 10 map to indexes 0 to 9, and 11 wraps to 0. cycle must
        // be at least 1, because 0 gives index -1.
        return PLACEHOLDERS[(cycle - 1) % PLACEHOLDERS.length];
    }

    public static boolean isOnline(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // No active network counts as offline.
        return info != null && info.isConnected();
    }

    // A banner after whole rows
    public static int adInterval(Context context) {
        // spanCount 2 gives 7: three rows of two images, then one banner.
        return context.getSharedPreferences("sharedpref", Context.MODE_PRIVATE).getInt("spanCount", 2) * 3 + 1;
    }
}
