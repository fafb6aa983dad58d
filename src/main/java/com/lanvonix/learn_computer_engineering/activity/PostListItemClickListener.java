/*
 * Opens the details screen of the post in the tapped row.
 */
package com.lanvonix.learn_computer_engineering.activity;

import android.view.View;

import com.lanvonix.learn_computer_engineering.R;

import shared.app.core.listener.OnItemClickListener;
import shared.app.core.util.Navigator;

class PostListItemClickListener implements OnItemClickListener{
    final PostListActivity postListActivity;
    PostListItemClickListener(PostListActivity postListActivity){
        this.postListActivity = postListActivity;
    }
    @Override
    public void onItemClick(int position, View v) {
        // position indexes posts directly, so the adapter must show posts in the same order.
        int postId = postListActivity.posts.get(position).getId();

        // Only taps on card_view_top open the post; taps on any other view in the row are ignored.
        if (v.getId() == R.id.card_view_top) {
            Navigator.getInstance().openPostActivity(postListActivity.activity,PostDetailsActivity.class,postId,false);
        }
    }
}
