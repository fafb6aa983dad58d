/*
 * Callback for CommentsActivity.loadComments. A successful reply goes to showComments, and an
 * error reply or a failed call shows the no-data view instead.
 */
package com.lanvonix.learn_computer_engineering.activity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import shared.app.core.data.model.post.content.Comment;

class CommentsFetchCallback implements Callback<List<Comment>> {
    final CommentsActivity commentsActivity;

    CommentsFetchCallback(CommentsActivity commentsActivity) {
        this.commentsActivity = commentsActivity;
    }

    @Override
    public void onResponse(Call<List<Comment>> call, Response<List<Comment>> response) {
        // An empty successful list still goes through showComments, which then shows the no-data
        // view itself.
        if (response.isSuccessful()) commentsActivity.showComments(response.body());
        else commentsActivity.showNoData();
    }

    @Override
    public void onFailure(Call<List<Comment>> call, Throwable t) {
        t.printStackTrace();
        commentsActivity.showNoData();
    }
}
