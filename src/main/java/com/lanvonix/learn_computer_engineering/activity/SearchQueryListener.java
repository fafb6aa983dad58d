package com.lanvonix.learn_computer_engineering.activity;

import android.support.v7.widget.SearchView;

class SearchQueryListener implements SearchView.c_2{
    final SearchActivity searchActivity;
    SearchQueryListener(SearchActivity searchActivity){
        this.searchActivity = searchActivity;
    }
    /**
     * Returning false leaves submit handling to the SearchView's default behaviour.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

}
