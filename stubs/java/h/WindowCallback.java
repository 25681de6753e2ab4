// Stand-in for AppCompat's window callback
package h;

public class WindowCallback {
    public final android.app.Activity activity;
    public android.widget.Toolbar.OnMenuItemClickListener v;
    public WindowCallback(android.app.Activity a) { activity = a; }
}
