// Stand-in for a window-insets callback.
package windowinsets;
public abstract class InsetsCallback {
    public graphics.InsetValues insets, ignoringVisibilityInsets;
    public abstract void onInsetsChanged();
}
