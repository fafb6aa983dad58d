package com.lanvonix.learn_computer_engineering.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;

import com.lanvonix.learn_computer_engineering.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lib.app.core.api.client.ApiClient;
import retrofit2.Response;
import shared.app.core.adapter.PostAdapter;
import shared.app.core.api.model.category.Category;
import shared.app.core.data.model.post.content.Post;

/**
 * Two-column grid of the posts of the given categories and of their subcategories, where the
 * intent carries the full category list. Every page of each category is loaded in turn.
 */
public class SubCategoryListActivity extends NavigationDrawerActivity {
    final ArrayList<Post> posts = new ArrayList<>();
    private PostAdapter postAdapter;
    private final List<Integer> categoryIds = new ArrayList<>();
    private final Set<Integer> postIds = new HashSet<>();
    private int index = 0, page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        for (Category category : (ArrayList<Category>) getIntent().getSerializableExtra("categories"))
            categoryIds.add(category.getId());

        // The list grows while it is read, so subcategories of subcategories are found too.
        ArrayList<Category> allCategories = (ArrayList<Category>) getIntent().getSerializableExtra("all_categories");
        if (allCategories != null)
            for (int i = 0; i < categoryIds.size(); i++)
                for (Category category : allCategories)
                    if (category.getParent().intValue() == categoryIds.get(i))
                        categoryIds.add(category.getId());

        setContentView(R.layout.activity_post_list);

        RecyclerView postsRecycler = findViewById(R.id.rvPosts);
        postsRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        postAdapter = new PostAdapter(this, posts);
        postAdapter.setItemClickListener(new PostGridClickListener(this, posts));
        postsRecycler.setAdapter(postAdapter);

        bindStatusViews();
        initToolbar(Html.fromHtml(getIntent().getStringExtra("title")).toString());

        showLoading();
        loadPosts();
        BannerAds.load(this);
    }

    /**
     * Requests the current page of the current category; once every category is done without a
     * post, shows no-data.
     */
    void loadPosts() {
        if (index < categoryIds.size())
            ApiClient.getInstance().getCategoryPosts(page, categoryIds.get(index)).enqueue(new SubCategoryListCallback(this));
        else if (posts.isEmpty()) showNoData();
    }

    void loadNextCategory() {
        index++;
        page = 1;
        loadPosts();
    }

    /**
     * Adds the page's posts not shown yet, then asks for the next page or the next category.
     */
    void onPostsLoaded(Response<List<Post>> response) {
        for (Post post : response.body())
            if (postIds.add(post.getId())) posts.add(post);
        postAdapter.notifyDataSetChanged();
        if (!posts.isEmpty()) hideStatusViews();

        if (page < Integer.parseInt(response.headers().get("x-wp-totalpages"))) {
            page++;
            loadPosts();
        } else loadNextCategory();
    }
}
