/*
 * Tap handler for CategoryListActivity. It reads the tapped category from parentCategories and
 * opens SubCategoryListActivity through Navigator with the activity's full categoryList.
 */
package com.lanvonix.learn_computer_engineering.activity;

import android.view.View;

import java.util.ArrayList;

import shared.app.core.api.model.category.Category;
import shared.app.core.listener.OnItemClickListener;
import shared.app.core.util.Navigator;

class CategoryListItemClickListener implements OnItemClickListener {
    final CategoryListActivity categoryListActivity;

    CategoryListItemClickListener(CategoryListActivity categoryListActivity) {
        this.categoryListActivity = categoryListActivity;
    }

    @Override
    public void onItemClick(int position, View v) {
        // The tapped category goes alone in a list; all categories go along to find its
        // subcategories.
        ArrayList<Category> categories = new ArrayList<>();
        // position comes from the adapter, which is bound to parentCategories in onCreate, so the
        // lookup must use that list.
        categories.add(categoryListActivity.parentCategories.get(position));
        Navigator.getInstance().openSubCategories(categoryListActivity.activity, SubCategoryListActivity.class, categoryListActivity.categoryList, categories, false);
    }
}
