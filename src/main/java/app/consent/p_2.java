package app.consent;

import android.app.Activity;
import android.content.Context;

// Applies the theme chosen in the settings (modeId 0 Light, 1 Dark); called before super.onCreate
public final class p_2 {

    public static void a(Activity activity) {
        int modeId = activity.getSharedPreferences("sharedpref", Context.MODE_PRIVATE).getInt("modeId", 0);
        activity.setTheme(modeId == 1 ? android.R.style.Theme_Material_NoActionBar : android.R.style.Theme_Material_Light_NoActionBar);
    }
}
