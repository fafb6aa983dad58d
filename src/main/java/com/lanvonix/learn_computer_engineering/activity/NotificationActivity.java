/*
 * Lists the notifications stored on the device and lets the user open, delete or clear them.
 * onCreate sets up the list and the DAO, wires the adapter to that same list, loads from the
 * database, and then attaches the listener classes. Those classes read the package-private
 * notifications, notificationDao and activity fields directly. Every change, whether a single
 * delete or delete-all, comes back through loadNotifications, which refills the shared list from
 * the database.
 */
package com.lanvonix.learn_computer_engineering.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvonix.learn_computer_engineering.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import lib.app.core.adapter.NotificationAdapter;
import shared.app.core.database.dao.NotificationDao;
import shared.app.core.item.NotificationItem;

import java.util.ArrayList;

public class NotificationActivity extends NavigationDrawerActivity {
    Context appContext;
    private RecyclerView recyclerView;
    private NotificationAdapter notificationAdapter;
    private TextView clearAllText;
    private AdView bannerAd;

    Activity activity;
    /**
     * The adapter is constructed with this list, so loadNotifications clears and refills it in
     * place; the helper listeners index into it by adapter position.
     */
    ArrayList<NotificationItem> notifications;
    NotificationDao notificationDao;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;
        appContext = activity.getApplicationContext();

        // initFields must run before initViews because the adapter is created with the
        // notifications list. initViews must run before setListeners because the listeners attach
        // to the adapter and the clear-all text that initViews sets up.
        initFields();   //Initialize member variables
        initViews();    //Prepare views
        loadNotifications();    //Load all the notifications
        setListeners(); //Set listeners
        loadBannerAd(); //Load banner ad
    }

    //Initialize Member variables
    private void initFields() {
        notifications = new ArrayList<>();
        notificationDao = new NotificationDao(appContext);
    }

    //Set listeners
    private void setListeners() {
        // Both listeners take this activity and reach its notifications, notificationDao and
        // activity fields directly.
        notificationAdapter.setOnItemClickListener(new NotificationItemListener(this)); //When the user clicks on the notification item

        clearAllText.setOnClickListener(new DeleteAllClickListener(this)); //Delete-all
    }

    //Prepare views
    private void initViews() {
        setContentView(R.layout.activity_notification);

        recyclerView = findViewById(R.id.recycler_view);
        clearAllText = findViewById(R.id.tvClearAll);

        notificationAdapter = new NotificationAdapter(activity, notifications);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(notificationAdapter);

        bindStatusViews();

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

    // Load notifications and display on the screen
    final void loadNotifications() {
        showLoading();      //Show loading view

        //Load notifications from the database
        if (!notifications.isEmpty()) notifications.clear();
        // Refilling from the database, rather than patching the list, means a single delete or a
        // delete-all is shown exactly as stored.
        notifications.addAll(notificationDao.getAllNotifications());

        // Status views are hidden before the empty check. A refill with zero rows therefore ends
        // on the no-data view, and one with rows ends showing the list.
        hideStatusViews();
        notificationAdapter.notifyDataSetChanged();

        //Show 'Empty' if there are no notifications
        if (notifications.isEmpty()) showNoData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
