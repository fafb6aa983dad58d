/*
 * Runs after the user confirms the delete-all dialog: it removes every stored notification, then
 * reloads the list so the screen shows it empty.
 */
package com.lanvonix.learn_computer_engineering.activity;

import shared.app.core.util.ConfirmDialog;

class DeleteAllCallback implements ConfirmDialog.OnConfirmListener {
    final DeleteAllClickListener owner;

    DeleteAllCallback(DeleteAllClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        owner.activity.notificationDao.deleteAllNotifications();
        owner.activity.loadNotifications();
    }
}
