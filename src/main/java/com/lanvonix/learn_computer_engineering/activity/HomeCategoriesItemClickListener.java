package com.lanvonix.learn_computer_engineering.activity;

import android.view.View;

import shared.app.core.data.model.category.Category;
import shared.app.core.listener.OnItemClickListener;

class HomeCategoriesItemClickListener implements OnItemClickListener {
    final HomeCategoriesActivity homeCategoriesActivity;
    HomeCategoriesItemClickListener(HomeCategoriesActivity homeCategoriesActivity){
        this.homeCategoriesActivity = homeCategoriesActivity;
    }
    @Override
    public void onItemClick(int position, View v) {
        Category homeCategory = homeCategoriesActivity.categoryList.get(position);

        // Each tap toggles selection. Selecting stores id, name and list position; deselecting
        // removes by id only.
        homeCategory.setSelected(!homeCategory.isSelected());

        if (homeCategory.isSelected()){
            homeCategoriesActivity.homeCategoryStore.addHomeCategory(homeCategory.getId(),homeCategory.getName(), position);
        } else {
            homeCategoriesActivity.homeCategoryStore.removeHomeCategory(homeCategory.getId());
        }

        // The adapter is notified after every toggle.
        homeCategoriesActivity.categoryAdapter.c();
    }
}
