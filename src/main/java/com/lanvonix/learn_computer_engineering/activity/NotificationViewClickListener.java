/*
 * Click handler that opens NotificationActivity from MainActivity through Navigator, passing false
 * as the last argument.
 */
package com.lanvonix.learn_computer_engineering.activity;

import android.view.View;

import shared.app.core.util.Navigator;

class NotificationViewClickListener implements View.OnClickListener {

    final MainActivity activity;

    NotificationViewClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Navigator.getInstance().openActivity(this.activity.activity, NotificationActivity.class, false);
    }
}
