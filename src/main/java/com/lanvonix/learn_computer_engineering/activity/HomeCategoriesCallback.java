/*
 * Callback for HomeCategoriesActivity's category request. If a successful reply spans several
 * pages, it grows categoriesPerPage and calls loadCategories again. Otherwise each category gets a
 * position and a selected flag from selectedCategories. The list is then copied into
 * activity.categories and sortCategories is called. Error replies and failed calls show the
 * no-data view.
 */
package com.lanvonix.learn_computer_engineering.activity;

import shared.app.core.api.model.category.Category;
import shared.app.core.item.SelectedCategory;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Marks the site's categories that are on the home screen with their stored positions; the others
 * follow them in the site's order.
 */
class HomeCategoriesCallback implements Callback<List<Category>> {

    final HomeCategoriesActivity activity;

    HomeCategoriesCallback(HomeCategoriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<Category>> call, Response<List<Category>> response) {

        if (response.isSuccessful()){
            int totalPages = Integer.parseInt(response.headers().get("x-wp-totalpages"));

            // request again with a page size large enough to get everything at once
            if (totalPages > 1){
                // With 10 per page and 3 total pages the retry asks for 30, which fits on one
                // page. The method returns so this partial reply is not shown.
                activity.categoriesPerPage = activity.categoriesPerPage * totalPages;
                activity.loadCategories();
                return;
            }
            List<Category> categories = response.body();
            for (int i = 0; i < categories.size(); i++) {
                Category category = categories.get(i);
                // With 12 categories, unselected ones get 12 to 23 in site order, so they sort
                // after stored positions that are below the list size.
                category.setPosition(categories.size() + i);
                // A match overwrites the default position with the stored one; break stops at the
                // first match for this category.
                for (SelectedCategory selectedCategory : activity.selectedCategories) {
                    if (selectedCategory.getCategoryId() == category.getId().intValue()) {
                        category.setSelected(true);
                        category.setPosition(selectedCategory.getPosition());
                        break;
                    }
                }
            }
            activity.categories.clear();
            activity.categories.addAll(categories);
            activity.sortCategories();
            // The emptiness check runs after sorting, so activity.categories is cleared even when
            // nothing came back.
            if (categories.isEmpty()) activity.showNoData();
            else activity.hideStatusViews();
        }
        else {
            activity.showNoData();
        }
    }

    @Override
    public void onFailure(Call<List<Category>> call, Throwable t) {
        activity.showNoData();
        t.printStackTrace();
    }
}
