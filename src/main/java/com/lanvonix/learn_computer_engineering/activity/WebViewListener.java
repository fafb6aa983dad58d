/*
 * Links the WebView's page events to PostDetailsActivity's status views: a finished page hides
 * them, and an error switches to the no-data state.
 */
package com.lanvonix.learn_computer_engineering.activity;

import shared.app.core.web.PageLoadListener;

class WebViewListener implements PageLoadListener {
    final PostDetailsActivity activity;

    WebViewListener(PostDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * Start, URL changes and progress updates are ignored.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void onUrlChanged(String url) {

    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onFinished() {
        // WebViewController skips this call for a page that reported an error, so it never undoes
        // onError.
        activity.hideStatusViews();
    }

    @Override
    public void onError() {
        activity.showNoData();
    }
}
