/*
 * Runs after the user confirms removing one favourite: it deletes it by post id and reloads the
 * list.
 */
package com.lanvonix.learn_computer_engineering.activity;

import shared.app.core.favourite.FavouriteItem;
import shared.app.core.util.ConfirmDialog;

class FavouriteDeleteConfirmListener implements ConfirmDialog.OnConfirmListener{
    final FavouriteItemClickListener parentListener;
    final FavouriteItem favourite;
    FavouriteDeleteConfirmListener(FavouriteItemClickListener parentListener, FavouriteItem favourite){
        this.parentListener = parentListener;
        // The favourite is captured when the dialog opens, so confirming deletes the item that was
        // tapped even if the list has changed since.
        this.favourite = favourite;
    }
    @Override
    public void onConfirm() {
        parentListener.favouriteListActivity.favouriteDao.deleteFavourite(favourite.getPostId());
       
        parentListener.favouriteListActivity.refreshFavourites();
    }
}
