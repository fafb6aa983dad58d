/*
 * Passes each page of posts back to SubCategoryListActivity, which decides whether to ask for
 * another page or the next category.
 */
package com.lanvonix.learn_computer_engineering.activity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import shared.app.core.data.model.post.content.Post;

/**
 * A failed request ends the current category; the next one is still loaded.
 */
class SubCategoryListCallback implements Callback<List<Post>> {
    final SubCategoryListActivity subCategoryListActivity;

    SubCategoryListCallback(SubCategoryListActivity subCategoryListActivity) {
        this.subCategoryListActivity = subCategoryListActivity;
    }

    @Override
    public void onResponse(Call<List<Post>> call, Response<List<Post>> response) {
        // An error status skips this category's remaining pages. loadNextCategory issues the next
        // request, so the chain continues.
        if (response.isSuccessful()) subCategoryListActivity.onPostsLoaded(response);
        else subCategoryListActivity.loadNextCategory();
    }

    @Override
    public void onFailure(Call<List<Post>> call, Throwable t) {
        // The failure is only logged. Without loadNextCategory the chain would stop here, and the
        // loading view would stay up, because neither hideStatusViews nor showNoData would ever be
        // reached.
        t.printStackTrace();
        subCategoryListActivity.loadNextCategory();
    }
}
