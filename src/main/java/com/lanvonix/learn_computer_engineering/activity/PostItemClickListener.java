package com.lanvonix.learn_computer_engineering.activity;

/**
 * Opens the tapped post of the recent posts grid, which shows gridPosts.
 */
class PostItemClickListener extends PostGridClickListener {

    PostItemClickListener(MainActivity activity) {
        super(activity.activity, activity.gridPosts);
    }
}
