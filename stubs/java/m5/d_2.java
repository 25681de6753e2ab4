// Mobile Ads adaptive banner height
package m5;

public class d_2 {
    public static int n(android.content.Context c, int orientation) {
        var m = c.getResources().getDisplayMetrics();
        return m.density == 0 ? -1 : Math.round(m.heightPixels / m.density);
    }
}
