/*
 * Passes a category-posts reply on to PostListActivity.handlePostsResponse and shows the no-data
 * view when the request fails.
 */
package com.lanvonix.learn_computer_engineering.activity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import shared.app.core.data.model.post.content.Post;

class CategoryPostListCallback implements Callback<List<Post>> {
    final PostListActivity postListActivity;
    CategoryPostListCallback(PostListActivity postListActivity){
        this.postListActivity = postListActivity;
    }
    @Override
    public void onResponse(Call<List<Post>> call, Response<List<Post>> response) {

        // An unsuccessful HTTP reply is ignored here, so the status views keep whatever state they
        // had.
        if (response.isSuccessful()) {
            postListActivity.handlePostsResponse(response);
        } 
    }

    @Override
    public void onFailure(Call<List<Post>> call, Throwable t) {
        t.printStackTrace();
        postListActivity.showNoData();
    }
}
