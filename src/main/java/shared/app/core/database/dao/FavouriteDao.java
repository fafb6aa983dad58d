/*
 * Keeps favourite posts in the favourite table and returns them in the order they were added.
 * Adding stores the post id, title and image url; deletion works for a single post or for all of
 * them.
 */
package shared.app.core.database.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import shared.app.core.database.AppDatabase;
import shared.app.core.favourite.FavouriteItem;

/**
 * The posts the user marked as favourite, in the order they were added.
 */
public class FavouriteDao {
    private final AppDatabase database;

    public FavouriteDao(Context context) {
        database = new AppDatabase(context);
    }

    public List<FavouriteItem> getAllFavourites() {
        List<FavouriteItem> favourites = new ArrayList<>();
        Cursor cursor = database.getReadableDatabase().rawQuery(
                "SELECT post_id, title, image_url FROM favourite ORDER BY rowid", null);
        while (cursor.moveToNext()) {
            favourites.add(new FavouriteItem(cursor.getInt(0), cursor.getString(1), cursor.getString(2)));
        }
        cursor.close();
        return favourites;
    }

    public void addFavourite(FavouriteItem item) {
        ContentValues values = new ContentValues();
        values.put("post_id", item.getPostId());
        values.put("title", item.getTitle());
        values.put("image_url", item.getImageUrl());
        // Because post_id is UNIQUE, replace deletes the old row and inserts a new one. Re-adding
        // a saved post therefore updates it and moves it to the end of the list.
        database.getWritableDatabase().insertWithOnConflict("favourite", null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void deleteFavourite(int postId) {
        database.getWritableDatabase().delete("favourite", "post_id = ?", new String[]{String.valueOf(postId)});
    }

    public void deleteAllFavourites() {
        // A null where clause deletes every row.
        database.getWritableDatabase().delete("favourite", null, null);
    }
}
