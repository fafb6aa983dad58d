/*
 * Deletes one notification after the user confirms. It looks up the database id at the adapter
 * position captured when the dialog opened, then reloads the list from the database.
 */
package com.lanvonix.learn_computer_engineering.activity;

import shared.app.core.util.ConfirmDialog;

class NotificationDeleteCallback implements ConfirmDialog.OnConfirmListener {
    final NotificationItemListener owner;
    final int position;

    NotificationDeleteCallback(NotificationItemListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onConfirm() {
        owner.activity.notificationDao.deleteNotification(owner.activity.notifications.get(position).getId());
        owner.activity.loadNotifications();
    }
}
