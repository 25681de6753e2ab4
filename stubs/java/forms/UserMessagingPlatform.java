// UMP entry point (no form: dismissed at once)
package forms;

import android.app.Activity;

public class UserMessagingPlatform {
    public static void loadAndShowConsentFormIfRequired(Activity a, FormDismissedListener l) {
        l.onConsentFormDismissed(null);
    }

    public static void showPrivacyOptionsForm(Activity a, FormDismissedListener l) { l.onConsentFormDismissed(null); }
}
