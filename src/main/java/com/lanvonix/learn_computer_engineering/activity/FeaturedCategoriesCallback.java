/*
 * Callback for MainActivity's featured category request. On success it builds a new
 * FeaturedAdapter over a copy of the body, sets it on featuredPager and shows
 * featuredPagerContainer. An error reply or a failed call hides the container.
 */
package com.lanvonix.learn_computer_engineering.activity;

import android.view.View;

import shared.app.core.adapter.FeaturedAdapter;
import shared.app.core.api.model.category.Category;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the featured pager with one page per category; a failure hides the pager section.
 */
class FeaturedCategoriesCallback implements Callback<List<Category>> {

    final MainActivity activity;

    FeaturedCategoriesCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<Category>> call, Response<List<Category>> response) {
        if (response.isSuccessful()) {
            // Each success builds a fresh adapter instead of updating the old one. The new
            // ArrayList keeps the adapter's list separate from the response body.
            this.activity.featuredAdapter = new FeaturedAdapter(this.activity, new ArrayList<>(response.body()));
            this.activity.featuredPager.setAdapter(this.activity.featuredAdapter);
            this.activity.featuredPagerContainer.setVisibility(View.VISIBLE);
        }
        else {
            // GONE rather than INVISIBLE, so the hidden section takes no layout space.
            this.activity.featuredPagerContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call<List<Category>> call, Throwable t) {
        this.activity.featuredPagerContainer.setVisibility(View.GONE);
        t.printStackTrace();
    }
}
