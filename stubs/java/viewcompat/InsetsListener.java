// Stand-in for androidx's OnApplyWindowInsetsListener.
package viewcompat;
public interface InsetsListener {
    InsetsSnapshot onApplyWindowInsets(android.view.View v, InsetsSnapshot insets);
}
