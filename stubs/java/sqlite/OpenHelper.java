// Stand-in for androidx's SupportSQLiteOpenHelper.
package sqlite;
public interface OpenHelper {
    android.database.sqlite.SQLiteDatabase getWritableDatabase();
}
