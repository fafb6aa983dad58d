/*
 * Handles taps in a nested menu list. The same type rules as the first-level sub-menu apply, and
 * entries with children open another SubSubMenuListActivity, so any depth of nesting can be
 * browsed.
 */
package com.lanvonix.learn_computer_engineering.activity;

import android.view.View;

import java.util.ArrayList;

import shared.app.core.api.model.category.Category;
import shared.app.core.api.model.menu.MenuEntry;
import shared.app.core.listener.OnItemClickListener;
import shared.app.core.util.Navigator;

class SubSubMenuItemClickListener implements OnItemClickListener {
    final SubSubMenuListActivity subSubMenuListActivity;
    SubSubMenuItemClickListener(SubSubMenuListActivity subSubMenuListActivity){
        this.subSubMenuListActivity = subSubMenuListActivity;
    }
    @Override
    public void onItemClick(int position, View v) {
        // The position indexes menuItems, so the adapter must show entries in the same order.
        MenuEntry menuEntry = subSubMenuListActivity.menuItems.get(position);

        // Only leaf entries go through the switch; an unknown type matches no case and the tap is
        // ignored.
        if (menuEntry.getChildren().size() == 0) {
            // Navigate to Posts Page
            switch (menuEntry.getType()) {
                case "category":
                    // Open Posts(SubCategory) Page
                    ArrayList<Category> subCategories = new ArrayList<>();
                    // The category gets the entry's object id and title and is passed as a
                    // one-element list.
                    Category dummyCategory = new Category(menuEntry.getObjectId(),menuEntry.getTitle(), 0.0, 0.0);
                    subCategories.add(dummyCategory);
                    // The leaf cases pass the activity object itself; the nested case below passes
                    // its activity field.
                    Navigator.getInstance().openCategoryActivity(subSubMenuListActivity, SubCategoryListActivity.class, subSubMenuListActivity.pageTitle, subCategories, false);
                    break;
                // For a post entry, the object id is used as the post id.
                case "post":
                    // Open Posts Page
                    Navigator.getInstance().openPostActivity(subSubMenuListActivity, PostDetailsActivity.class, menuEntry.getObjectId(), false);
                    break;
                // Page and custom entries share one case and open the entry's URL titled with the
                // entry's title.
                case "page":
                case "custom":
                    // Open Custom Link(WebView) Page
                    Navigator.getInstance().openLinkActivity(subSubMenuListActivity, CustomLinkAndPageActivity.class, menuEntry.getTitle(), menuEntry.getUrl(), false);
                    break;
            }
        } else {
            // Navigate to nested List
            Navigator.getInstance().openMenuActivity(subSubMenuListActivity.activity, SubSubMenuListActivity.class, subSubMenuListActivity.pageTitle, menuEntry, false);
        }
    }
}
