/*
 * Loads the sub-menu entries into SubMenuListActivity. A reply appends them and refreshes the
 * adapter; an unsuccessful reply or a failure shows the no-data view.
 */
package com.lanvonix.learn_computer_engineering.activity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import shared.app.core.api.model.menu.MenuResponse;

class SubMenuLoadCallback implements Callback<MenuResponse> {
    final SubMenuListActivity subMenuListActivity;
    SubMenuLoadCallback(SubMenuListActivity subMenuListActivity){
        this.subMenuListActivity = subMenuListActivity;
    }
    @Override
    public void onResponse(Call<MenuResponse> call, Response<MenuResponse> response) {
        if (response.isSuccessful()) {

            // addAll appends to whatever menuItems already holds, so reloading without clearing
            // the list repeats entries.
            subMenuListActivity.menuItems.addAll(response.body().getItems());
            // The adapter is notified after the list changes so it redraws with the new entries.
            subMenuListActivity.menuAdapter.notifyDataSetChanged();

            subMenuListActivity.hideStatusViews();
        } else {
            // An unsuccessful HTTP reply shows no data; showNoData also hides the loading view.
            subMenuListActivity.showNoData();
        }
    }

    @Override
    public void onFailure(Call<MenuResponse> call, Throwable t) {
        subMenuListActivity.hideStatusViews();
        subMenuListActivity.showNoData();
        t.printStackTrace();
    }
}
