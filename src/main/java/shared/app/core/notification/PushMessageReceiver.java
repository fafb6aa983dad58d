/*
 * Handles a push broadcast in order: it checks the setting, saves the message through
 * NotificationDao, sends a local "new_notification" broadcast, then builds and shows the system
 * notification. Saving comes before the broadcast, so anything that reads the database in response
 * to it already finds the new row. The details intent carries the same title, message and post id,
 * plus a from_push flag.
 */
package shared.app.core.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;

import com.lanvonix.learn_computer_engineering.R;
import com.lanvonix.learn_computer_engineering.activity.NotificationDetailsActivity;
import com.lanvonix.learn_computer_engineering.activity.SettingsActivity;

import shared.app.core.database.dao.NotificationDao;

/**
 * Receives a push message (title, message, post_id): while notifications are enabled it stores
 * the notification, tells the open screens ("new_notification") and posts a system notification
 * that opens NotificationDetailsActivity.
 */
public class PushMessageReceiver extends BroadcastReceiver {
    private static final String CHANNEL_ID = "push";

    @Override
    public void onReceive(Context context, Intent intent) {
        // The setting defaults to true, so notifications stay on until the user turns them off.
        if (!PreferenceManager.getDefaultSharedPreferences(context).getBoolean(SettingsActivity.NOTIFICATIONS_ENABLED, true))
            return;

        // An extra missing from the intent comes back as null and is stored that way.
        String title = intent.getStringExtra("title");
        String message = intent.getStringExtra("message");
        String postId = intent.getStringExtra("post_id");
        new NotificationDao(context).addNotification(title, message, postId);
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("new_notification"));

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android O on, and notifications posted there need
        // one. Creating a channel that already exists is harmless, so this runs for every message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, context.getString(R.string.notifications), NotificationManager.IMPORTANCE_DEFAULT));

        // NEW_TASK is required because the activity is started from a receiver's context rather
        // than from an activity.
        Intent details = new Intent(context, NotificationDetailsActivity.class)
                .putExtra("title", title).putExtra("message", message).putExtra("post_id", postId)
                .putExtra("from_push", true).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // One id per message, so each notification keeps its own extras.
        int id = (int) System.currentTimeMillis();
        // The per-message request code keeps a separate PendingIntent for each message, and
        // UPDATE_CURRENT refreshes the extras if a code ever repeats. From S on a mutability flag
        // is required, so IMMUTABLE is added there.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : 0);
        // setAutoCancel removes the notification from the shade once it is tapped.
        manager.notify(id, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification).setContentTitle(title).setContentText(message)
                .setAutoCancel(true).setContentIntent(PendingIntent.getActivity(context, id, details, flags)).build());
    }
}
