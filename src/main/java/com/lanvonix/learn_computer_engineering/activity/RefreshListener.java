/*
 * Forwards the main screen's swipe-to-refresh gesture to MainActivity.loadContent, so pulling down
 * reloads its content.
 */
package com.lanvonix.learn_computer_engineering.activity;

import android.support.v4.widget.SwipeRefreshLayout;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final MainActivity activity;

    RefreshListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        this.activity.loadContent();
    }
}
