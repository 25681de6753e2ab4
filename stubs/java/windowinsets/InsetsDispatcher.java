// Stand-in for a window-insets dispatcher.
package windowinsets;
public class InsetsDispatcher {
    public final java.util.ArrayList<InsetsCallback> callbacks = new java.util.ArrayList<>();
    public graphics.InsetValues insets, ignoringVisibilityInsets;
}
