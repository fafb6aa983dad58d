package com.lanvonix.learn_computer_engineering.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;

import com.lanvonix.learn_computer_engineering.R;

import java.util.ArrayList;

import lib.app.core.api.client.ApiClient;
import shared.app.core.adapter.CategoryAdapter;
import shared.app.core.api.model.category.Category;

/**
 * Lists the site's top-level categories; a tap opens the posts of the category and of its
 * subcategories.
 */
public class CategoryListActivity extends NavigationDrawerActivity {
    Activity activity;
    ArrayList<Category> categoryList, parentCategories;
    CategoryAdapter categoryAdapter;

    /**
     * Page size of getCategories; CategoryListLoadCallback grows it until one page holds all.
     */
    int perPage = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initFields();   //Initialize member variables
        initViews();    //Prepare views

        showLoading();
        loadCategories();
        BannerAds.load(this);
    }

    //Initialize member variables
    private void initFields() {
        activity = this;
        categoryList = new ArrayList<>();
        parentCategories = new ArrayList<>();
    }

    //Prepare views
    private void initViews() {
        setContentView(R.layout.activity_menu_or_home_cat_list);

        RecyclerView categoriesRecycler = findViewById(R.id.rv_menus);
        categoriesRecycler.setLayoutManager(new LinearLayoutManager(this));
        categoryAdapter = new CategoryAdapter(activity, parentCategories);
        categoryAdapter.setItemClickListener(new CategoryListItemClickListener(this));
        categoriesRecycler.setAdapter(categoryAdapter);

        bindStatusViews();
        initToolbar();  //Initialize toolbar
        setToolbarTitle(getString(R.string.categories));
        configureActionBar();
    }

    public void loadCategories() {
        ApiClient.getInstance().getCategories(perPage).enqueue(new CategoryListLoadCallback(this));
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
