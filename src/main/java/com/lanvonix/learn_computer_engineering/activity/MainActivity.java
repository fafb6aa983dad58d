/*
 * Builds the home screen from several independent server requests and the locally stored category
 * selection. onCreate creates every list, binds each adapter to its list in initViews, starts all
 * requests through loadContent, and only then attaches listeners, since setListeners dereferences
 * the adapters and views. Each request is enqueued with a callback class from this package that
 * receives this activity, so most fields are package-private. The notification receiver is
 * registered for "new_notification" broadcasts only between onResume and onPause, and the badge
 * count is reread on each resume.
 */
package com.lanvonix.learn_computer_engineering.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvonix.learn_computer_engineering.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import shared.app.core.adapter.CategoryAdapter;
import shared.app.core.adapter.FeaturedAdapter;
import shared.app.core.adapter.MenuTabAdapter;
import shared.app.core.adapter.PostAdapter;
import shared.app.core.adapter.SelectableCategoryAdapter;
import lib.app.core.api.client.ApiClient;
import shared.app.core.api.model.category.Category;
import shared.app.core.api.model.menu.MenuEntry;
import shared.app.core.api.model.menu.MenuTab;
import shared.app.core.api.model.menu.SubMenu;
import shared.app.core.data.model.post.content.Post;
import shared.app.core.database.dao.CategoryDao;
import shared.app.core.database.dao.NotificationDao;
import shared.app.core.item.NotificationItem;
import shared.app.core.item.SelectedCategory;
import shared.app.core.util.ExitHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class MainActivity extends NavigationDrawerActivity {

    /**
     * loadFirstMenuPosts reads only the first entry of this list.
     */
    List<SubMenu> topMenus;
    /**
     * Post lists for the selectable category sections, given to SelectableCategoryAdapter with
     * selectableCategories; loadSelectableCategories empties it on each reload.
     */
    List<List<Post>> categoryPosts;
    List<MenuEntry> menus;
    /**
     * The list behind topMenuAdapter, the horizontal menu tabs.
     */
    List<MenuTab> menuTabs;
    /**
     * gridPosts, the recent posts after the top one, is the list bound to postAdapter.
     */
    List<Post> recentPosts, gridPosts;
    List<SelectedCategory> selectableCategories;
    List<Category> homeCategories, categoryItems;
    private RecyclerView menusRecycler;
    RecyclerView selectableCategoriesRecycler;
    ViewPager featuredPager;
    MenuTabAdapter topMenuAdapter = null;
    FeaturedAdapter featuredAdapter = null;
    /**
     * Null until set; PostDetailClickListener ignores taps while it is null.
     */
    Post topPost = null;
    PostAdapter postAdapter = null;
    SelectableCategoryAdapter selectableAdapter = null;
    CategoryAdapter categoryAdapter = null;
    NestedScrollView contentLayout;
    ProgressBar sectionLoader, selectableCategoryLoader;
    RelativeLayout featuredPagerContainer, categoryContainer;
    private RelativeLayout selectableCategoryContainer;
    private ImageButton searchButton;
    private TextView seeMoreFeaturedText, seeMoreRecentText;
    private RelativeLayout topLayout, notificationView;
    private RecyclerView postsRecycler, categoriesRecycler;
    private GridLayoutManager postsLayoutManager;
    private CategoryDao categoryDao;
    private Context appContext;                  // application context
    /**
     * Created with the field initialisers, so it exists before onCreate; it is registered in
     * onResume and removed in onPause.
     */
    private BroadcastReceiver receiver = new NotificationReceiver(this);
    private SwipeRefreshLayout swipeRefresh;
    private AdView adView;                      // banner ads
    Activity activity;
    /**
     * Number of categories requested by loadFeaturedCategories.
     */
    int pageSize = 5;
    /**
     * Index into selectableCategories of the section whose posts are requested;
     * loadSelectableCategories resets it to 0.
     */
    int selectedIndex = 0;
    // The section request in flight; a reload cancels it, so its reply adds no posts.
    private Call<List<Post>> subCategoryPostsCall;

    /**
     * Sets all the listeners.
     */
    private void setListeners() {
        // Every target here is created in initViews, so this must run after it.
        this.swipeRefresh.setOnRefreshListener(new RefreshListener(this));
        this.notificationView.setOnClickListener(new NotificationViewClickListener(this));
        this.searchButton.setOnClickListener(new SearchButtonClickListener(this));
        this.topMenuAdapter.setItemClickListener(new TopMenuClickListener(this));
        this.featuredPager.addOnPageChangeListener(new FeaturedPagerListener(this));
        this.seeMoreFeaturedText.setOnClickListener(new FeaturedMoreClickListener(this));
        this.topLayout.setOnClickListener(new PostDetailClickListener(this));
        this.postAdapter.setItemClickListener(new PostItemClickListener(this));
        this.seeMoreRecentText.setOnClickListener(new SeeMoreRecentClickListener(this));
        this.selectableAdapter.setItemClickListener(new SelectableCategoryClickListener(this));
        this.categoryAdapter.setItemClickListener(new CategoryClickListener(this));
    }

    /**
     * Initializes the fields with required initial value.
     */
    private void initFields() {
        // Listener and callback classes in this package start activities through activity.
        this.activity = this;
        this.appContext = getApplicationContext();
        this.topMenus = new ArrayList<>();
        this.menus = new ArrayList<>();
        this.menuTabs = new ArrayList<>();
        this.recentPosts = new ArrayList<>();
        this.gridPosts = new ArrayList<>();
        this.selectableCategories = new ArrayList<>();
        this.categoryPosts = new ArrayList<>();
        this.homeCategories = new ArrayList<>();
        // Each list is an ArrayList because initViews casts them to ArrayList for the adapter
        // constructors.
        this.categoryItems = new ArrayList<>();
    }

    /**
     * Initializes views and their required components.
     */
    private void initViews() {
        setContentView(R.layout.activity_main);

        this.notificationView = findViewById(R.id.notificationView);
        this.searchButton = findViewById(R.id.imgBtnSearch);
        this.contentLayout = findViewById(R.id.content_layout);

        this.menusRecycler = findViewById(R.id.rvMenus);
        this.menusRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        this.featuredPagerContainer = findViewById(R.id.lytPagerContainer);
        this.featuredPager = findViewById(R.id.pagerFeaturedPost);
        this.seeMoreFeaturedText = findViewById(R.id.txt_see_more_featured);

        this.topLayout = findViewById(R.id.rl_top);

        this.postsRecycler = findViewById(R.id.rvPosts);
        // Two-column vertical grid for gridPosts.
        this.postsLayoutManager = new GridLayoutManager(
                this.activity,
                2,
                RecyclerView.VERTICAL,
                false);
        this.postsRecycler.setLayoutManager(this.postsLayoutManager);

        this.sectionLoader = findViewById(R.id.pbSectionLoader);
        this.selectableCategoryLoader = findViewById(R.id.pbSelectableCatLoader);

        this.seeMoreRecentText = findViewById(R.id.txt_see_more_recent);
        this.selectableCategoryContainer = findViewById(R.id.lytSelectableCatContainer);
        this.selectableCategoriesRecycler = findViewById(R.id.rvSelectableCategories);
        this.selectableCategoriesRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        this.categoryContainer = findViewById(R.id.lytCategoryContainer);
        this.categoriesRecycler = findViewById(R.id.rvCategories);
        this.categoriesRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        this.swipeRefresh = findViewById(R.id.swipe_refresh);

        this.topMenuAdapter = new MenuTabAdapter(this.activity, (ArrayList<MenuTab>) this.menuTabs);
        this.menusRecycler.setAdapter(topMenuAdapter);

        this.postAdapter = new PostAdapter(this.activity, (ArrayList<Post>) this.gridPosts);
        this.postsRecycler.setAdapter(this.postAdapter);

        // This adapter reads the selected categories and categoryPosts together.
        this.selectableAdapter = new SelectableCategoryAdapter(
                this.appContext, this.activity, (ArrayList<SelectedCategory>) this.selectableCategories, (ArrayList<List<Post>>) this.categoryPosts);
        this.selectableCategoriesRecycler.setAdapter(this.selectableAdapter);

        this.categoryAdapter = new CategoryAdapter(this.activity, (ArrayList<Category>) this.categoryItems);
        this.categoriesRecycler.setAdapter(this.categoryAdapter);

        initToolbar();
        setupDrawer(true);
        // Bound last, but before loadContent, whose first step is showLoading.
        bindStatusViews();
    }

    /**
     * Loads all the contents.
     */
    final void loadContent() {
        // These loads only enqueue requests or read local data, so they return at once and the
        // replies arrive later in any order.
        showLoading();
        loadRecentPosts();
        loadMenus();
        loadCategories();
        loadSelectableCategories();
        loadFeaturedCategories();
        // The pull-to-refresh spinner is cleared as soon as the requests are queued, not when
        // their replies arrive.
        if (this.swipeRefresh.isRefreshing()) {
            this.swipeRefresh.setRefreshing(false);
        }

        // The previous banner is destroyed before loadAd removes it from the container and adds a
        // new one.
        if (adView != null){
            adView.destroy();
        }

        loadAd();
    }

    /**
     * Loads a banner ad into the banner container.
     */
    private void loadAd(){
        adView = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        LinearLayout bannerContainer = findViewById(R.id.banner_container);
        // The new banner takes the place of an earlier load's.
        bannerContainer.removeAllViews();
        bannerContainer.addView(adView);

        adView.loadAd();
    }

    void setRefreshEnabled(boolean flag) {
        // swipeRefresh is null until initViews runs; FeaturedPagerListener calls this while the
        // pager scrolls.
        if (this.swipeRefresh != null) {
            this.swipeRefresh.setEnabled(flag);
        }
    }

    /**
     * Loads the first page of posts of the given category.
     * @param categoryId Selected category id.
     */
    public void loadSubCategoryPosts(int categoryId) {
        // Kept in a field so loadSelectableCategories can cancel it on the next reload; only page
        // 1 is requested.
        subCategoryPostsCall = ApiClient.getInstance().getCategoryPosts(1, categoryId);
        subCategoryPostsCall.enqueue(new SubCategoryPostsCallback(this));
    }

    @Override
    public void onBackPressed(){
       // Back shows the exit dialog instead of closing the activity.
       ExitHelper.showExitDialog(this.activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initFields();
        initViews();
        loadContent();
        setListeners();
    }

    @Override
    protected void onPause()  {
        super.onPause();
        // Pairs with the registration in onResume, so broadcasts are not delivered while paused.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.receiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter("new_notification");
        LocalBroadcastManager.getInstance(this).registerReceiver(this.receiver, intentFilter);

        // Reread on every resume, so notifications stored while the activity was in the background
        // are counted.
        showNotificationCount();
    }

    /**
     * Shows the number of stored notifications on the notification badge.
     */
    public void showNotificationCount() {
        // A new DAO is made on each call, and the badge number is the size of the full list it
        // returns.
        NotificationDao notificationDao = new NotificationDao(this.appContext);
        TextView notificationCount = findViewById(R.id.notificationCount);
        // Hidden first so a null or empty result leaves no stale number. Example: three stored
        // notifications show "3".
        notificationCount.setVisibility(View.INVISIBLE);

        ArrayList<NotificationItem> notificationItems = notificationDao.getAllNotifications();

        if (notificationItems != null && !notificationItems.isEmpty()) {
            int count = notificationItems.size();

            if (count > 0) {
                notificationCount.setVisibility(View.VISIBLE);
                notificationCount.setText(String.valueOf(count));
            } else {
                notificationCount.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void loadFeaturedCategories() {
        // Requests pageSize categories, 5 unless changed.
        Call<List<Category>> featuredCall = ApiClient.getInstance().getCategories(this.pageSize);
        featuredCall.enqueue(new FeaturedCategoriesCallback(this));
    }

    public void loadMenus() {
        Call<List<SubMenu>> menuCall = ApiClient.getInstance().getSubMenus();
        menuCall.enqueue(new MenusCallback(this));
    }

    public void loadRecentPosts() {
        Call<List<Post>> recentPostsCall = ApiClient.getInstance().getRecentPosts(1);
        recentPostsCall.enqueue(new RecentPostsCallback(this));
    }

    public void loadCategories() {
        Call<List<Category>> categoryCall = ApiClient.getInstance().getCategoriesPage(1);
        categoryCall.enqueue(new CategoriesCallback(this));
    }

    public void loadSelectableCategories() {
        // Reset before the new request starts so the section index and post lists match the
        // freshly read selection.
        this.selectedIndex = 0;
        this.categoryPosts.clear();
        if (this.subCategoryPostsCall != null) {
            this.subCategoryPostsCall.cancel();
        }

        if (this.categoryDao == null) {
            this.categoryDao = new CategoryDao(this.appContext);
        }

        this.selectableCategories.clear();
        this.selectableCategories.addAll(this.categoryDao.getSelectedCategories());
        // The shown sections go until the new ones load, so none is left that the lists lack.
        this.selectableAdapter.notifyDataSetChanged();

        // With no selected categories nothing is requested, so the section loader is hidden here
        // instead of by a reply.
        if (!this.selectableCategories.isEmpty()) {
            SelectedCategory selectedCategory = this.selectableCategories.get(this.selectedIndex);
            loadSubCategoryPosts(selectedCategory.getCategoryId());
        } else {
            this.selectableCategoryLoader.setVisibility(View.GONE);
        }
    }

    public void loadFirstMenuPosts() {
        // Does nothing while topMenus is empty. Otherwise only the first entry's posts are
        // requested.
        if (!this.topMenus.isEmpty()) {
            SubMenu firstMenu = this.topMenus.get(0);
            // The first submenu's id is unboxed and its page 1 of posts requested.
            int categoryId = firstMenu.getId().intValue();

            Call<List<Post>> categoryPostsCall = ApiClient.getInstance().getCategoryPosts(1, categoryId);
            categoryPostsCall.enqueue(new CategoryPostsCallback(this));
        }
    }
}
