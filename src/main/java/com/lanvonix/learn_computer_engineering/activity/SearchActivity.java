/*
 * Searches the site's posts and shows the matches in a grid. onCreate wires the grid, the query
 * listener and a focus runnable. search starts the request, and SearchResultCallback passes the
 * answer to showResults. showResults refills the posts list that the adapter and the click
 * listener were both given.
 */
package com.lanvonix.learn_computer_engineering.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;

import com.lanvonix.learn_computer_engineering.R;

import java.util.ArrayList;
import java.util.List;

import lib.app.core.api.client.ApiClient;
import retrofit2.Call;
import shared.app.core.adapter.PostAdapter;
import shared.app.core.data.model.post.content.Post;

/**
 * Searches the site's posts as the query is typed and shows the matches in a two-column grid.
 */
public class SearchActivity extends NavigationDrawerActivity {
    /**
     * The adapter and the click listener are both handed this list, and showResults clears and
     * refills this same instance.
     */
    private final ArrayList<Post> posts = new ArrayList<>();
    private PostAdapter postAdapter;
    /**
     * Holds the latest request so the next search can cancel it.
     */
    private Call<List<Post>> searchCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search);

        RecyclerView postsRecycler = findViewById(R.id.rv_search);
        postsRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        postAdapter = new PostAdapter(this, posts);
        postAdapter.setItemClickListener(new PostGridClickListener(this, posts));
        postsRecycler.setAdapter(postAdapter);

        bindStatusViews();
        initToolbar(getString(R.string.search_hint));

        SearchView searchView = findViewById(R.id.search_view);
        searchView.setQueryHint(getString(R.string.search_hint));
        searchView.setOnQueryTextListener(new SearchQueryListener(this));
        // View.post queues the runnable on the view's message queue, so it runs after onCreate has
        // returned.
        searchView.post(new SearchViewFocusRunnable(this, searchView));
        BannerAds.load(this);
    }

    /**
     * Cancels the search still running, so an older answer never replaces a newer one.
     */
    void search(String query) {
        if (searchCall != null) searchCall.cancel();
        showLoading();
        searchCall = ApiClient.getInstance().searchPosts(query);
        searchCall.enqueue(new SearchResultCallback(this));
    }

    /**
     * Receives either the server's list or an empty one on failure. An empty result shows the
     * no-data view; otherwise the status views are hidden.
     */
    void showResults(List<Post> results) {
        posts.clear();
        posts.addAll(results);
        postAdapter.notifyDataSetChanged();

        if (posts.isEmpty()) showNoData();
        else hideStatusViews();
    }
}
