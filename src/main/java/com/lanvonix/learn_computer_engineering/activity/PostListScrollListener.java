/*
 * Detects when a touch scroll reaches the end of the post list and asks PostListActivity to show
 * its page loader. It writes the scroll counters and the isScrolling flag into the activity.
 */
package com.lanvonix.learn_computer_engineering.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.AbsListView;

class PostListScrollListener extends RecyclerView.OnScrollListener {
    final PostListActivity postListActivity;
    PostListScrollListener(PostListActivity postListActivity){
        this.postListActivity = postListActivity;
    }
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // AbsListView's touch-scroll constant shares its value, 1, with RecyclerView's dragging
        // state, so this fires when the user starts dragging.
        if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
            postListActivity.isScrolling = true;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // The counts are stored on the activity rather than kept locally, so other code on the
        // screen can read them.
        postListActivity.visibleItemCount = postListActivity.layoutManager.getChildCount();
        postListActivity.totalItemCount = postListActivity.layoutManager.getItemCount();
        // On an empty list this returns -1, so the end check below fails and no page load starts.
        postListActivity.pastVisibleItems = postListActivity.layoutManager.findFirstVisibleItemPosition();

        // Example: 5 visible rows starting at position 15 with 20 items gives 5 + 15 = 20, the
        // end. Clearing isScrolling stops repeated triggers until the next drag, or until
        // PostListRefreshRunnable sets it true after loading the next page.
        if (postListActivity.isScrolling && (postListActivity.visibleItemCount + postListActivity.pastVisibleItems == postListActivity.totalItemCount)) {
            postListActivity.isScrolling = false;
            postListActivity.showPageLoader();
        }
    }
}
