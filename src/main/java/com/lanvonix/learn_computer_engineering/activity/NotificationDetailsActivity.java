package com.lanvonix.learn_computer_engineering.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvonix.learn_computer_engineering.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

/**
 * Shows one notification taken from intent extras; the link button opens the related post when a
 * post id is present.
 */
public class NotificationDetailsActivity extends NavigationDrawerActivity {
    private Context appContext;
    private TextView titleText, messageText;
    private Button linkButton;
    private AdView bannerAd;

    Activity activity;
    String postId;
    private String title, message;
    private boolean fromPush = false;


    @Override
    public void onBackPressed() {
        navigateBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;
        appContext = activity.getApplicationContext();

        // initViews must run before populateViews writes into the views, and readExtras before it
        // so the fields hold the extras.
        initViews();    //Prepare views
        readExtras();   //Read the content data from intent
        populateViews();    //Present the data on the views
        setListeners(); //Initialize listeners
    }

    // Prepare for navigating back
    private void navigateBack() {
        // Navigating back to Main Activity if started from Push notification
        if (fromPush) {
            // Opened from a push, there may be no screen beneath this one; clearing the task and
            // starting MainActivity makes back land on home instead of leaving the app.
            Intent homeIntent = new Intent(this, MainActivity.class);
            homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(homeIntent);
        }

        // Runs in both cases, so this screen always closes.
        finish();
    }

    // Present the data on the views
    private void populateViews() {
        //Title
        titleText.setText(title);

        //Message
        messageText.setText(message);

        //Link Button
        if (postId != null && !postId.isEmpty()) linkButton.setEnabled(true);
        else linkButton.setEnabled(false);

        //Banner Ad
        loadBannerAd();
    }

    //Set listeners
    private void setListeners() {
        linkButton.setOnClickListener(new OpenPostClickListener(this));   //Open only if relevant post is available
    }

    // Read the content data from intent
    private void readExtras() {
        Bundle extras = getIntent().getExtras();
        // Without extras, title, message and postId stay null and fromPush stays false, which
        // leaves the link button disabled.
        if (extras != null) {
            //Title
            title = extras.getString("title");

            //Message
            message = extras.getString("message");

            //Post ID
            postId = extras.getString("post_id");

            //From Push Notification
            if (extras.containsKey("from_push"))
                fromPush = extras.getBoolean("from_push");
        }
    }

    //Prepare views
    private void initViews() {
        setContentView(R.layout.activity_notification_details);

        titleText = findViewById(R.id.title);
        messageText = findViewById(R.id.message);
        linkButton = findViewById(R.id.linkButton);

        initToolbar();  //Initialize toolbar
        setToolbarTitle(getString(R.string.notifications));   //Set title of the toolbar
        configureActionBar();   //Configure the action bar
    }

    //Load banner ad
    private void loadBannerAd() {
        String bannerAdId = "YOUR_BANNER_PLACEMENT_ID";
        bannerAd = new AdView(this, bannerAdId, AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(bannerAd);

        bannerAd.loadAd();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            navigateBack();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
