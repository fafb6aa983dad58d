package com.lanvonix.learn_computer_engineering.activity;

import android.view.View;

class PostListRefreshRunnable implements Runnable{
    final PostListActivity postListActivity;
    PostListRefreshRunnable(PostListActivity postListActivity){
        this.postListActivity = postListActivity;
    }
    @Override
    public void run() {
        // Move to the next page
        postListActivity.page += 1;

        // A categoryId of -1 chooses featured or recent posts by fromFeatured; any other id loads
        // category posts.
        if (postListActivity.categoryId == -1 && postListActivity.fromFeatured) {
            postListActivity.loadFeaturedPosts();
        } else if (postListActivity.categoryId == -1 && !postListActivity.fromFeatured) {
            postListActivity.loadRecentPosts();
        } else {
            postListActivity.loadCategoryPosts();
        }

        // Hide the List Loading view
        postListActivity.loadingLayout.setVisibility(View.GONE);
        // Re-arms the scroll listener so the next end of list can load again.
        postListActivity.isScrolling = true;
    }
}
