/*
 * Opens app.db at schema version 1 and creates its three tables on first open. Each DAO builds its
 * own helper over this same file.
 */
package shared.app.core.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's one local database: the home screen's categories, the favourite posts and the
 * received notifications.
 */
public class AppDatabase extends SQLiteOpenHelper {

    public AppDatabase(Context context) {
        super(context, "app.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE home_category (id INTEGER PRIMARY KEY, name TEXT, position INTEGER)");
        // UNIQUE on post_id is what lets FavouriteDao's replace-on-conflict insert overwrite a
        // post that is already saved.
        db.execSQL("CREATE TABLE favourite (post_id INTEGER UNIQUE, title TEXT, image_url TEXT)");
        // AUTOINCREMENT ids only ever grow, which is what NotificationDao's newest-first ordering
        // relies on.
        db.execSQL("CREATE TABLE notification (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, message TEXT,"
                + " post_id TEXT, is_read INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
