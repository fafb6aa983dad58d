/*
 * Lists the children of a menu entry that is passed whole in the intent. Unlike
 * SubMenuListActivity, it makes no network request and shows no loading state.
 */
package com.lanvonix.learn_computer_engineering.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lanvonix.learn_computer_engineering.R;

import java.util.ArrayList;

import shared.app.core.adapter.MenuAdapter;
import shared.app.core.api.model.menu.MenuEntry;

/**
 * Lists the children of the menu entry that comes in the intent.
 */
public class SubSubMenuListActivity extends NavigationDrawerActivity {
    Activity activity;
    ArrayList<MenuEntry> menuItems;
    String pageTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;
        // The intent must carry a MenuEntry under menu_entry, because getChildren is called on the
        // extra without a null check.
        menuItems = ((MenuEntry) getIntent().getSerializableExtra("menu_entry")).getChildren();
        pageTitle = getIntent().getStringExtra("title");

        setContentView(R.layout.activity_menu_or_home_cat_list);

        RecyclerView menusRecycler = findViewById(R.id.rv_menus);
        menusRecycler.setLayoutManager(new LinearLayoutManager(this));
        MenuAdapter menuAdapter = new MenuAdapter(activity, menuItems);
        menuAdapter.setItemClickListener(new SubSubMenuItemClickListener(this));
        menusRecycler.setAdapter(menuAdapter);

        initToolbar(pageTitle);
        BannerAds.load(this);
    }
}
