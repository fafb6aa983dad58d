package com.lanvonix.learn_computer_engineering.activity;

import android.view.View;

import shared.app.core.util.Navigator;

/**
 * Opens the details of MainActivity's topPost when the top layout is tapped. It does nothing
 * while no post is selected.
 */
class PostDetailClickListener implements View.OnClickListener {

    final MainActivity activity;

    PostDetailClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.topPost != null) {
            int postId = this.activity.topPost.getId().intValue();
            Navigator.getInstance().openPostActivity(this.activity.activity, PostDetailsActivity.class, postId, false);
        }
    }
}
