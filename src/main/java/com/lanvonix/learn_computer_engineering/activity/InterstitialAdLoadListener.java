/*
 * Listener for a com.facebook.ads interstitial. onAdLoaded casts the ad to InterstitialAd and
 * shows it at once. Every other event is ignored, so a load error shows nothing and is not
 * reported.
 */
package com.lanvonix.learn_computer_engineering.activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * Shows the interstitial it was given as soon as it has loaded.
 */
class InterstitialAdLoadListener implements InterstitialAdListener {
    final NavigationDrawerActivity activity;

    InterstitialAdLoadListener(NavigationDrawerActivity activity) {
        this.activity = activity;
    }

    /**
     * The cast succeeds only when this listener is attached to an InterstitialAd.
     */
    @Override
    public void onAdLoaded(Ad ad) {
        ((InterstitialAd) ad).show();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
