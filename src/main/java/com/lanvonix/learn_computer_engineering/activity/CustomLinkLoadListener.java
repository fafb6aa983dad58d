/*
 * Maps web page load events onto the status views of CustomLinkAndPageActivity: loading while a
 * page starts, hidden when it finishes, no-data on error.
 */
package com.lanvonix.learn_computer_engineering.activity;

import shared.app.core.web.PageLoadListener;

class CustomLinkLoadListener implements PageLoadListener {

    final CustomLinkAndPageActivity customLinkActivity;

    CustomLinkLoadListener(CustomLinkAndPageActivity customLinkActivity){
        this.customLinkActivity = customLinkActivity;
    }

    @Override
    public void onUrlChanged(String url) {

    }

    @Override
    public void onError() {
        customLinkActivity.showNoData();
    }

    @Override
    public void onFinished() {
        customLinkActivity.hideStatusViews();
    }

    @Override
    public void onStart() {
        // The status views must be bound first. Until then their fields are null and showLoading
        // skips them silently.
        customLinkActivity.bindStatusViews();
        customLinkActivity.showLoading();
    }

    @Override
    public void onProgress(int progress) {

    }
}
