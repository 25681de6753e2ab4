// Fresco (URLConnection + BitmapFactory)
package x3;

import android.graphics.*;
import java.net.URL;
import m4.h_2;

public class a_2 {
    static h_2 config;

    public static void f(android.content.Context c, h_2 h) { config = h; }

    /**
     * Unlike Fresco, downloads synchronously with no cache; any failure, even an unset config,
     * returns null.
     */
    public static Bitmap fetch(String url, int w, int h) {
        h_2 c = config;
        try {
            var u = new URL(url).openConnection();
            u.setConnectTimeout(10000);
            u.setReadTimeout(10000);
            byte[] d;
            try (var in = u.getInputStream()) { d = in.readAllBytes(); }
            var o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(d, 0, d.length, o);
            int s = 1;
            while (c.downsampleMode == m4.e_2.ALWAYS && w > 0 && h > 0
                    && o.outWidth >= 2 * s * w && o.outHeight >= 2 * s * h) s *= 2;
            o.inJustDecodeBounds = false;
            o.inSampleSize = s;
            o.inPreferredConfig = c.bitmapConfig;
            return BitmapFactory.decodeByteArray(d, 0, d.length, o);
        } catch (Exception e) {
            return null;
        }
    }
}
