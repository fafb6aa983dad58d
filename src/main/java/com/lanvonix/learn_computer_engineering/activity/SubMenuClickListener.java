/*
 * Opens SubMenuListActivity for the tapped submenu, passing its id and MenuListActivity's category
 * list.
 */
package com.lanvonix.learn_computer_engineering.activity;

import android.view.View;

import java.util.ArrayList;

import shared.app.core.api.model.category.Category;
import shared.app.core.listener.OnItemClickListener;
import shared.app.core.util.Navigator;

class SubMenuClickListener implements OnItemClickListener {

    final SubMenuCallback callback;

    SubMenuClickListener(SubMenuCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onItemClick(int position, View view) {
        // position indexes the same subMenus list the SubMenuAdapter was built over; the id is
        // unboxed to an int.
        int menuId = this.callback.activity.subMenus.get(position).getId().intValue();
        Navigator.getInstance().openSubMenu(
                this.callback.activity.currentActivity, SubMenuListActivity.class, (ArrayList<Category>) this.callback.activity.categories, menuId, false);
    }
}
