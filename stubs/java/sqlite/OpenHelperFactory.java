// Stand-in for androidx's SupportSQLiteOpenHelper.Factory.
package sqlite;
public interface OpenHelperFactory {
    OpenHelper createOpenHelper(com.google.android.gms.internal.ads.nr0 configuration);
}
