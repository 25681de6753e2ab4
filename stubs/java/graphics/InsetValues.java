// Stand-in for androidx's Insets.
package graphics;
import static java.lang.Math.max;
public record InsetValues(int left, int top, int right, int bottom) {
    public static InsetValues combine(InsetValues a, InsetValues b) {
        return new InsetValues(max(a.left, b.left), max(a.top, b.top), max(a.right, b.right), max(a.bottom, b.bottom));
    }
}
