/*
 * Handles the submenu reply for MenuListActivity. Successful replies are appended to subMenus;
 * with two or more, a SubMenuAdapter over that list is installed with a SubMenuClickListener,
 * otherwise loadMenuItems takes over. Unsuccessful replies show the no-data view, and failures
 * also hide status views and print the stack trace.
 */
package com.lanvonix.learn_computer_engineering.activity;

import shared.app.core.adapter.SubMenuAdapter;
import shared.app.core.api.model.menu.SubMenu;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SubMenuCallback implements Callback<List<SubMenu>> {

    final MenuListActivity activity;

    SubMenuCallback(MenuListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<SubMenu>> call, Response<List<SubMenu>> response) {

        if (response.isSuccessful()){
            // Appended, not replaced, so a repeated reply adds to what is already there.
            this.activity.subMenus.addAll(response.body());

            // Two or more submenus are shown as a list. Zero or one falls through to
            // loadMenuItems, which shows the no-data view for zero and a single submenu's items.
            if (this.activity.subMenus.size() > 1){
                this.activity.subMenuAdapter = new SubMenuAdapter(this.activity, (ArrayList<SubMenu>) this.activity.subMenus);
                this.activity.menusRecycler.setAdapter(this.activity.subMenuAdapter);
                // The listener reaches subMenus through this callback, so its positions match the
                // adapter's list.
                this.activity.subMenuAdapter.setItemClickListener(new SubMenuClickListener(this));
                this.activity.hideStatusViews();
            }
            else {
                this.activity.loadMenuItems();
            }
        }
        else {
            this.activity.showNoData();
        }
    }

    @Override
    public void onFailure(Call<List<SubMenu>> call, Throwable t) {
        this.activity.hideStatusViews();
        this.activity.showNoData();
        t.printStackTrace();
    }
}
