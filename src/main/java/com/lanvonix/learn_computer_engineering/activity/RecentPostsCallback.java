/*
 * Callback for MainActivity's recent posts request; it first hides sectionLoader in every case. A
 * successful, non-empty reply replaces recentPosts and makes the first item topPost, with its
 * title and image in the top views. The remaining posts are copied into gridPosts for postAdapter,
 * and the status views are hidden. An error reply, an empty reply or a failed call shows the
 * no-data view.
 */
package com.lanvonix.learn_computer_engineering.activity;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvonix.learn_computer_engineering.R;
import com.squareup.picasso.Picasso;

import shared.app.core.data.model.post.content.Post;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the first recent post as the top post in rl_top and the rest in the grid.
 */
class RecentPostsCallback implements Callback<List<Post>> {

    final MainActivity activity;

    RecentPostsCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<Post>> call, Response<List<Post>> response) {
        this.activity.sectionLoader.setVisibility(View.GONE);

        // Checking isEmpty keeps get(0) below from failing; an empty list is treated as no data.
        if (response.isSuccessful() && !response.body().isEmpty()) {
            this.activity.recentPosts.clear();
            this.activity.recentPosts.addAll(response.body());
            this.activity.topPost = this.activity.recentPosts.get(0);
            ((TextView) this.activity.findViewById(R.id.top_post_title)).setText(Html.fromHtml(this.activity.topPost.getTitle()));
            String imageUrl = this.activity.topPost.getImageUrl();
            // A null or empty URL leaves top_post_image without a loaded picture.
            if (imageUrl != null && !imageUrl.isEmpty()) {
                Picasso.get().load(imageUrl).placeholder(R.drawable.placeholder).into((ImageView) this.activity.findViewById(R.id.top_post_image));
            }

            this.activity.gridPosts.clear();
            // subList(1, size) skips the top post. With 7 posts the grid gets items 1 to 6, and
            // with one post it gets none. addAll copies them, so gridPosts does not change when
            // recentPosts is cleared later.
            this.activity.gridPosts.addAll(this.activity.recentPosts.subList(1, this.activity.recentPosts.size()));
            this.activity.postAdapter.notifyDataSetChanged();
            this.activity.hideStatusViews();
        }
        else {
            this.activity.showNoData();
        }
    }

    @Override
    public void onFailure(Call<List<Post>> call, Throwable t) {
        this.activity.sectionLoader.setVisibility(View.GONE);
        this.activity.showNoData();
        t.printStackTrace();
    }
}
