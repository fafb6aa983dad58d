package com.lanvonix.learn_computer_engineering.activity;

import shared.app.core.data.model.post.content.Post;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives the first menu's posts. MainActivity keeps no list or view for them, so only a failure
 * is reported.
 */
class CategoryPostsCallback implements Callback<List<Post>> {

    final MainActivity activity;

    CategoryPostsCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<Post>> call, Response<List<Post>> response) {

    }

    @Override
    public void onFailure(Call<List<Post>> call, Throwable t) {
        t.printStackTrace();
    }
}
