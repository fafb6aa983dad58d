/*
 * Reads and writes the home_category table. getSelectedCategories returns rows sorted by position.
 * addHomeCategory inserts a row or overwrites it by id, removeHomeCategory deletes by id, and
 * updatePosition changes the position of rows matched by name. Each call gets the database through
 * this DAO's own AppDatabase helper.
 */
package shared.app.core.database.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import shared.app.core.database.AppDatabase;
import shared.app.core.item.SelectedCategory;

/**
 * The categories chosen for the home screen, in the order the user gave them.
 */
public class CategoryDao {
    private final AppDatabase database;

    public CategoryDao(Context context) {
        database = new AppDatabase(context);
    }

    public List<SelectedCategory> getSelectedCategories() {
        List<SelectedCategory> categories = new ArrayList<>();
        Cursor cursor = database.getReadableDatabase().rawQuery(
                "SELECT id, name, position FROM home_category ORDER BY position", null);
        while (cursor.moveToNext()) {
            // Column indices follow the SELECT list: 0 is id, 1 is name, 2 is position.
            categories.add(new SelectedCategory(cursor.getInt(0), cursor.getString(1), cursor.getInt(2)));
        }
        cursor.close();
        return categories;
    }

    public void addHomeCategory(Integer id, String name, int position) {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("name", name);
        values.put("position", position);
        // id is the primary key, so adding a category that is already stored replaces its row,
        // updating its name and position instead of failing.
        database.getWritableDatabase().insertWithOnConflict("home_category", null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void removeHomeCategory(Integer id) {
        database.getWritableDatabase().delete("home_category", "id = ?", new String[]{String.valueOf(id)});
    }

    public void updatePosition(String name, int position) {
        ContentValues values = new ContentValues();
        values.put("position", position);
        // Rows are matched by name rather than id, so every stored category with that name gets
        // the new position.
        database.getWritableDatabase().update("home_category", values, "name = ?", new String[]{name});
    }
}
