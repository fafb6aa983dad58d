/*
 * Opens PostListActivity, titled with the recent-posts string, when the main screen's see-more
 * link is tapped.
 */
package com.lanvonix.learn_computer_engineering.activity;

import android.view.View;

import com.lanvonix.learn_computer_engineering.R;

import shared.app.core.util.Navigator;

class SeeMoreRecentClickListener implements View.OnClickListener {

    final MainActivity activity;

    SeeMoreRecentClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Passes -1 as the category id, where SelectableCategoryClickListener passes a real
        // category's id.
        Navigator.getInstance().openPostList(this.activity.activity, PostListActivity.class, -1, this.activity.getString(R.string.recent_posts), false, false);
    }
}
