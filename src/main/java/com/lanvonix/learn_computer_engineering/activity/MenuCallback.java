/*
 * Handles the menu-items reply for MenuListActivity. A successful reply replaces menuEntries with
 * the body's items and installs a new MenuAdapter over that list, with a click listener that reads
 * entries back through this callback. A failure hides the status views before showing no-data; an
 * unsuccessful reply just shows no-data.
 */
package com.lanvonix.learn_computer_engineering.activity;

import shared.app.core.adapter.MenuAdapter;
import shared.app.core.api.model.menu.MenuEntry;
import shared.app.core.api.model.menu.MenuResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class MenuCallback implements Callback<MenuResponse> {

    final MenuListActivity activity;

    MenuCallback(MenuListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<MenuResponse> call, Response<MenuResponse> response) {

        if (response.isSuccessful()){
            this.activity.menuEntries = response.body().getItems();
            // The cast assumes getItems returns an ArrayList; adapter and click listener then
            // share that list, so adapter positions index menuEntries.
            this.activity.menuAdapter = new MenuAdapter(this.activity, (ArrayList<MenuEntry>) this.activity.menuEntries);
            this.activity.menusRecycler.setAdapter(this.activity.menuAdapter);
            this.activity.menuAdapter.setItemClickListener(new MenuItemClickListener(this));
            this.activity.hideStatusViews();
        }
        else {
            this.activity.showNoData();
        }
    }

    @Override
    public void onFailure(Call<MenuResponse> call, Throwable t) {
        this.activity.hideStatusViews();
        this.activity.showNoData();
        t.printStackTrace();
    }
}
