/*
 * Fetches one menu by the id in the menu_id intent extra and lists its entries.
 * SubMenuLoadCallback receives the response and SubMenuItemClickListener handles taps. The
 * activity's fields have package access, so both classes can read and fill the shared list and
 * adapter.
 */
package com.lanvonix.learn_computer_engineering.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lanvonix.learn_computer_engineering.R;

import java.util.ArrayList;

import lib.app.core.api.client.ApiClient;
import shared.app.core.adapter.MenuAdapter;
import shared.app.core.api.model.menu.MenuEntry;

/**
 * Lists the items of the menu whose id comes in the intent.
 */
public class SubMenuListActivity extends NavigationDrawerActivity {
    Activity activity;
    /**
     * Given to the adapter at creation. It is final, so the list the adapter was given stays the
     * one this field names.
     */
    final ArrayList<MenuEntry> menuItems = new ArrayList<>();
    MenuAdapter menuAdapter;
    String pageTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;
        pageTitle = getString(R.string.menu_list);
        setContentView(R.layout.activity_menu_or_home_cat_list);

        RecyclerView menusRecycler = findViewById(R.id.rv_menus);
        menusRecycler.setLayoutManager(new LinearLayoutManager(this));
        menuAdapter = new MenuAdapter(activity, menuItems);
        menuAdapter.setItemClickListener(new SubMenuItemClickListener(this));
        menusRecycler.setAdapter(menuAdapter);

        bindStatusViews();
        initToolbar(pageTitle);

        showLoading();
        // A missing menu_id extra defaults to 0, and that id is still requested.
        ApiClient.getInstance().getMenuItems(getIntent().getIntExtra("menu_id", 0)).enqueue(new SubMenuLoadCallback(this));
        BannerAds.load(this);
    }
}
