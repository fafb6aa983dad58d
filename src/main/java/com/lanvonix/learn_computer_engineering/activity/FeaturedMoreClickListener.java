/*
 * Opens the post list activity under the featured posts title when the featured see-more text is
 * tapped.
 */
package com.lanvonix.learn_computer_engineering.activity;

import android.view.View;

import com.lanvonix.learn_computer_engineering.R;

import shared.app.core.util.Navigator;

class FeaturedMoreClickListener implements View.OnClickListener{

    final MainActivity activity;

    FeaturedMoreClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Starts from the Activity stored in MainActivity.activity.
        Navigator.getInstance().openPostList(this.activity.activity, PostListActivity.class, -1, this.activity.getString(R.string.featured_posts), true, false);
    }
}
