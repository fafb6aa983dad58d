package com.lanvonix.learn_computer_engineering.activity;

import android.view.View;

import shared.app.core.listener.OnItemClickListener;
import shared.app.core.util.Navigator;

/**
 * Opens the tapped post of the recent posts grid, which shows recentPosts2.
 */
class PostItemClickListener implements OnItemClickListener {

    final MainActivity activity;

    PostItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, View view) {
        int postId = this.activity.recentPosts2.get(position).getId().intValue();
        Navigator.getInstance().openPostActivity(this.activity.activity3, PostDetailsActivity.class, postId, false);
    }
}
