/*
 * Lets the user reorder categories in a drag-enabled vertical list and saves the new order of the
 * selected ones. onCreate sets up the lists and binds the views. setupAdapter then enqueues the
 * category request, wires the adapter to an ItemTouchHelper and loads the selected categories from
 * CategoryDao, before setListeners attaches item clicks. The adapter receives this activity as its
 * drag and change listener, so it can call onStartDrag and onCategoriesChanged, which writes each
 * selected category's index to the database. sortCategories reorders the shared categories list in
 * place with HomeCategoriesComparator, and both back and home open MainActivity.
 */
package com.lanvonix.learn_computer_engineering.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.MenuItem;
import android.widget.LinearLayout;

import com.lanvonix.learn_computer_engineering.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import shared.app.core.adapter.HomeCategoryAdapter;
import lib.app.core.api.client.ApiClient;
import shared.app.core.api.model.category.Category;
import shared.app.core.database.dao.CategoryDao;
import shared.app.core.listener.OnCategoriesChangedListener;
import shared.app.core.listener.OnStartDragListener;
import shared.app.core.item.SelectedCategory;
import shared.app.core.util.AdapterTouchCallback;
import shared.app.core.util.Navigator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;

public class HomeCategoriesActivity extends NavigationDrawerActivity implements OnStartDragListener, OnCategoriesChangedListener{

    HomeCategoryAdapter categoryAdapter;
    List<Category> categories;
    /**
     * Page size handed to getCategories by loadCategories.
     */
    int categoriesPerPage = 5;
    List<SelectedCategory> selectedCategories;
    private RecyclerView categoriesRecycler;
    private ItemTouchHelper touchHelper;
    /**
     * Created lazily by loadSelectedCategories, which onCategoriesChanged calls before any
     * updatePosition.
     */
    CategoryDao categoryDao;
    private AdView adView;                     // banner ads
    private Context context;
    private Activity activity;

    private void loadAd(){
        adView = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        LinearLayout bannerContainer = findViewById(R.id.banner_container);
        bannerContainer.addView(adView);

        adView.loadAd();
    }

    /**
     * loadCategories only enqueues a request, so the adapter and drag helper are set up before any
     * categories arrive. loadSelectedCategories fills selectedCategories, which onCategoriesChanged
     * relies on.
     */
    private void setupAdapter() {

        showLoading();

        loadCategories();

        // Gets the same ArrayList made in initFields, so the sort in sortCategories shows up in
        // the adapter; this is passed twice, as the OnStartDragListener and as the
        // OnCategoriesChangedListener.
        categoryAdapter = new HomeCategoryAdapter(context, (ArrayList<Category>) categories, this, this);
        AdapterTouchCallback touchCallback = new AdapterTouchCallback(categoryAdapter);
        touchHelper = new ItemTouchHelper(touchCallback);
        // Attached before any drag can start, since onStartDrag hands view holders to this helper.
        touchHelper.attachToRecyclerView(categoriesRecycler);

        categoriesRecycler.setAdapter(categoryAdapter);

        loadSelectedCategories();

        // setupAdapter runs once from onCreate, where adView is still null, so this destroy is
        // skipped on that path.
        if (adView != null){
            adView.destroy();
        }

        loadAd();
    }

    private void initFields() {
        activity = this;
        // The application context, not the activity, is what CategoryDao and the adapter receive.
        context = activity.getApplicationContext();
        categories = new ArrayList<>();
        selectedCategories = new ArrayList<>();
    }

    private void initViews() {
        setContentView(R.layout.activity_menu_or_home_cat_list);

        categoriesRecycler = findViewById(R.id.rv_menus);
        categoriesRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Bound here so showLoading at the start of setupAdapter has views to show.
        bindStatusViews();

        initToolbar();
        setToolbarTitle(getString(R.string.home_cat_list));
        configureActionBar();
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        touchHelper.startDrag(viewHolder);
    }

    @Override
    public void onCategoriesChanged(List<Category> sortedCategories) {
        // Refreshed first so the matching below uses the current database rows.
        loadSelectedCategories();

        // store the new position of every selected category
        for (Category category : sortedCategories){
            for (SelectedCategory selectedCategory : selectedCategories){
                // Positions are indexes in the full sorted list, unselected categories included.
                // Example: sorted [A, B, C] with only B and C selected stores B at 1 and C at 2.
                // The break stops after the first matching row, and updatePosition is keyed by
                // category name.
                if (selectedCategory.getCategoryId() == category.getId().intValue()){
                    categoryDao.updatePosition(selectedCategory.getCategoryName(), sortedCategories.indexOf(category));
                    break;
                }
            }
        }
    }

    @Override
    public void onBackPressed(){
        // Back opens MainActivity with the flag true instead of finishing, the same as the toolbar
        // home button.
        Navigator.getInstance().openActivity(
                this,
                MainActivity.class,
                true
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initFields();
        initViews();
        setupAdapter();
        setListeners();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {

            Navigator.getInstance().openActivity(
                    this,
                    MainActivity.class,
                    true
            );

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Reloads the selected categories from the database.
     */
    public void loadSelectedCategories() {
        if (categoryDao == null) {
            categoryDao = new CategoryDao(this.context);
        }

        // Replaces the previous contents with the current database rows.
        selectedCategories.clear();
        selectedCategories.addAll(categoryDao.getSelectedCategories());
    }

    /**
     * Sets all the listeners.
     */
    public void setListeners() {
        // Needs categoryAdapter, so it must follow setupAdapter.
        categoryAdapter.setItemClickListener(new HomeCategoriesItemClickListener(this));
    }

    /**
     * Loads all the categories.
     */
    public void loadCategories() {
        Call<List<Category>> call = ApiClient.getInstance().getCategories(categoriesPerPage);
        // Asynchronous: HomeCategoriesCallback receives this activity and handles the reply after
        // this method returns.
        call.enqueue(new HomeCategoriesCallback(this));
    }

    /**
     * Sorts the categories.
     */
    public void sortCategories() {
        HomeCategoriesComparator categoriesComparator = new HomeCategoriesComparator(this);
        // Sorts the list the adapter holds, so notifying is enough to redraw it.
        Collections.sort(this.categories, categoriesComparator);
        this.categoryAdapter.notifyDataSetChanged();
    }
}
