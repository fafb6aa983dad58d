/*
 * Saves each change of the notification switch to the default SharedPreferences under
 * SettingsActivity.NOTIFICATIONS_ENABLED.
 */
package com.lanvonix.learn_computer_engineering.activity;

import android.preference.PreferenceManager;
import android.widget.CompoundButton;

class NotificationSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final SettingsActivity settingsActivity;

    NotificationSwitchListener(SettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // apply() commits in memory at once and writes to disk in the background, so toggling does
        // not block the UI thread.
        PreferenceManager.getDefaultSharedPreferences(settingsActivity).edit()
                .putBoolean(SettingsActivity.NOTIFICATIONS_ENABLED, isChecked).apply();
    }
}
