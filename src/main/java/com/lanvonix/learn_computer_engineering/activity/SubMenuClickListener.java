package com.lanvonix.learn_computer_engineering.activity;

import android.view.View;

import java.util.ArrayList;

import shared.app.core.api.model.category.Category;
import shared.app.core.listener.OnItemClickListener;
import shared.app.core.util.Navigator;

/**
 * Opens the tapped submenu by id in SubMenuListActivity and passes the full category list along.
 */
class SubMenuClickListener implements OnItemClickListener {

    final SubMenuCallback outer;

    SubMenuClickListener(SubMenuCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onItemClick(int position, View view) {
        // The position indexes subMenus, the same list SubMenuCallback gave to the adapter.
        int menuId = this.outer.activity.subMenus.get(position).getId().intValue();
        Navigator.getInstance().openSubMenu(
                this.outer.activity.currentActivity, SubMenuListActivity.class, (ArrayList<Category>) this.outer.activity.categories, menuId, false);
    }
}
