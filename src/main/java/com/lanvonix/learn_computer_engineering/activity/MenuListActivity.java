package com.lanvonix.learn_computer_engineering.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.widget.LinearLayout;

import com.lanvonix.learn_computer_engineering.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import shared.app.core.adapter.MenuAdapter;
import shared.app.core.adapter.SubMenuAdapter;
import lib.app.core.api.client.ApiClient;
import shared.app.core.api.model.category.Category;
import shared.app.core.api.model.menu.MenuEntry;
import shared.app.core.api.model.menu.SubMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the menu data for one category; the three lists must exist before loadData runs, because
 * loadCategories clears them.
 */
public class MenuListActivity extends NavigationDrawerActivity {
    private Context appContext;
    Activity currentActivity;

    List<SubMenu> subMenus;
    List<MenuEntry> menuEntries;
    List<Category> categories;

    RecyclerView menusRecycler;
    private AdView bannerAd;

    SubMenuAdapter subMenuAdapter = null;
    MenuAdapter menuAdapter = null;

    /**
     * The page size getCategories takes; MenuPageCallback multiplies it by the page count until one
     * page holds every category.
     */
    int categoriesPerPage = 5;


    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Order matters: initFields creates the lists, and initViews binds the status views before
        // loadData calls showLoading.
        initFields();   //Initialize member variables
        initViews();    //Prepare views
        loadData();     //Load data
    }

    //Initialize member variables
    private void initFields() {
        currentActivity = this;
        appContext = currentActivity.getApplicationContext();

        subMenus = new ArrayList<>();
        menuEntries = new ArrayList<>();
        categories = new ArrayList<>();
    }

    //Prepare views
    private void initViews() {
        setContentView(R.layout.activity_menu_or_home_cat_list);

        menusRecycler = findViewById(R.id.rv_menus);
        menusRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        bindStatusViews();

        initToolbar();  //Initialize toolbar
        setToolbarTitle(getString(R.string.menu_list)); //Set title of the toolbar
        configureActionBar();   //Configure the action bar
    }

    // Load banner ad
    private void loadBannerAd() {
        String bannerAdId = "YOUR_BANNER_PLACEMENT_ID";
        bannerAd = new AdView(this, bannerAdId, AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(bannerAd);

        bannerAd.loadAd();
    }

    // Load data for initiating the screen
    private void loadData() {
        showLoading();      //Show loading view

        loadCategories();   //Load all categories

        // Destroys the banner from an earlier call before building a new one; on the first call
        // bannerAd is still null, so nothing is destroyed.
        if (bannerAd != null) bannerAd.destroy();

        loadBannerAd(); //Load banner ad immediately
    }

    //region FETCH ALL MENU DATA
    public void loadCategories() {
        // Cleared before the request is queued, so the list starts empty every time this runs
        // again.
        categories.clear(); //Clear all data of the categories

        ApiClient.getInstance().getCategories(categoriesPerPage).enqueue(new MenuPageCallback(this));
    }

    public void loadSubMenus() {
        subMenus.clear();   //Clear all data of the sub-menus

        ApiClient.getInstance().getSubMenus().enqueue(new SubMenuCallback(this));
    }

    /**
     * With no sub-menus, shows the no-data view; otherwise only the first sub-menu's items are
     * requested.
     */
    public void loadMenuItems() {
        if (subMenus.isEmpty()) { showNoData(); return; }

        //Take the SubMenu ID of the first item
        int subMenuID = subMenus.get(0).getId();

        ApiClient.getInstance().getMenuItems(subMenuID).enqueue(new MenuCallback(this));
    }
    //endregion

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
