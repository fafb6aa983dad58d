/*
 * Shows the favourites stored through FavouriteDao in a vertical RecyclerView, with a banner ad
 * and a delete-all menu action. onCreate creates the list, binds the adapter to that same list
 * object, shows the loading state and loads the banner, then attaches the item click listener.
 * refreshFavourites refills the list in place from the database. It runs from onResume and again
 * once the options menu exists, so the delete-all item can be shown or hidden to match whether any
 * favourites remain. Delete-all asks for confirmation through ConfirmDialog, and
 * FavouriteClearConfirmListener handles the answer.
 */
package com.lanvonix.learn_computer_engineering.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;

import com.lanvonix.learn_computer_engineering.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import shared.app.core.adapter.FavouriteAdapter;
import shared.app.core.database.dao.FavouriteDao;
import shared.app.core.favourite.FavouriteItem;
import shared.app.core.util.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

public class FavouriteListActivity extends NavigationDrawerActivity {

    /**
     * Created lazily by refreshFavourites on its first call.
     */
    FavouriteDao favouriteDao;
    List<FavouriteItem> favourites;
    private RecyclerView favouriteRecycler;
    private FavouriteAdapter adapter = null;
    /**
     * Application context, which is what FavouriteDao receives.
     */
    private Context appContext;
    /**
     * Null until onCreateOptionsMenu runs; refreshFavourites skips its visibility update while it
     * is null.
     */
    private MenuItem deleteAllItem;
    Activity activity;
    private AdView adView;                     // banner ads

    private void releaseAdsAndSetup(){

        // Shows the loading state, which refreshFavourites later hides with hideStatusViews.
        showLoading();
        // Only onCreate calls this method, so adView is still null here and the destroy is skipped
        // on that call.
        if (adView != null){
            adView.destroy();
        }

        loadAd();
    }

    /**
     * Initializes the fields with required initial value.
     */
    private void initFields() {
        this.activity = this;
        this.appContext = getApplicationContext();
        // Must be an ArrayList: initViews casts it to ArrayList when handing it to the adapter,
        // and the adapter keeps this same object.
        this.favourites = new ArrayList<>();
    }

    /**
     * Initializes views and their required components.
     */
    private void initViews() {
        setContentView(R.layout.activity_favourite_list);

        // Bound before any status view is shown or hidden by releaseAdsAndSetup or
        // refreshFavourites.
        bindStatusViews();

        this.favouriteRecycler = findViewById(R.id.rvFavourite);
        this.favouriteRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        this.adapter = new FavouriteAdapter(this, (ArrayList<FavouriteItem>) this.favourites);
        this.favouriteRecycler.setAdapter(adapter);

        initToolbar();
        setToolbarTitle(getString(R.string.favourite));
        configureActionBar();
    }

    /**
     * Loads a banner ad into the banner container.
     */
    private void loadAd(){
        // Needs setContentView to have run so banner_container can be found.
        adView = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        LinearLayout bannerContainer = findViewById(R.id.banner_container);
        bannerContainer.addView(adView);

        adView.loadAd();
    }

    @Override
    public void onBackPressed(){
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initFields();
        initViews();

        // Order matters here: setListeners dereferences the adapter, which exists only after
        // initViews.
        releaseAdsAndSetup();
        setListeners();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_delete_all, menu);
        deleteAllItem = menu.findItem(R.id.menus_delete_all);
        // Refreshes again now that deleteAllItem exists, since a refresh from onResume may come
        // before the menu is created and skip the visibility update.
        refreshFavourites();
        return true;
    }

    /**
     * Callback for when toolbar options item is selected on menu.
     * @param item Selected MenuItem.
     * @return true if handle all the operations else false.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home:{
                finish();
                return true;
            }

            case R.id.menus_delete_all:{

                // Only opens the dialog; clearing is left to FavouriteClearConfirmListener, and
                // this case then falls through to the superclass result.
                ConfirmDialog.show(
                        activity,
                        null,
                        getString(R.string.delete_all_fav_item),
                        getString(R.string.yes),
                        getString(R.string.no),
                        true,
                        new FavouriteClearConfirmListener(this));
                break;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        // refreshFavourites dereferences adapter, which onCreate sets in initViews.
        if (adapter != null){
            refreshFavourites();
        }
    }

    /**
     * Sets the click listener of the favourite list.
     */
    public void setListeners() {
        this.adapter.setItemClickListener(new FavouriteItemClickListener(this));
    }

    /**
     * Refreshes the favourite list.
     */
    public void refreshFavourites(){

        if (this.favouriteDao == null){
            this.favouriteDao = new FavouriteDao(this.appContext);
        }

        // Cleared and refilled rather than reassigned, because the adapter holds this exact list;
        // a new list object would leave the adapter showing the old entries.
        this.favourites.clear();
        this.favourites.addAll(this.favouriteDao.getAllFavourites());
        this.adapter.notifyDataSetChanged();
        hideStatusViews();

        // Example: zero favourites shows the no-data view and hides delete-all; three favourites
        // keep the list and show delete-all. In both cases the menu update waits for a non-null
        // deleteAllItem.
        if (this.favourites.size() == 0){
            this.showNoData();
            if (this.deleteAllItem == null){
                return;
            }
            this.deleteAllItem.setVisible(false);
        }
        else {
            if (this.deleteAllItem == null){
                return;
            }
            this.deleteAllItem.setVisible(true);
        }
    }
}
