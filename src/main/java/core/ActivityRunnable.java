/*
 * Runs one of three actions on MainActivity, chosen by kind: clear the pending back-press exit,
 * start a consent information update, or initialise MobileAds. Every kind other than 0 and 1 falls
 * through to the MobileAds branch.
 */
package core;

import app.consent.MultiCallback;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.consent_sdk.*;

import forms.UserMessagingPlatform;

import vr.development.abstractwallpapers.hd.MainActivity;

// kind 0: forget the first back press; 1: request consent; 2: initialise MobileAds (off the main thread)
public final class ActivityRunnable implements Runnable {

    public final MainActivity main;
    public final int kind;

    public ActivityRunnable(MainActivity main, int kind) {
        this.main = main;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                // After this runs, a back press counts as a first press again and does not exit.
                main.exitPending = false;
                break;
            case 1:
                a3_2 info = c_2.c(main).h.c();
                main.pendingRequest = new p2.i();
                main.pendingRequest.consentInformation = info;
                // On success the consent form is shown if required, and its dismissal passes
                // through a kind-1 MultiCallback into a kind-2 one on main. A failure goes
                // straight to handleConsentUpdate.
                info.requestConsentInfoUpdate(main, main.pendingRequest,
                        () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(main, new MultiCallback(1, new MultiCallback(2, main))),
                        new MultiCallback(2, main)::handleConsentUpdate);
                // When info.a() returns true, ads are initialised at once, without waiting for the
                // update callbacks.
                if (info.a()) {
                    main.initMobileAds();
                }
                break;
            default:
                MobileAds.initialize(main);
        }
    }
}
