/*
 * Tap handler for MainActivity's category strip. It puts the tapped item of categoryItems alone in
 * a new list and passes it to Navigator.openSubCategories together with the full categoryItems
 * list.
 */
package com.lanvonix.learn_computer_engineering.activity;

import android.view.View;

import java.util.ArrayList;

import shared.app.core.api.model.category.Category;
import shared.app.core.listener.OnItemClickListener;
import shared.app.core.util.Navigator;

/**
 * Opens the tapped category of the category strip with its subcategories.
 */
class CategoryClickListener implements OnItemClickListener {

    final MainActivity activity;

    CategoryClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, View view) {
        ArrayList<Category> categories = new ArrayList<>();
        categories.add(this.activity.categoryItems.get(position));
        // The cast to ArrayList throws ClassCastException if categoryItems holds any other List
        // type at runtime.
        Navigator.getInstance().openSubCategories(this.activity.activity, SubCategoryListActivity.class, (ArrayList<Category>) this.activity.categoryItems, categories, false);
    }
}
