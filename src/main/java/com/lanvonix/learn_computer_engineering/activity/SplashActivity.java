package com.lanvonix.learn_computer_engineering.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.lanvonix.learn_computer_engineering.R;

import lib.app.core.util.NetworkUtils;

/**
 * Full-screen splash that moves on only when a network is available.
 */
public class SplashActivity extends AppCompatActivity {
    private Context appContext;
    Activity activity;

    private RelativeLayout splashBody;
    private final Runnable navigateRunnable = new SplashNavigateRunnable(this);

    /**
     * Called on every onResume, so returning after connectivity is restored tries again; onPause
     * removes the pending navigation, so one at most waits.
     */
    private void checkConnection() {
        if (NetworkUtils.isNetworkAvailable(appContext)) {
            // Navigation runs 2500 ms (2.5 s) later through splashBody's message queue.
            splashBody.postDelayed(navigateRunnable, 2500);
        } else {
            // Without a network the app stays on the splash and only shows a message.
            NetworkUtils.showNoConnectionMessage(splashBody, appContext);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Show the splash screen in full screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        initFields();   //Initialize member variables
        initViews();    //Prepare views
    }

    private void initFields() {
        //Member variables
        appContext = getApplicationContext();
        activity = this;
    }

    private void initViews() {
        setContentView(R.layout.activity_splash);

        splashBody = findViewById(R.id.splashBody);
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkConnection();
    }

    @Override
    protected void onPause() {
        super.onPause();
        splashBody.removeCallbacks(navigateRunnable);
    }
}
