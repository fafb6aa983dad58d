package com.lanvonix.learn_computer_engineering.activity;

import android.support.v4.view.ViewPager;

/**
 * Ties the featured pager to MainActivity's pull-to-refresh. Only scroll-state changes matter, so
 * the other two callbacks do nothing.
 */
class FeaturedPagerListener implements ViewPager.OnPageChangeListener {

    final MainActivity activity;

    FeaturedPagerListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    /**
     * Dragging or settling turns refresh off.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        // pull-to-refresh is only allowed while the pager is idle
        this.activity.setRefreshEnabled(state == ViewPager.SCROLL_STATE_IDLE);
    }
}
