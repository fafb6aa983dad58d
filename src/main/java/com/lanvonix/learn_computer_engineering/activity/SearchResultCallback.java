/*
 * Passes a search's answer to SearchActivity.showResults. Any outcome except a cancelled call ends
 * in showResults, with an empty list when the call fails.
 */
package com.lanvonix.learn_computer_engineering.activity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import shared.app.core.data.model.post.content.Post;

class SearchResultCallback implements Callback<List<Post>> {
    final SearchActivity searchActivity;

    SearchResultCallback(SearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    @Override
    public void onResponse(Call<List<Post>> call, Response<List<Post>> response) {
        // An error status such as 404 or 500 becomes an empty list, so the no-data view appears.
        searchActivity.showResults(response.isSuccessful() ? response.body() : new ArrayList<Post>());
    }

    @Override
    public void onFailure(Call<List<Post>> call, Throwable t) {
        // A search cancelled for a newer query leaves the screen to that query.
        if (!call.isCanceled()) searchActivity.showResults(new ArrayList<Post>());
    }
}
