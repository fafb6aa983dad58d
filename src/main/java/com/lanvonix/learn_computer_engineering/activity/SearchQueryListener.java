/*
 * Runs SearchActivity.search as the query text changes instead of waiting for a submit.
 */
package com.lanvonix.learn_computer_engineering.activity;

import android.support.v7.widget.SearchView;

class SearchQueryListener implements SearchView.OnQueryTextListener{
    final SearchActivity searchActivity;
    SearchQueryListener(SearchActivity searchActivity){
        this.searchActivity = searchActivity;
    }
    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to SearchView's default handling; the search has already
        // run on each change.
        return false;
    }

    /**
     * Every change of the text runs a new search.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        // Clearing the field also triggers a search, with an empty string.
        searchActivity.search(newText);
        return true;
    }
}
