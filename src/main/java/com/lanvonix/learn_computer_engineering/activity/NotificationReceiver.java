/*
 * BroadcastReceiver that calls MainActivity.showNotificationCount for every broadcast it gets,
 * without reading the intent's action or extras.
 */
package com.lanvonix.learn_computer_engineering.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Recounts the notification badge when a "new_notification" broadcast arrives.
 */
class NotificationReceiver extends BroadcastReceiver {

    final MainActivity activity;

    NotificationReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.activity.showNotificationCount();
    }
}
