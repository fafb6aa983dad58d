/*
 * Routes taps on a CommentListActivity row to the comment details screen, either to view the
 * comment or to reply to it.
 */
package com.lanvonix.learn_computer_engineering.activity;

import android.view.View;

import com.lanvonix.learn_computer_engineering.R;

import shared.app.core.data.model.post.content.Comment;
import shared.app.core.listener.OnItemClickListener;
import shared.app.core.util.Navigator;

class CommentListItemClickListener implements OnItemClickListener{
    
    final CommentListActivity commentListActivity;
    
    CommentListItemClickListener(CommentListActivity commentListActivity){
        this.commentListActivity = commentListActivity;
    }
    
    @Override
    public void onItemClick(int position, View v) {
        final int id = v.getId();

        // The position indexes commentList, so the adapter must present comments in the same order
        // as that list.
        final Comment currentComment = commentListActivity.commentList.get(position);
        boolean areSameComment = false;
        // Check if the same selected Object is in the comment List
        for (Comment comment : commentListActivity.validComments) {
            // Ids are compared with equals, not by reference, so a matching id counts even when
            // the Comment objects differ.
            if (currentComment.getId().equals(comment.getId())) {
                areSameComment = true;
                break;
            }
        }

        // Comments not found in validComments ignore taps. Reply taps set the reply flag true.
        if (areSameComment) {
            // Taps on any other view in the row fall through both branches and do nothing.
            if (id == R.id.list_item) {
                // Item
                Navigator.getInstance().openCommentActivity(commentListActivity.activity, CommentDetailsActivity.class, commentListActivity.allComments, commentListActivity.postId, currentComment, false, false);
            } else if (id == R.id.reply_text) {
                // Reply
                Navigator.getInstance().openCommentActivity(commentListActivity.activity, CommentDetailsActivity.class, commentListActivity.allComments, commentListActivity.postId, currentComment, true, false);
            }
        }
    }
}
