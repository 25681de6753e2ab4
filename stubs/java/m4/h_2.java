// Fresco ImagePipelineConfig
package m4;

public class h_2 {
    public final android.graphics.Bitmap.Config bitmapConfig;
    public final e_2 downsampleMode;
    public h_2(g_2 b) { bitmapConfig = b.a; downsampleMode = b.c; }
}
