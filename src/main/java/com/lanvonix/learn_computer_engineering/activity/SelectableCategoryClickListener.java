/*
 * Opens PostListActivity for a tapped home category section. It looks up the category at the same
 * position in MainActivity.selectableCategories and passes that category's id and name.
 */
package com.lanvonix.learn_computer_engineering.activity;

import android.view.View;

import shared.app.core.item.SelectedCategory;
import shared.app.core.listener.OnItemClickListener;
import shared.app.core.util.Navigator;

/**
 * Opens the posts of the tapped home category section.
 */
class SelectableCategoryClickListener implements OnItemClickListener {

    final MainActivity activity;

    SelectableCategoryClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, View view) {
        // position indexes selectableCategories directly, so the section rows must keep that
        // list's order.
        SelectedCategory category = this.activity.selectableCategories.get(position);
        Navigator.getInstance().openPostList(this.activity.activity, PostListActivity.class, category.getCategoryId(), category.getCategoryName(), false, false);
    }
}
