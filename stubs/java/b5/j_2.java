// Mobile Ads AdView
package b5;

public class j_2 extends l_2 {
    public j_2(android.content.Context c) { super(c); }
}
