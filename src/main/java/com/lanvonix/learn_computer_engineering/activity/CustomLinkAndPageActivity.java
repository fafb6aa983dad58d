/*
 * onCreate sets the layout and takes the toolbar title from the title extra, then shows the
 * loading view. It then configures a WebViewController on web_view, sets CustomLinkLoadListener on
 * it and loads the url extra.
 */
package com.lanvonix.learn_computer_engineering.activity;

import android.os.Bundle;

import com.lanvonix.learn_computer_engineering.R;

import lib.app.core.web.WebViewController;

/**
 * Shows the intent's URL in a WebView, titled with the intent's title.
 */
public class CustomLinkAndPageActivity extends NavigationDrawerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_custom_link);
        initToolbar(getIntent().getStringExtra("title"));

        bindStatusViews();
        showLoading();

        WebViewController webViewController = new WebViewController(findViewById(R.id.web_view), this);
        // The settings and the listener are applied before loadUrl, so the first page load already
        // uses them.
        webViewController.initSettings();
        webViewController.setListener(new CustomLinkLoadListener(this));
        webViewController.loadUrl(getIntent().getStringExtra("url"));
        BannerAds.load(this);
    }
}
