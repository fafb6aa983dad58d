/*
 * Base activity for screens with a navigation drawer, toolbar and loading or no-data status views.
 * onCreate stores the activity and its application context. Subclasses then call initToolbar,
 * setupDrawer and bindStatusViews; the toolbar should exist before setupDrawer so the drawer
 * toggle can attach to it. Drawer menu items open other screens through Navigator, most of them
 * via navigateTo, which also starts loading an interstitial ad. The status view methods silently
 * skip views that have not been bound yet.
 */
package com.lanvonix.learn_computer_engineering.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.lanvonix.learn_computer_engineering.R;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import shared.app.core.util.AppUtils;
import shared.app.core.util.Navigator;
import shared.app.core.util.PermissionUtils;

/**
 * NavigationDrawerActivity Class is the base Activity subclass
 * for those Activities which have a Navigation Drawer
 */
public class NavigationDrawerActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Replaced with a new instance on every navigateTo call.
     */
    InterstitialAd interstitialAd;

    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    private Activity activity;
    private Context appContext;
    private Toolbar toolbar;
    /**
     * These stay null until bindStatusViews runs; the show and hide methods check for null.
     */
    private LinearLayout loadingView, noDataView;

    private void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this, "YOUR_PLACEMENT_ID");
        // The listener gets this activity so load events can reach it.
        InterstitialAdListener adListener = new InterstitialAdLoadListener(this);
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(adListener).build());
    }

    public void navigateTo(Class<?> destination, boolean finishSelf) {
        // The ad is requested before the destination opens, so the two run together rather than
        // one waiting for the other.
        loadInterstitialAd();
        Navigator.getInstance().openActivity(activity, destination, finishSelf);
    }

    public void setToolbarTitle(String newTitle) {
        if (getSupportActionBar() != null)
            getSupportActionBar().setTitle(newTitle);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        // Menu Item actions performed here
        final int id = item.getItemId();

        // Each branch handles one drawer item. Unknown ids fall through with no action, but the
        // drawer still closes below.
        if (id == R.id.action_home) {
            // Home Button
            Navigator.getInstance().openActivity(activity, MainActivity.class, true);
            // finish() runs as well, although openActivity already received true for its third
            // argument.
            finish();
        } else if (id == R.id.action_menus) {
            // Menus Button
            navigateTo(MenuListActivity.class, false);
        } else if (id == R.id.action_categories) {
            // Categories Button
            navigateTo(CategoryListActivity.class, false);
        } else if (id == R.id.action_home_cat) {
            // Categories, home categories, favourites and menus go through navigateTo and so load
            // an ad; settings and the privacy page open directly without one.
            navigateTo(HomeCategoriesActivity.class, false);
        } else if (id == R.id.action_favourite) {
            // Favourite Button
            navigateTo(FavouriteListActivity.class, false);
        } else if (id == R.id.action_share) {
            // Share Button
            AppUtils.shareApp(activity);
        } else if (id == R.id.action_rate_app) {
            // Rate App Button
            AppUtils.rateApp(activity);
        } else if (id == R.id.action_settings) {
            // Settings Button
            Navigator.getInstance().openActivity(activity, SettingsActivity.class, false);
        } else if (id == R.id.privacy_policy) {
            // Privacy Policy
            final String privacyPolicyTitle = getResources().getString(R.string.privacy);
            // The title and address of the privacy page both come from string resources.
            final String privacyPolicyUrl = getResources().getString(R.string.privacy_url);

            Navigator.getInstance().openLinkActivity(activity, CustomLinkAndPageActivity.class, privacyPolicyTitle, privacyPolicyUrl, false);

        } else if (id == R.id.action_exit) {
            // Exit App Button
            AppUtils.exitApp(activity);
        }

        // drawerLayout is null until setupDrawer has run, so the drawer is closed only after
        // setup.
        if (drawerLayout != null) {
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START);
            }
        }

        // Returning true marks the item as handled and displays it as selected.
        return true;
    }

    /**
     * With showDrawerIndicator false, navigationView is never looked up, so getNavigationView then
     * returns null and no item listener is set.
     */
    public void setupDrawer(boolean showDrawerIndicator) {
        // Setup Drawer icon and Listeners
        drawerLayout = findViewById(R.id.drawer_layout);
        if (showDrawerIndicator) {
            // The toggle uses the toolbar field, which initToolbar sets; the two overrides only
            // call super.
            ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.openDrawer, R.string.closeDrawer) {
                @Override
                public void onDrawerClosed(View drawerView) {
                    super.onDrawerClosed(drawerView);
                }

                @Override
                public void onDrawerOpened(View drawerView) {
                    super.onDrawerOpened(drawerView);
                }
            };
            drawerLayout.setDrawerListener(actionBarDrawerToggle);

            // This syncs the drawer indicator icon with the drawer's current open or closed state.
            actionBarDrawerToggle.syncState();

            navigationView = findViewById(R.id.navigationView);

            // Disable Navigation View Icon Tinting
            navigationView.setItemIconTintList(null);

            //Navigation View Listener
            getNavigationView().setNavigationItemSelectedListener(this);
        } else {
            // Disable Drawer
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    public void configureActionBar() {

        // The action bar exists only after initToolbar has called setSupportActionBar; before that
        // this does nothing.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    public NavigationView getNavigationView() {
        return navigationView;
    }

    /**
     * Hiding both leaves the content as the only visible state.
     */
    public void hideStatusViews() {
        // Hide all the status indicator views
        if (loadingView != null)
            loadingView.setVisibility(View.GONE);

        if (noDataView != null)
            noDataView.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity and appContext are set here, so the navigation and ad code must run after
        // onCreate.
        activity = this;
        appContext = activity.getApplicationContext();
    }

    /**
     * Destroys the banner ads in the screen's banner_container, so none outlives the screen.
     */
    @Override
    protected void onDestroy() {
        LinearLayout bannerContainer = findViewById(R.id.banner_container);
        // The null check inside the loop condition lets screens without a banner container skip
        // the loop. Every child is cast to AdView, so the container must hold only AdView
        // children.
        for (int i = 0; bannerContainer != null && i < bannerContainer.getChildCount(); i++) {
            ((AdView) bannerContainer.getChildAt(i)).destroy();
        }
        // The banners are destroyed before super.onDestroy, while findViewById still finds them.
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A granted result acts only for request code 114; other codes do nothing. A denial shows
        // the toast whatever the request code.
        if (PermissionUtils.isGranted(grantResults)) {
            // Permission is granted. Continue the action
            if (requestCode == 114) {
                AppUtils.callNumber(activity, "911");
            }
        } else {
            // Permission is denied
            AppUtils.showToast(activity, getString(R.string.permission_not_granted));
        }
    }

    /**
     * This must run after the content view is set, or findViewById returns null for both views.
     */
    public void bindStatusViews() {
        // Initialize all status indicator Views
        loadingView = findViewById(R.id.loadingView);
        noDataView = findViewById(R.id.noDataView);
    }

    public void initToolbar() {
        //ToolBar initialization
        toolbar = findViewById(R.id.toolbar);
        // After this, getSupportActionBar() is non-null, which the title and up-button methods
        // rely on.
        setSupportActionBar(toolbar);
    }

    /**
     * The toolbar of a screen below home: titled, with the up button that onOptionsItemSelected
     * turns into finish().
     */
    public void initToolbar(String title) {
        // The order matters: setToolbarTitle and configureActionBar both do nothing unless the
        // action bar already exists.
        initToolbar();
        setToolbarTitle(title);
        configureActionBar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up button that configureActionBar enables. Finishing returns to
        // the previous screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Loading and no-data are mutually exclusive: showing one hides the other.
     */
    public void showNoData() {
        // Display NoData LinearLayout
        if (loadingView != null)
            loadingView.setVisibility(View.GONE);

        if (noDataView != null)
            noDataView.setVisibility(View.VISIBLE);
    }

    public void showLoading() {
        // Display Loading LinearLayout
        if (loadingView != null)
            loadingView.setVisibility(View.VISIBLE);

        if (noDataView != null)
            noDataView.setVisibility(View.GONE);
    }
}
