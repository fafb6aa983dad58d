/*
 * Expands a SearchView and gives it focus so typing can start at once.
 */
package com.lanvonix.learn_computer_engineering.activity;

import android.support.v7.widget.SearchView;

class SearchViewFocusRunnable implements Runnable{
    final SearchActivity searchActivity;
    final SearchView searchView;
    SearchViewFocusRunnable(SearchActivity searchActivity, SearchView searchView){
        this.searchActivity = searchActivity;
        this.searchView = searchView;
    }
    @Override
    public void run() {
        searchView.setIconifiedByDefault(true);
        searchView.setFocusable(true);
        // Setting iconified to false expands the field even though it is iconified by default.
        searchView.setIconified(false);
        // This asks for focus even in touch mode, where a plain requestFocus can be refused.
        searchView.requestFocusFromTouch();
    }
}
