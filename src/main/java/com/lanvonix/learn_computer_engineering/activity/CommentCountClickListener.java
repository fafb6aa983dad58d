/*
 * Click handler that starts CommentListActivity with PostDetailsActivity's postId in the post_id
 * extra.
 */
package com.lanvonix.learn_computer_engineering.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the post's comment list; onActivityResult handles request code 0.
 */
class CommentCountClickListener implements View.OnClickListener {
    final PostDetailsActivity activity;

    CommentCountClickListener(PostDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, CommentListActivity.class);
        intent.putExtra("post_id", activity.postId);
        // It is started for a result so that the comment_added flag, which CommentListActivity
        // sets in finish, comes back to the caller.
        activity.startActivityForResult(intent, 0);
    }
}
