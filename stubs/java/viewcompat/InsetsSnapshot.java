// Stand-in for androidx's WindowInsetsCompat.
package viewcompat;
public class InsetsSnapshot {
    public final InsetsImpl impl;
    public InsetsSnapshot(android.view.WindowInsets insets) { impl = new InsetsImpl(insets); }
}
