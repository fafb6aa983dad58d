/*
 * Callback for PostDetailsActivity's comment request. It refills loadedComments and comments, sets
 * commentCountText and refreshes commentsAdapter. An unsuccessful reply returns before touching
 * anything, and a failed call only prints its trace.
 */
package com.lanvonix.learn_computer_engineering.activity;

import com.lanvonix.learn_computer_engineering.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import shared.app.core.data.model.post.content.Comment;

/**
 * Keeps every loaded comment in loadedComments and the top-level ones in comments; the count is
 * of all the post's comments (x-wp-total), not only the loaded ones.
 */
class CommentsLoadCallback implements Callback<List<Comment>> {
    final PostDetailsActivity activity;
    final String repliesLink;

    CommentsLoadCallback(PostDetailsActivity activity, String repliesLink) {
        this.activity = activity;
        this.repliesLink = repliesLink;
    }

    @Override
    public void onResponse(Call<List<Comment>> call, Response<List<Comment>> response) {
        if (!response.isSuccessful()) return;

        // Both lists are cleared before they are refilled, so a reload after a new comment does
        // not repeat rows.
        activity.comments.clear();
        activity.loadedComments.clear();
        activity.loadedComments.addAll(response.body());
        for (Comment comment : activity.loadedComments) {
            // A parent of 0 marks a top-level comment. Replies stay only in loadedComments, which
            // CommentsAdapterListener passes on to CommentDetailsActivity.
            if (comment.getParent() == 0) activity.comments.add(comment);
        }
        activity.commentCountText.setText(activity.getString(R.string.comments) + " (" + response.headers().get("x-wp-total") + ")");
        activity.commentsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(Call<List<Comment>> call, Throwable t) {
        t.printStackTrace();
    }
}
