/*
 * Callback for MainActivity's menu request. On success it replaces topMenus with the body,
 * rebuilds menuTabs with one MenuTab (id and name) per menu, notifies topMenuAdapter and then
 * calls loadFirstMenuPosts. Error replies and failed calls leave the tabs as they were.
 */
package com.lanvonix.learn_computer_engineering.activity;

import shared.app.core.api.model.menu.MenuTab;
import shared.app.core.api.model.menu.SubMenu;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Turns the site's menus into the top menu tabs, then loads the first one's posts.
 */
class MenusCallback implements Callback<List<SubMenu>> {

    final MainActivity activity;

    MenusCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<SubMenu>> call, Response<List<SubMenu>> response) {
        if (response.isSuccessful()) {
            this.activity.topMenus.clear();
            this.activity.topMenus.addAll(response.body());
            this.activity.menuTabs.clear();
            for (SubMenu menu : this.activity.topMenus) {
                this.activity.menuTabs.add(new MenuTab(menu.getId(), menu.getName()));
            }
            this.activity.topMenuAdapter.notifyDataSetChanged();
            // It is called after both lists are rebuilt, so it sees the new menus.
            this.activity.loadFirstMenuPosts();
        }
    }

    @Override
    public void onFailure(Call<List<SubMenu>> call, Throwable t) {
        t.printStackTrace();
    }
}
