/*
 * Handles the category list reply for CategoryListActivity. If the server splits the list over
 * several pages, it enlarges perPage and asks again. Otherwise it stores the categories, collects
 * the top-level ones and refreshes the adapter.
 */
package com.lanvonix.learn_computer_engineering.activity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import shared.app.core.api.model.category.Category;

class CategoryListLoadCallback implements Callback<List<Category>> {
    final CategoryListActivity categoryListActivity;
    CategoryListLoadCallback(CategoryListActivity categoryListActivity){
        this.categoryListActivity = categoryListActivity;
    }
    @Override
    public void onResponse(Call<List<Category>> call, Response<List<Category>> response) {
        if (response.isSuccessful()) {
            final String paged = response.headers().get("x-wp-totalpages");
            // The header must be present and numeric, or Integer.parseInt throws.
            int totalPages = Integer.parseInt(paged);

            if (totalPages > 1) {
                // Example: perPage 10 with 3 pages gives 30, so the next request fetches every
                // category at once. This repeats until a reply reports a single page.
                categoryListActivity.perPage = totalPages * categoryListActivity.perPage;

                // Fetch Categories again with the larger page size
                categoryListActivity.loadCategories();
            } else {
                categoryListActivity.categoryList.addAll(response.body());

               // The scan covers the whole accumulated categoryList, not only this reply's body. A
               // parent of 0 marks a top-level category.
               for(Category category : categoryListActivity.categoryList){
                   if (category.getParent() == 0){
                       categoryListActivity.parentCategories.add(category);
                   } 
               }

                categoryListActivity.categoryAdapter.notifyDataSetChanged();
            }
            // This runs on both branches, so the status views are hidden even while the larger
            // request is still pending.
            categoryListActivity.hideStatusViews();
        } else {
            categoryListActivity.showNoData();
        }
    }

    @Override
    public void onFailure(Call<List<Category>> call, Throwable t) {
        t.printStackTrace();
        categoryListActivity.hideStatusViews();
        categoryListActivity.showNoData();
    }
}
