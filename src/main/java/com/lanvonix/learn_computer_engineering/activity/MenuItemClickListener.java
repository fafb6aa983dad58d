/*
 * Turns a tap on a menu entry into navigation from MenuListActivity. Entries with children open
 * SubSubMenuListActivity with the entry and the activity's category list; entries without children
 * are dispatched on their type string.
 */
package com.lanvonix.learn_computer_engineering.activity;

import android.view.View;

import java.util.ArrayList;

import shared.app.core.api.model.category.Category;
import shared.app.core.api.model.menu.MenuEntry;
import shared.app.core.listener.OnItemClickListener;
import shared.app.core.util.Navigator;

class MenuItemClickListener implements OnItemClickListener {

    final MenuCallback callback;

    MenuItemClickListener(MenuCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onItemClick(int position, View view) {
        // position is an index into the list MenuCallback gave the adapter, read back through the
        // callback.
        MenuEntry menuEntry = this.callback.activity.menuEntries.get(position);

        if (menuEntry.getChildren().size() == 0){
            // Types other than category, page, custom and post open nothing.
            switch (menuEntry.getType()){
                case "category":{
                    // Wraps the entry in a one-element category list, passed beside the activity's
                    // full category list.
                    Category category = new Category(menuEntry.getObjectId(), menuEntry.getTitle(), 0.0, 0.0);
                    ArrayList<Category> categories = new ArrayList<>();
                    categories.add(category);

                    Navigator.getInstance().openSubCategories(this.callback.activity.currentActivity, SubCategoryListActivity.class, (ArrayList<Category>) this.callback.activity.categories, categories, false);
                    break;
                }
                case "page":
                // Page and custom entries share one path, opening the entry's URL under its title.
                case "custom":{
                    Navigator.getInstance().openLinkActivity(this.callback.activity.currentActivity, CustomLinkAndPageActivity.class, menuEntry.getTitle(), menuEntry.getUrl(), false);
                    break;
                }
                case "post":{
                    // The entry's object id is unboxed as the post id.
                    Navigator.getInstance().openPostActivity(this.callback.activity.currentActivity, PostDetailsActivity.class, menuEntry.getObjectId().intValue(), false);
                    break;
                }
            }
        }
        else {
            Navigator.getInstance().openSubSubMenu(this.callback.activity.currentActivity, SubSubMenuListActivity.class, (ArrayList<Category>)this.callback.activity.categories, menuEntry, false);
        }
    }
}
