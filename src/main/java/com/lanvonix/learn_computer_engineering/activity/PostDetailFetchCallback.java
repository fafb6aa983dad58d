/*
 * Callback for PostDetailsActivity's post request. On success it stores the PostDetail, fills the
 * title, author, date and image, builds speechText and loads the content HTML. It then refreshes
 * the favourite icon, hides the status views, requests the comments and creates the interstitial.
 * An error reply or a failed call shows the no-data view.
 */
package com.lanvonix.learn_computer_engineering.activity;

import android.text.Html;

import com.lanvonix.learn_computer_engineering.R;
import com.squareup.picasso.Picasso;

import lib.app.core.api.model.post.data.PostDetail;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the loaded post, then loads its comments from the post's replies link.
 */
class PostDetailFetchCallback implements Callback<PostDetail> {
    final PostDetailsActivity activity;

    PostDetailFetchCallback(PostDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<PostDetail> call, Response<PostDetail> response) {
        if (!response.isSuccessful()) {
            activity.showNoData();
            return;
        }
        PostDetail post = response.body();
        // postResponse is set first; FavouriteClickListener ignores taps while it is null.
        activity.postResponse = post;

        activity.titleText.setText(Html.fromHtml(post.getTitle()));
        activity.authorText.setText(post.getAuthorName());
        activity.dateText.setText(post.getDate());
        // Picasso is skipped for a null or empty URL, which leaves postImage as it was.
        if (post.getImageUrl() != null && !post.getImageUrl().isEmpty())
            Picasso.get().load(post.getImageUrl()).placeholder(R.drawable.placeholder).into(activity.postImage);

        activity.speechText = post.getTitle() + ". " + post.getContent();
        activity.webViewController.loadHtml(post.getContent());
        activity.updateFavouriteIcon();
        activity.hideStatusViews();

        // Comments load from the href of the first replies link, and only after the post itself
        // has been shown.
        activity.loadComments(post.getLinks().getReplies().get(0).getHref());
        activity.createInterstitialAd();
    }

    @Override
    public void onFailure(Call<PostDetail> call, Throwable t) {
        t.printStackTrace();
        activity.showNoData();
    }
}
