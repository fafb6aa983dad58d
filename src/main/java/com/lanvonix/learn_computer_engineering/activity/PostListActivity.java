package com.lanvonix.learn_computer_engineering.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lanvonix.learn_computer_engineering.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import shared.app.core.adapter.PostAdapter;
import lib.app.core.api.client.ApiClient;
import shared.app.core.data.model.post.content.Post;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Two-column grid of posts loaded page by page; a category id of -1 selects featured or recent
 * posts instead of a category.
 */
public class PostListActivity extends NavigationDrawerActivity {
    private Context appContext;
    private RecyclerView postsRecycler;    //List of posts
    private AdView bannerAd;

    RelativeLayout loadingLayout;

    private String categoryTitle;
    Activity activity;
    List<Post> posts;
    private PostAdapter postsAdapter = null;
    GridLayoutManager layoutManager;
    int visibleItemCount, pastVisibleItems, totalItemCount;

    int categoryId;
    boolean hasMorePages = true, fromFeatured;
    boolean isScrolling;
    /**
     * Paging starts at 1, so the first request asks for page 1.
     */
    int page = 1;
    // Runs showPageLoader's pending page load; onDestroy removes it.
    private final Handler handler = new Handler();


    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initFields();   //Initialize member variables
        initViews();    //Prepare views
        initContent();  //Populate content on the screen

        setListeners(); //Initialize listeners
        setScrollListener();    //Scroll-listener
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    //Initialize member variables
    private void initFields() {
        activity = this;
        appContext = activity.getApplicationContext();
        posts = new ArrayList<>();

        //Read 'Extras' from Intent
        Intent intent = getIntent();
        if (intent != null) {
            // A missing category_id defaults to 0, which takes the category-posts path, not the -1
            // paths.
            categoryId = intent.getIntExtra("category_id", 0);
            categoryTitle = intent.getStringExtra("category_title");
            fromFeatured = intent.getBooleanExtra("isFromFeatured", false);
        }
    }

    //Prepare views
    private void initViews() {
        setContentView(R.layout.activity_post_list);

        loadingLayout = findViewById(R.id.rv_itemload);
        postsRecycler = findViewById(R.id.rvPosts);
        layoutManager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
        postsRecycler.setLayoutManager(layoutManager);

        bindStatusViews();

        initToolbar();  //Initialize toolbar
        // The title is passed through Html.fromHtml so markup or entities in it show as plain
        // text.
        setToolbarTitle(Html.fromHtml(categoryTitle).toString());   //Set title of the toolbar
        configureActionBar();   //Configuring ActionBar
    }

    //Load banner ad
    private void loadBannerAd() {
        String bannerAdId = "YOUR_BANNER_PLACEMENT_ID";
        bannerAd = new AdView(this, bannerAdId, AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(bannerAd);

        bannerAd.loadAd();
    }

    //Populate the content on the screen
    private void initContent() {
        //Assign adapter for the listing posts
        postsAdapter = new PostAdapter(activity, (ArrayList<Post>) posts);
        postsRecycler.setAdapter(postsAdapter);

        showLoading();  //Show loading view

        //Check the type of post-list to load
        if (categoryId == -1 && fromFeatured)
            loadFeaturedPosts();
        else if (categoryId == -1) loadRecentPosts();
        else loadCategoryPosts();

        // bannerAd is still null on the first call, so nothing is destroyed then.
        if (bannerAd != null) bannerAd.destroy();
        loadBannerAd(); //Load banner ad immediately
    }

    //Initialize listeners
    public void setListeners() {
        // postsAdapter is created in initContent, so this must run after it.
        postsAdapter.setItemClickListener(new PostListItemClickListener(this)); //Handle on click actions for each item
    }

    //Paginate posts
    private void setScrollListener() {
        postsRecycler.addOnScrollListener(new PostListScrollListener(this));
    }

    //region FETCH POSTS
    public void loadFeaturedPosts() {
        ApiClient.getInstance().getFeaturedPosts(page).enqueue(new FeaturedPostListCallback(this));
    }

    public void loadRecentPosts() {
        ApiClient.getInstance().getRecentPosts(page).enqueue(new RecentPostListCallback(this));
    }

    public void loadCategoryPosts() {
        ApiClient.getInstance().getCategoryPosts(page, categoryId).enqueue(new CategoryPostListCallback(this));
    }
    //endregion

    //Show loader for loading more posts
    final void showPageLoader() {
        loadingLayout.setVisibility(View.VISIBLE);

        // PostListRefreshRunnable runs 5000 ms (5 s) later on the main looper.
        handler.postDelayed(new PostListRefreshRunnable(this), 5000);
    }

    /**
     * Expects a response with a body. Pages are appended, so page 2 adds to page 1's items, and
     * "no data" shows only when the whole list is still empty.
     */
    public void handlePostsResponse(Response<List<Post>> response) {
        List<Post> posts = response.body();

        //Add posts to the list
        this.posts.addAll(posts);

        //If no posts, show 'No Data' status
        if (this.posts.size() > 0) {
            postsAdapter.notifyDataSetChanged();
            hideStatusViews();
        } else showNoData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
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
