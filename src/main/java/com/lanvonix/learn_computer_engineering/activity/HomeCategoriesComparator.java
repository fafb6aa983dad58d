/*
 * Orders categories by ascending position for the home categories screen.
 */
package com.lanvonix.learn_computer_engineering.activity;

import java.util.Comparator;

import shared.app.core.api.model.category.Category;

class HomeCategoriesComparator implements Comparator<Category> {
    final HomeCategoriesActivity homeCategoriesActivity;
    HomeCategoriesComparator(HomeCategoriesActivity homeCategoriesActivity){
        this.homeCategoriesActivity = homeCategoriesActivity;
    }
    @Override
    public int compare(Category catLeft, Category catRight) {
        // Example: positions 3 and 1 give 2, so the left category sorts after the right one.
        // Positions must stay small enough that the difference cannot overflow an int.
        return catLeft.getPosition() - catRight.getPosition();
    }
}
