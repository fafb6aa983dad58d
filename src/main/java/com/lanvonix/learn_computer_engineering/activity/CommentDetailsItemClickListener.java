/*
 * Opens a comment's details or its reply form when a row of the comment details list is tapped.
 */
package com.lanvonix.learn_computer_engineering.activity;

import android.view.View;

import com.lanvonix.learn_computer_engineering.R;

import shared.app.core.data.model.post.content.Comment;
import shared.app.core.listener.OnItemClickListener;
import shared.app.core.util.Navigator;

class CommentDetailsItemClickListener implements OnItemClickListener{
    
    final CommentDetailsActivity commentDetailsActivity;
    
    CommentDetailsItemClickListener(CommentDetailsActivity commentDetailsActivity){
        this.commentDetailsActivity = commentDetailsActivity;
    }
    
    @Override
    public void onItemClick(int position, View v) {

        final int id = v.getId();

        // The position indexes commentList, so the adapter must show comments in that same order.
        final Comment currentComment = commentDetailsActivity.commentList.get(position);
        boolean areSameComment = false;
        // Check if the same selected Object is in the comment List
        for (Comment comment : commentDetailsActivity.validComments) {
            if (currentComment.getId().equals(comment.getId())) {
                areSameComment = true;
                break;
            }
        }

        // A comment whose id is not in validComments ignores every tap.
        if (areSameComment) {
            // Item and reply taps differ only in the reply flag.
            if (id == R.id.list_item) {
                // Item
                Navigator.getInstance().openCommentActivity(commentDetailsActivity.activity, CommentDetailsActivity.class, commentDetailsActivity.allComments, commentDetailsActivity.postId, currentComment, false, false);
            } else if (id == R.id.reply_text) {
                // Reply
                Navigator.getInstance().openCommentActivity(commentDetailsActivity.activity, CommentDetailsActivity.class, commentDetailsActivity.allComments,  commentDetailsActivity.postId, currentComment, true, false);
            }
        }
    }
}
