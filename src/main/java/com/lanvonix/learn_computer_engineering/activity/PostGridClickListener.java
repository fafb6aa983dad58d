/*
 * Opens PostDetailsActivity from the given activity for the id of posts.get(position). Because it
 * keeps the list it was given, later changes to that list are seen.
 */
package com.lanvonix.learn_computer_engineering.activity;

import android.app.Activity;
import android.view.View;

import java.util.List;

import shared.app.core.data.model.post.content.Post;
import shared.app.core.listener.OnItemClickListener;
import shared.app.core.util.Navigator;

/**
 * Opens the tapped post of a PostAdapter grid; position indexes the list the adapter shows.
 */
class PostGridClickListener implements OnItemClickListener {
    final Activity activity;
    /**
     * PostItemClickListener passes MainActivity's gridPosts, which RecentPostsCallback clears and
     * refills in place, so this reference stays current.
     */
    final List<Post> posts;

    PostGridClickListener(Activity activity, List<Post> posts) {
        this.activity = activity;
        this.posts = posts;
    }

    @Override
    public void onItemClick(int position, View v) {
        Navigator.getInstance().openPostActivity(activity, PostDetailsActivity.class, posts.get(position).getId(), false);
    }
}
