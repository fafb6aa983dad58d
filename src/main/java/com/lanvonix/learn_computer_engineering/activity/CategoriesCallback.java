/*
 * Retrofit callback for MainActivity's category request that writes straight into the activity's
 * package-visible fields. A successful reply replaces categoryItems with the body, refreshes
 * categoryAdapter and makes categoryContainer visible. An error reply or a failed call sets the
 * container to GONE.
 */
package com.lanvonix.learn_computer_engineering.activity;

import android.view.View;

import shared.app.core.api.model.category.Category;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the category strip; a failure hides it.
 */
class CategoriesCallback implements Callback<List<Category>> {

    final MainActivity activity;

    CategoriesCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<Category>> call, Response<List<Category>> response) {
        if (response.isSuccessful()) {
            // Clearing first means a repeated load replaces the strip's items instead of appending
            // them after the old ones.
            this.activity.categoryItems.clear();
            this.activity.categoryItems.addAll(response.body());
            this.activity.categoryAdapter.notifyDataSetChanged();
            this.activity.categoryContainer.setVisibility(View.VISIBLE);
        }
        else {
            this.activity.categoryContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call<List<Category>> call, Throwable t) {
        this.activity.categoryContainer.setVisibility(View.GONE);
        t.printStackTrace();
    }
}
