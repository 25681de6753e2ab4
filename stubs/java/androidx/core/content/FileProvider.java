// androidx FileProvider (external cache dir)
package androidx.core.content;

import android.content.*;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import java.io.*;

public class FileProvider extends ContentProvider {
    public static Uri d(Context c, File f) {
        return Uri.parse("content://" + c.getPackageName() + ".fileprovider/cache/" + Uri.encode(f.getName()));
    }

    public boolean onCreate() { return true; }

    /**
     * Ignores mode and always opens read-only here, unlike AndroidX FileProvider, which honours
     * the requested mode.
     */
    public ParcelFileDescriptor openFile(Uri u, String mode) throws FileNotFoundException {
        File f = new File(getContext().getExternalCacheDir(), new File(u.getLastPathSegment()).getName());
        return ParcelFileDescriptor.open(f, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    public String getType(Uri u) { return u.getPath().endsWith(".png") ? "image/png" : "application/octet-stream"; }
    public android.database.Cursor query(Uri u, String[] p, String s, String[] a, String o) { throw no(); }
    public Uri insert(Uri u, ContentValues v) { throw no(); }
    public int update(Uri u, ContentValues v, String s, String[] a) { throw no(); }
    public int delete(Uri u, String s, String[] a) { throw no(); }
    static UnsupportedOperationException no() { return new UnsupportedOperationException(); }
}
