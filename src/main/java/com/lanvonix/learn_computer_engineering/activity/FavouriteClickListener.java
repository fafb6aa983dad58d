package com.lanvonix.learn_computer_engineering.activity;

import android.view.View;

import shared.app.core.favourite.FavouriteItem;

/**
 * Adds the loaded post to the favourites or removes it, then flips the icon. Taps before the post
 * has loaded do nothing.
 */
class FavouriteClickListener implements View.OnClickListener {
    final PostDetailsActivity activity;

    FavouriteClickListener(PostDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.postResponse == null) return;

        if (activity.isFavourite)
            activity.favouriteDao.deleteFavourite(activity.postId);
        else
            activity.favouriteDao.addFavourite(new FavouriteItem(activity.postId, activity.postResponse.getTitle(), activity.postResponse.getImageUrl()));

        activity.isFavourite = !activity.isFavourite;
        activity.updateFavouriteIcon();
    }
}
