/*
 * Each successful response is appended to categoryPosts and selectedIndex moves on. The next
 * category is then requested through loadSubCategoryPosts, and after the last one the section's
 * recycler is shown and its adapter refreshed.
 */
package com.lanvonix.learn_computer_engineering.activity;

import android.view.View;

import shared.app.core.data.model.post.content.Post;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * MainActivity's: collects the posts of the selected home categories one after another, by
 * selectedIndex, and shows the section once every category's posts are in.
 */
class SubCategoryPostsCallback implements Callback<List<Post>> {

    final MainActivity activity;

    SubCategoryPostsCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<Post>> call, Response<List<Post>> response) {
        // An error status hides the loader and ends the chain. Later categories are not requested
        // and the recycler stays hidden.
        if (!response.isSuccessful()) {
            this.activity.selectableCategoryLoader.setVisibility(View.GONE);
            return;
        }
        // categoryPosts receives one list per category, in selectableCategories' order, so index i
        // in both lists refers to the same category.
        this.activity.categoryPosts.add(response.body());
        this.activity.selectedIndex++;

        // Example: with three categories, the third response raises selectedIndex to 3. That is
        // not below 3, so the section is shown.
        if (this.activity.selectedIndex < this.activity.selectableCategories.size()) {
            this.activity.loadSubCategoryPosts(this.activity.selectableCategories.get(this.activity.selectedIndex).getCategoryId());
        }
        else {
            this.activity.selectableCategoriesRecycler.setVisibility(View.VISIBLE);
            this.activity.selectableCategoryLoader.setVisibility(View.GONE);
            this.activity.selectableAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(Call<List<Post>> call, Throwable t) {
        // A network failure ends the chain the same way an error status does.
        this.activity.selectableCategoryLoader.setVisibility(View.GONE);
        t.printStackTrace();
    }
}
