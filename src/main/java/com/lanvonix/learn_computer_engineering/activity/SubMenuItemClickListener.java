/*
 * Opens the screen that matches a tapped sub-menu entry. Entries with children open a nested menu
 * list. Leaf entries open a category's posts, a post, or a web page, depending on their type.
 */
package com.lanvonix.learn_computer_engineering.activity;

import android.view.View;

import java.util.ArrayList;

import shared.app.core.api.model.category.Category;
import shared.app.core.api.model.menu.MenuEntry;
import shared.app.core.listener.OnItemClickListener;
import shared.app.core.util.Navigator;

class SubMenuItemClickListener implements OnItemClickListener {
    final SubMenuListActivity subMenuListActivity;
    SubMenuItemClickListener(SubMenuListActivity subMenuListActivity){
        this.subMenuListActivity = subMenuListActivity;
    }
    @Override
    public void onItemClick(int position, View v) {
        // The position indexes menuItems, so the adapter must list entries in the same order.
        MenuEntry menuEntry = subMenuListActivity.menuItems.get(position);

        // Only entries with no children reach the type switch; a type not listed here matches no
        // case and the tap does nothing.
        if (menuEntry.getChildren().size() == 0) {
            // Navigate to Posts Page
            switch (menuEntry.getType()) {
                case "category":
                    // Open Posts(SubCategory) Page
                    ArrayList<Category> subCategories = new ArrayList<>();
                    // The category is built from the menu entry's object id and title, wrapped in
                    // a one-element list for the sub-category screen.
                    Category dummyCategory = new Category(menuEntry.getObjectId(),menuEntry.getTitle(), 0.0, 0.0);
                    subCategories.add(dummyCategory);
                    Navigator.getInstance().openCategoryActivity(subMenuListActivity.activity, SubCategoryListActivity.class, subMenuListActivity.pageTitle, subCategories, false);
                    break;
                // For a post entry, the object id is the post id.
                case "post":
                    // Open Posts Page
                    Navigator.getInstance().openPostActivity(subMenuListActivity.activity, PostDetailsActivity.class, menuEntry.getObjectId(), false);
                    break;
                // Pages and custom links both open the entry's URL under its title.
                case "page":
                case "custom":
                    // Open Custom Link(WebView) Page
                    Navigator.getInstance().openLinkActivity(subMenuListActivity.activity, CustomLinkAndPageActivity.class, menuEntry.getTitle(), menuEntry.getUrl(), false);
                    break;
            }
        } else {
            // Navigate to nested List
            Navigator.getInstance().openMenuActivity(subMenuListActivity.activity, SubSubMenuListActivity.class, subMenuListActivity.pageTitle, menuEntry, false);
        }
    }
}
