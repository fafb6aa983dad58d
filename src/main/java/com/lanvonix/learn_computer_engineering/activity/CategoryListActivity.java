/*
 * Screen that shows categories in a vertical RecyclerView. onCreate sets the layout, binds a
 * CategoryAdapter to parentCategories and attaches CategoryListItemClickListener. It then shows
 * the loading view and calls loadCategories. loadCategories requests perPage categories and hands
 * the reply to CategoryListLoadCallback, which can raise perPage and call loadCategories again.
 * categoryList and parentCategories are shared with the click listener.
 */
package com.lanvonix.learn_computer_engineering.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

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
    /**
     * Set to this in onCreate; the click listener passes it to Navigator as the starting context.
     */
    Activity activity;
    final ArrayList<Category> categoryList = new ArrayList<>(), parentCategories = new ArrayList<>();
    CategoryAdapter categoryAdapter;

    /**
     * Page size of getCategories; CategoryListLoadCallback grows it until one page holds all.
     */
    int perPage = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;
        setContentView(R.layout.activity_menu_or_home_cat_list);

        RecyclerView categoriesRecycler = findViewById(R.id.rv_menus);
        categoriesRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter shows parentCategories, so tap positions index that list, not categoryList.
        categoryAdapter = new CategoryAdapter(activity, parentCategories);
        categoryAdapter.setItemClickListener(new CategoryListItemClickListener(this));
        categoriesRecycler.setAdapter(categoryAdapter);

        bindStatusViews();
        initToolbar(getString(R.string.categories));

        showLoading();
        loadCategories();
        BannerAds.load(this);
    }

    public void loadCategories() {
        ApiClient.getInstance().getCategories(perPage).enqueue(new CategoryListLoadCallback(this));
    }
}
