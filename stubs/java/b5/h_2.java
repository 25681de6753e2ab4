// Mobile Ads AdRequest
package b5;

public class h_2 {
    public final g_2 a;
    public h_2(g_2 a) { this.a = a; }
}
