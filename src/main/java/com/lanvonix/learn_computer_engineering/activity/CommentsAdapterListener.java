package com.lanvonix.learn_computer_engineering.activity;

import android.view.View;

import com.lanvonix.learn_computer_engineering.R;

import java.util.ArrayList;

import shared.app.core.data.model.post.content.Comment;
import shared.app.core.listener.OnItemClickListener;
import shared.app.core.util.Navigator;

class CommentsAdapterListener implements OnItemClickListener {
    final PostDetailsActivity activity;

    CommentsAdapterListener(PostDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, View view) {
        // position indexes comments, the top-level comments the adapter shows. The row opens the
        // comment's replies; its reply text opens them with the reply dialog.
        final Comment comment = activity.comments.get(position);
        final int id = view.getId();
        if (id == R.id.list_item || id == R.id.reply_text)
            Navigator.getInstance().openCommentActivity(activity.activity, CommentDetailsActivity.class, (ArrayList<Comment>) activity.loadedComments, activity.postId, comment, id == R.id.reply_text, false);
    }
}
