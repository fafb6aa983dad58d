package com.lanvonix.learn_computer_engineering.activity;

import android.app.Activity;
import android.widget.LinearLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.lanvonix.learn_computer_engineering.R;

/**
 * Adds a banner ad to the screen's banner_container and loads it, like the banner of the other
 * screens.
 */
final class BannerAds {
    static void load(Activity activity) {
        AdView bannerAd = new AdView(activity, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = activity.findViewById(R.id.banner_container);
        adContainer.addView(bannerAd);

        bannerAd.loadAd();
    }
}
