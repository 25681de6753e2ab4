// Stand-in for androidx's WindowInsetsCompat.Impl (framework type masks).
package viewcompat;
import android.graphics.Insets;
import graphics.InsetValues;
public record InsetsImpl(android.view.WindowInsets insets) {
    public InsetValues getInsets(int mask) { return of(insets.getInsets(mask)); }
    public InsetValues getInsetsIgnoringVisibility(int mask) { return of(insets.getInsetsIgnoringVisibility(mask)); }
    private static InsetValues of(Insets i) { return new InsetValues(i.left, i.top, i.right, i.bottom); }
}
