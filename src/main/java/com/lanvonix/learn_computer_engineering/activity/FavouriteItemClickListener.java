/*
 * Handles taps on a favourites row. A tap on the row body opens the post, and a tap on the delete
 * button asks for confirmation first.
 */
package com.lanvonix.learn_computer_engineering.activity;

import android.view.View;

import com.lanvonix.learn_computer_engineering.R;

import shared.app.core.favourite.FavouriteItem;
import shared.app.core.listener.OnItemClickListener;
import shared.app.core.util.ConfirmDialog;
import shared.app.core.util.Navigator;

class FavouriteItemClickListener implements OnItemClickListener{
    final FavouriteListActivity favouriteListActivity;

    FavouriteItemClickListener(FavouriteListActivity favouriteListActivity){
        this.favouriteListActivity = favouriteListActivity;
    }

    @Override
    public void onItemClick(int position, View v) {

        // position indexes favourites, which must match the adapter's order.
        final FavouriteItem favourite = favouriteListActivity.favourites.get(position);

        // The tapped child view's id picks the action; taps on other views do nothing.
        final int id = v.getId();
        if (id == R.id.lyt_favourite) {
            // Navigate
            Navigator.getInstance().openPostActivity(favouriteListActivity.activity, PostDetailsActivity.class,favourite.getPostId(),false);
        } else if (id == R.id.btn_delete) {
            // The dialog has no title; only the listener's onConfirm deletes anything, so choosing
            // no leaves the favourite stored.
            ConfirmDialog.show(favouriteListActivity.activity, null, favouriteListActivity.getString(R.string.delete_fav_item),
                    favouriteListActivity.getString(R.string.yes),
                    favouriteListActivity.getString(R.string.no),
                    true,
                    new FavouriteDeleteConfirmListener(this,favourite)
            );
        }
    }
}
