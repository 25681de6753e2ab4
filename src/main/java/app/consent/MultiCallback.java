/*
 * Bundles several unrelated callback roles in one object, and each method casts target to the type
 * it needs. One role is a window-insets listener that pushes changed inset values to a
 * dispatcher's callbacks. Others build a framework open helper from a context, forward a
 * Deferred's completion to a completer, and handle consent results on the main activity. Only
 * create branches on kind, so whoever constructs the object must pair kind and target with the
 * role it will serve.
 */
package app.consent;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.google.android.gms.internal.ads.nr0;
import com.google.android.gms.internal.consent_sdk.a3_2;

import coroutines.CompletionHandler;
import coroutines.Deferred;
import coroutines.Job;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import viewcompat.InsetsImpl;
import viewcompat.InsetsSnapshot;

import vr.development.abstractwallpapers.hd.MainActivity;

/**
 * One object serving several callback interfaces; {@code kind} selects what {@link #create} returns.
 */
public final class MultiCallback implements viewcompat.InsetsListener, components.ComponentFactory, futures.FutureResolver, sqlite.OpenHelperFactory, forms.FormDismissedListener {

    /**
     * Read only by create: 3 returns target itself, and any other value builds a heart-beat
     * controller.
     */
    public final int kind;
    /**
     * Cast to a different type in every method, so a target that does not match the role in use
     * fails with ClassCastException when that method runs.
     */
    public final Object target;

    public MultiCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Builds two combined inset values, one from current insets and one ignoring visibility, each
     * merging the values for masks 519 and 64. The incoming insets are returned unchanged on every
     * path.
     */
    @Override
    public InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot windowInsets) {
        windowinsets.InsetsDispatcher dispatcher = (windowinsets.InsetsDispatcher) this.target;
        ArrayList callbacks = dispatcher.callbacks;
        InsetsImpl impl = windowInsets.impl;
        graphics.InsetValues visible = graphics.InsetValues.combine(
                impl.getInsets(519),
                impl.getInsets(64));
        graphics.InsetValues ignoringVisibility = graphics.InsetValues.combine(
                impl.getInsetsIgnoringVisibility(519),
                impl.getInsetsIgnoringVisibility(64));
        // When both values equal those stored by the previous call, no callback is notified.
        if (visible.equals(dispatcher.insets) && ignoringVisibility.equals(dispatcher.ignoringVisibilityInsets)) {
            return windowInsets;
        }
        // Stored before notifying, so the next call compares against these values.
        dispatcher.insets = visible;
        dispatcher.ignoringVisibilityInsets = ignoringVisibility;
        // Walks the callbacks from last to first, setting both fields on each before calling its
        // onInsetsChanged.
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            windowinsets.InsetsCallback callback = (windowinsets.InsetsCallback) callbacks.get(i);
            callback.insets = visible;
            callback.ignoringVisibilityInsets = ignoringVisibility;
            callback.onInsetsChanged();
        }
        return windowInsets;
    }

    /**
     * Takes the name from the configuration's x and the callback from its y. A null or empty name
     * throws IllegalArgumentException before any helper is built.
     */
    @Override
    public sqlite.OpenHelper createOpenHelper(nr0 configuration) {
        Context context = (Context) this.target;
        String name = (String) configuration.x;
        database.OpenHelperCallback callback = (database.OpenHelperCallback) configuration.y;
        if (name == null || name.length() == 0) {
            throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.");
        }
        return new framework.FrameworkOpenHelper(context, name, callback, true, true);
    }

    /**
     * The outcome reaches the caller through the completer, which is wired to the Deferred's
     * completion by the handler. The returned string is a fixed value.
     */
    @Override
    public Object asListenableFuture(futures.Completer completer) {
        Job job = (Deferred) this.target;
        completion.CompletionForwarder forwarder = new completion.CompletionForwarder(0, completer, job);
        CompletionHandler handler = new CompletionHandler(2, forwarder);
        job.invokeOnCompletion(true, handler);
        return "Deferred.asListenableFuture";
    }

    /**
     * Here target must be another MultiCallback whose own target is the MainActivity.
     */
    @Override
    public void onConsentFormDismissed(forms.FormError consentError) {
        ((MultiCallback) this.target).handleConsentUpdate(consentError);
    }

    /**
     * A form error is only logged as a warning, and the method carries on. Ads are initialized
     * when a() on the pending request's consent information is true, and the options menu is
     * rebuilt when b() returns 3.
     */
    public void handleConsentUpdate(forms.FormError consentError) {
        MainActivity mainActivity = (MainActivity) this.target;

        if (consentError != null) {
            Log.w("MyActivity", consentError.errorCode + ": " + consentError.message);
        }

        if (mainActivity.pendingRequest.consentInformation.a()) {
            mainActivity.initMobileAds();
        }

        a3_2 consentInformation = mainActivity.pendingRequest.consentInformation;
        if (consentInformation.b() == 3) {
            mainActivity.invalidateOptionsMenu();
        }
    }

    /**
     * For kind 3 the stored target is the component instance. Otherwise target is the qualified
     * key used to look up the executor. The controller then gets the container's context, the
     * app's persistence key, the set of all heart-beat consumers and the user-agent publisher
     * provider.
     */
    @Override
    public Object create(registry.ComponentContainer container) {
        switch (kind) {
            case 3:

                return this.target;

            default:

                components.Qualified executorKey = (components.Qualified) this.target;

                return new heartbeat.HeartBeatController(container.get(Context.class),
                        container.get(firebase.FirebaseApp.class).getPersistenceKey(),
                        container.setOf(components.Qualified.unqualified(heartbeat.HeartBeatConsumer.class)),
                        container.getProvider(inject.UserAgentPublisher.class),
                        (Executor) container.getQualified(executorKey));
        }
    }
}
