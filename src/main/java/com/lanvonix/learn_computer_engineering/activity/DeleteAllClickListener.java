/*
 * Handles the clear-all tap on the notification screen by asking for confirmation before anything
 * is deleted; DeleteAllCallback does the deleting and reaches the activity through this listener's
 * field.
 */
package com.lanvonix.learn_computer_engineering.activity;

import android.view.View;
import android.widget.Toast;

import com.lanvonix.learn_computer_engineering.R;

import shared.app.core.util.ConfirmDialog;

class DeleteAllClickListener implements View.OnClickListener {
    final NotificationActivity activity;

    DeleteAllClickListener(NotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The dialog opens only when the in-memory list has entries; an empty list gets a short
        // toast instead.
        if (activity.notifications.size() > 0) {
            ConfirmDialog.show(activity.activity, null, activity.getString(R.string.delete_all_notify_msg),
                    activity.getString(R.string.yes), activity.getString(R.string.no),
                    true, new DeleteAllCallback(this));
        } else
            Toast.makeText(activity.appContext, R.string.empty_list, Toast.LENGTH_SHORT).show();
    }
}
