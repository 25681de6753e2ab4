// UMP ConsentInformation (no server)
package com.google.android.gms.internal.consent_sdk;

import android.os.*;
import forms.FormError;

public class a3_2 {
    public boolean canRequestAds = true;
    public int privacyOptionsStatus = 2;
    public FormError updateError;

    public boolean a() { return canRequestAds; }
    public int b() { return privacyOptionsStatus; }

    /**
     * Unlike UMP, queries no server; it fails only if updateError is set.
     */
    public void requestConsentInfoUpdate(android.app.Activity a, p2.i p, Runnable ok,
            java.util.function.Consumer<FormError> fail) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (updateError != null) fail.accept(updateError);
            else ok.run();
        });
    }
}
