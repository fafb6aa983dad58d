/*
 * Stores received notifications in the notification table and reads them back newest first. New
 * rows start unread. The read flag can be changed by id, and single rows or all rows can be
 * removed.
 */
package shared.app.core.database.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

import shared.app.core.database.AppDatabase;
import shared.app.core.item.NotificationItem;

/**
 * The push notifications received, newest first.
 */
public class NotificationDao {
    private final AppDatabase database;

    public NotificationDao(Context context) {
        database = new AppDatabase(context);
    }

    public ArrayList<NotificationItem> getAllNotifications() {
        ArrayList<NotificationItem> notifications = new ArrayList<>();
        Cursor cursor = database.getReadableDatabase().rawQuery(
                "SELECT id, title, message, post_id, is_read FROM notification ORDER BY id DESC", null);
        while (cursor.moveToNext()) {
            // is_read holds 0 or 1, and comparing it with 1 turns it into a boolean.
            notifications.add(new NotificationItem(cursor.getInt(0), cursor.getString(1), cursor.getString(2),
                    cursor.getString(3), cursor.getInt(4) == 1));
        }
        cursor.close();
        return notifications;
    }

    public void addNotification(String title, String message, String postId) {
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("message", message);
        values.put("post_id", postId);
        // The id is left out so SQLite assigns the next one, and every new row starts unread.
        values.put("is_read", 0);
        database.getWritableDatabase().insert("notification", null, values);
    }

    public void deleteNotification(int id) {
        database.getWritableDatabase().delete("notification", "id = ?", new String[]{String.valueOf(id)});
    }

    public void deleteAllNotifications() {
        database.getWritableDatabase().delete("notification", null, null);
    }

    public void updateReadStatus(int id, boolean read) {
        ContentValues values = new ContentValues();
        // Booleans are stored as 1 and 0, which matches the comparison used when reading.
        values.put("is_read", read ? 1 : 0);
        database.getWritableDatabase().update("notification", values, "id = ?", new String[]{String.valueOf(id)});
    }
}
