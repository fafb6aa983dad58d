/*
 * Binds stored notifications to rows, giving title and message the same weight according to
 * whether the notification has been read.
 */
package lib.app.core.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.lanvonix.learn_computer_engineering.R;

import java.util.ArrayList;

import shared.app.core.adapter.ItemAdapter;
import shared.app.core.item.NotificationItem;
import shared.app.core.listener.OnItemClickListener;

/**
 * Stored notifications, unread ones in bold; taps on the row and on its remove icon are reported
 * with the tapped view.
 */
public class NotificationAdapter extends ItemAdapter<NotificationItem> {

    public NotificationAdapter(Activity activity, ArrayList<NotificationItem> notifications) {
        super(activity, notifications, R.layout.item_notification, R.id.ivRemoveNotification);
    }

    /**
     * Forwards to ItemAdapter. Callers tell a row tap from a remove tap by the view passed to
     * onItemClick.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        setItemClickListener(listener);
    }

    @Override
    protected void bind(View row, int position) {
        NotificationItem notification = items.get(position);
        // Computed once, so title and message always match: read rows are NORMAL and unread rows
        // are BOLD.
        int style = notification.isRead() ? Typeface.NORMAL : Typeface.BOLD;
        TextView title = row.findViewById(R.id.notification_title);
        title.setText(notification.getTitle());
        // Style is set in both cases, so a reused row view never keeps a previous item's weight.
        // With a null typeface, TextView takes the default family in that style.
        title.setTypeface(null, style);
        TextView message = row.findViewById(R.id.notification_message);
        message.setText(notification.getMessage());
        message.setTypeface(null, style);
    }
}
