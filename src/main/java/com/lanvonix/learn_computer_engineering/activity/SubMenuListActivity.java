package com.lanvonix.learn_computer_engineering.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;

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
    ArrayList<MenuEntry> menuItems;
    MenuAdapter menuAdapter;
    String pageTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initFields();   //Initialize member variables
        initViews();    //Prepare views

        showLoading();
        ApiClient.getInstance().getMenuItems(getIntent().getIntExtra("menu_id", 0)).enqueue(new SubMenuLoadCallback(this));
        BannerAds.load(this);
    }

    //Initialize member variables
    private void initFields() {
        activity = this;
        menuItems = new ArrayList<>();
        pageTitle = getString(R.string.menu_list);
    }

    //Prepare views
    private void initViews() {
        setContentView(R.layout.activity_menu_or_home_cat_list);

        RecyclerView menusRecycler = findViewById(R.id.rv_menus);
        menusRecycler.setLayoutManager(new LinearLayoutManager(this));
        menuAdapter = new MenuAdapter(activity, menuItems);
        menuAdapter.setItemClickListener(new SubMenuItemClickListener(this));
        menusRecycler.setAdapter(menuAdapter);

        bindStatusViews();
        initToolbar();  //Initialize toolbar
        setToolbarTitle(pageTitle);
        configureActionBar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
