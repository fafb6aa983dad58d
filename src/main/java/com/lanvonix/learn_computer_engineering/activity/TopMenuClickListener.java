/*
 * Opens SubMenuListActivity for a tapped top menu tab. The menu id is taken from the same position
 * in MainActivity.menuTabs, and MainActivity's category list is passed along.
 */
package com.lanvonix.learn_computer_engineering.activity;

import android.view.View;

import java.util.ArrayList;

import shared.app.core.api.model.category.Category;
import shared.app.core.listener.OnItemClickListener;
import shared.app.core.util.Navigator;

/**
 * Opens the tapped menu tab's menu in SubMenuListActivity.
 */
class TopMenuClickListener implements OnItemClickListener {

    final MainActivity activity;

    TopMenuClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, View view) {
        int menuId = this.activity.menuTabs.get(position).getId().intValue();
        // The cast requires categoryItems to actually be an ArrayList, since openSubMenu takes
        // one.
        Navigator.getInstance().openSubMenu(this.activity.activity, SubMenuListActivity.class, (ArrayList<Category>) this.activity.categoryItems, menuId, false);
    }
}
