// Mobile Ads AdSize
package b5;

public class i {
    public static final i i = new i(320, 50), k = new i(320, 100);
    public final int width, height;
    public boolean e;
    public int f;
    public i(int w, int h) { width = w; height = h; }
}
