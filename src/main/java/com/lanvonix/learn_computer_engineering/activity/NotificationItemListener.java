/*
 * Handles taps on notification rows, and every tap first marks that notification as read. A tap on
 * the remove icon then asks before deleting it. Any other tap opens the details screen with the
 * notification's title, message and post id.
 */
package com.lanvonix.learn_computer_engineering.activity;

import android.view.View;

import com.lanvonix.learn_computer_engineering.R;

import shared.app.core.listener.OnItemClickListener;
import shared.app.core.util.ConfirmDialog;
import shared.app.core.util.Navigator;

class NotificationItemListener implements OnItemClickListener {
    final NotificationActivity activity;

    NotificationItemListener(NotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, View view) {
        //Mark as read
        activity.notificationDao.updateReadStatus(activity.notifications.get(position).getId(), true);

        //If clicked on delete-icon (to remove this notification)
        if (view.getId() == R.id.ivRemoveNotification) {
            // Only the position is handed to the callback; the notification's id is looked up from
            // the list when the user confirms.
            ConfirmDialog.show(activity.activity, null, activity.getString(R.string.delete_notify_msg),
                    activity.getString(R.string.yes), activity.getString(R.string.no),
                    true, new NotificationDeleteCallback(this, position));
        }

        //If clicked anywhere else
        else
            Navigator.getInstance().openNotificationDetails(activity.activity, activity.notifications.get(position).getTitle(), activity.notifications.get(position)
                    .getMessage(), activity.notifications.get(position).getPostId());
    }
}
