// Fresco config builder
package m4;

public class g_2 {
    public final android.content.Context context;
    public android.graphics.Bitmap.Config a;
    public e_2 c;
    public g_2(android.content.Context c) { context = c; }
}
