/*
 * Moves from the splash screen to MainActivity.
 */
package com.lanvonix.learn_computer_engineering.activity;

import shared.app.core.util.Navigator;

class SplashNavigateRunnable implements Runnable{
    final SplashActivity splashActivity;
    SplashNavigateRunnable(SplashActivity splashActivity){
        this.splashActivity = splashActivity;
    }

    @Override
    public void run() {
        // The third argument is true, the slot navigateTo fills with finishSelf, so the splash
        // screen is closed.
        Navigator.getInstance().openActivity(splashActivity.activity, MainActivity.class, true);
    }
}
