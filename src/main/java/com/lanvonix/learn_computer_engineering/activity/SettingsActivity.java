package com.lanvonix.learn_computer_engineering.activity;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Switch;

import com.lanvonix.learn_computer_engineering.R;

/**
 * One switch for push notifications, kept in the default SharedPreferences.
 */
public class SettingsActivity extends NavigationDrawerActivity {
    /**
     * Read by PushMessageReceiver; notifications are on until the user turns them off.
     */
    public static final String NOTIFICATIONS_ENABLED = "notifications_enabled";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settings);
        initToolbar(getString(R.string.settings));

        Switch notificationSwitch = findViewById(R.id.switch_notifications);
        notificationSwitch.setChecked(PreferenceManager.getDefaultSharedPreferences(this).getBoolean(NOTIFICATIONS_ENABLED, true));
        notificationSwitch.setOnCheckedChangeListener(new NotificationSwitchListener(this));
        BannerAds.load(this);
    }
}
