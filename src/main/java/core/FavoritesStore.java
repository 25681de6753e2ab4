/*
 * Keeps favourite wallpapers in a local SQLite table keyed by image URL, with the artist name and
 * page link beside it. Each method opens its own database handle and closes it through
 * try-with-resources, so no handle is held between calls.
 */
package core;

import android.content.*;
import android.database.Cursor;
import android.database.sqlite.*;

import java.util.ArrayList;

public final class FavoritesStore extends SQLiteOpenHelper {

    public FavoritesStore(Context context) {
        super(context, "favorites.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // url is the primary key, so each image appears at most once.
        db.execSQL("CREATE TABLE favorites (url TEXT PRIMARY KEY, user TEXT, link TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops every stored favourite.
        db.execSQL("DROP TABLE IF EXISTS favorites");
        onCreate(db);
    }

    public ArrayList<ImageItem> getFavorites() {
        ArrayList<ImageItem> list = new ArrayList<>();
        // rowid DESC lists the newest insert first. CONFLICT_REPLACE deletes the old row and
        // inserts a new one, so adding a favourite again moves it to the top.
        try (SQLiteDatabase db = getReadableDatabase(); Cursor c = db.rawQuery("SELECT url, user, link FROM favorites ORDER BY rowid DESC", null)) {
            while (c.moveToNext()) {
                list.add(new ImageItem(c.getString(0), c.getString(1), c.getString(2), 0));
            }
        }
        return list;
    }

    public boolean isFavorite(String url) {
        try (SQLiteDatabase db = getReadableDatabase(); Cursor c = db.rawQuery("SELECT 1 FROM favorites WHERE url = ?", new String[]{url})) {
            // True when at least one row matches.
            return c.moveToFirst();
        }
    }

    public void add(ImageItem item) {
        ContentValues values = new ContentValues();
        values.put("url", item.url);
        values.put("user", item.userName);
        values.put("link", item.pixabayUrl);
        try (SQLiteDatabase db = getWritableDatabase()) {
            db.insertWithOnConflict("favorites", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
    }

    public void remove(String url) {
        try (SQLiteDatabase db = getWritableDatabase()) {
            db.delete("favorites", "url = ?", new String[]{url});
        }
    }
}
