// Stand-in for androidx's FrameworkSQLiteOpenHelper.
package framework;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import database.OpenHelperCallback;
public class FrameworkOpenHelper extends android.database.sqlite.SQLiteOpenHelper implements sqlite.OpenHelper {
    private final OpenHelperCallback callback;
    /**
     * allowDataLossOnRecovery is ignored here; AndroidX uses it to permit deleting unrecoverable
     * databases.
     */
    public FrameworkOpenHelper(Context context, String name, OpenHelperCallback callback, boolean useNoBackupDirectory,
            boolean allowDataLossOnRecovery) {
        super(context, useNoBackupDirectory ? new java.io.File(context.getNoBackupFilesDir(), name).getPath() : name,
                null, callback.version);
        this.callback = callback;
    }
    public void onCreate(SQLiteDatabase db) { callback.onCreate(db); }
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) { callback.onUpgrade(db, oldVersion, newVersion); }
}
