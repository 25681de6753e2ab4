// Stand-in for AndroidX Toolbar
package androidx.appcompat.widget;

public class Toolbar extends android.widget.Toolbar {
    boolean backCallback;
    public Toolbar(android.content.Context c, android.util.AttributeSet a) { super(c, a); }
    /**
     * Only stores the flag, while AndroidX's Toolbar also registers a back callback.
     */
    public void setBackInvokedCallbackEnabled(boolean enabled) { backCallback = enabled; }
}
