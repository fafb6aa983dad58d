/*
 * Runs after the user confirms clearing favourites: it deletes every stored favourite and then
 * reloads the list.
 */
package com.lanvonix.learn_computer_engineering.activity;

import shared.app.core.util.ConfirmDialog;

class FavouriteClearConfirmListener implements ConfirmDialog.OnConfirmListener {
    final FavouriteListActivity favouriteListActivity;
    FavouriteClearConfirmListener(FavouriteListActivity favouriteListActivity){
        this.favouriteListActivity = favouriteListActivity;
    }

    @Override
    public void onConfirm() {
        favouriteListActivity.favouriteDao.deleteAllFavourites();
        // Refreshing after the delete makes the screen drop items that are no longer stored.
        favouriteListActivity.refreshFavourites();
    }
}
