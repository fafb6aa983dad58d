/*
 * Loads every category for MenuListActivity before its submenus are requested. When the response
 * reports several pages, it multiplies the page size by the page count and requests again; once
 * one page is enough, the categories are stored and loadSubMenus starts.
 */
package com.lanvonix.learn_computer_engineering.activity;

import shared.app.core.api.model.category.Category;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class MenuPageCallback implements Callback<List<Category>> {

    final MenuListActivity activity;

    MenuPageCallback(MenuListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<Category>> call, Response<List<Category>> response) {

        if (response.isSuccessful()){
            // A missing or non-numeric header makes parseInt throw. Example: page size 10 with 3
            // total pages raises the size to 30, and this reply's body is not used.
            int totalPages = Integer.parseInt(response.headers().get("x-wp-totalpages"));

            // request again with a page size large enough to get everything at once
            if (totalPages > 1){
                activity.categoriesPerPage = activity.categoriesPerPage * totalPages;
                activity.loadCategories();
            }
            else {
                // Appends to the activity's list rather than replacing it.
                activity.categories.addAll(response.body());
                activity.loadSubMenus();
            }
        }
        else {
            activity.showNoData();
        }
    }

    @Override
    public void onFailure(Call<List<Category>> call, Throwable t) {
        activity.hideStatusViews();
        activity.showNoData();
        t.printStackTrace();
    }
}
