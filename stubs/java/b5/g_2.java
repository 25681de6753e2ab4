// Mobile Ads AdRequest.Builder
package b5;

public class g_2 {
    public final int a;
    public g_2(int a) { this.a = a; }
}
