/*
 * Toggles whether a category appears on the home screen when its row is tapped, saves the choice
 * through categoryDao and redraws the list.
 */
package com.lanvonix.learn_computer_engineering.activity;

import android.view.View;

import shared.app.core.api.model.category.Category;
import shared.app.core.listener.OnItemClickListener;

class HomeCategoriesItemClickListener implements OnItemClickListener {
    final HomeCategoriesActivity homeCategoriesActivity;
    HomeCategoriesItemClickListener(HomeCategoriesActivity homeCategoriesActivity){
        this.homeCategoriesActivity = homeCategoriesActivity;
    }
    @Override
    public void onItemClick(int position, View v) {
        Category homeCategory = homeCategoriesActivity.categories.get(position);

        // The flag is flipped first; the branch below reads the new value.
        homeCategory.setSelected(!homeCategory.isSelected());

        if (homeCategory.isSelected()){
            // Example: tapping an unselected category at row 2 stores it with position 2, the row
            // index at the time of the tap.
            homeCategoriesActivity.categoryDao.addHomeCategory(homeCategory.getId(),homeCategory.getName(), position);
        } else {
            homeCategoriesActivity.categoryDao.removeHomeCategory(homeCategory.getId());
        }

        homeCategoriesActivity.categoryAdapter.notifyDataSetChanged();
    }
}
