// Stand-in for androidx's ComponentActivity.
package app.consent;
public class LifecycleActivity extends android.app.Activity {
    public final Registry lifecycleRegistry = new Registry();
    public static final class Registry extends java.util.ArrayList<Object> {
        /**
         * Only stores observers and never dispatches lifecycle events to them, unlike androidx's
         * registry.
         */
        public void addObserver(Object observer) { add(observer); }
    }
}
